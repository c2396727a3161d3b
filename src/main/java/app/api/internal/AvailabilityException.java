/*
 * Reports, for a set of queried APIs, the ConnectionResult each one returned. The message opens
 * with one of two summaries, followed by each API's name and result.
 */
package app.api.internal;

import app.api.result.ConnectionResult;

import api.client.ApiKey;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityException extends Exception {
  public final ArrayMap<ApiKey<?>, ConnectionResult> availabilityMap;

  public AvailabilityException(ArrayMap<ApiKey<?>, ConnectionResult> map) {
    this.availabilityMap = map;
  }

  @Override
  public String getMessage() {
    // Stays true only while no entry has succeeded. An empty map keeps it true and gives the
    // summary with nothing after it.
    boolean noneAvailable = true;
    List<String> arrayList = new ArrayList<>();
    for (ApiKey<?> iApiKey : this.availabilityMap.keySet()) {
      ConnectionResult connectionResult = this.availabilityMap.get(iApiKey);
      if (connectionResult.isSuccess()) {
        noneAvailable = false;
      }
      String apiName = iApiKey.getApiName();
      String resultText = String.valueOf(connectionResult);
      // Capacity is the name length plus 2 for ": " plus the result text; a null name counts as
      // "null".
      StringBuilder sb = new StringBuilder(String.valueOf(apiName).length() + 2 + resultText.length());
      sb.append(apiName);
      sb.append(": ");
      sb.append(resultText);
      arrayList.add(sb.toString());
    }
    StringBuilder sb2 = new StringBuilder();
    // Any single success selects the second summary; for example, A succeeding and B failing gives
    // "Some of the queried APIs are unavailable. A: ...; B: ...".
    sb2.append(noneAvailable ? "None of the queried APIs are available. " : "Some of the queried APIs are unavailable. ");
    sb2.append(TextUtils.join("; ", arrayList));
    return sb2.toString();
  }
}

/*
 * Exception carrying a Status, with the message "code: text" built from it.
 */
package app.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
  public final Status status;

  public StatusException(@NonNull Status status) {
    super(buildMessage(status));
    this.status = status;
  }

  private static String buildMessage(Status status) {
    int statusCode = status.getStatusCode();
    String message = status.getStatusMessage() != null ? status.getStatusMessage() : "";
    // The 13 extra characters cover an int of up to 11 characters, sign included, plus ": ". A
    // null message becomes "", so code 7 gives "7: ".
    StringBuilder sb = new StringBuilder(message.length() + 13);
    sb.append(statusCode);
    sb.append(": ");
    sb.append(message);
    return sb.toString();
  }
}

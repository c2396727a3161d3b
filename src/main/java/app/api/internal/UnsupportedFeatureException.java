/*
 * Exception carrying the Feature a connection lacked; the message names it.
 */
package app.api.internal;

import app.api.result.Feature;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
  public final Feature feature;

  public UnsupportedFeatureException(Feature feature) {
    this.feature = feature;
  }

  @Override
  public final String getMessage() {
    String featureText = String.valueOf(this.feature);
    // The 8 is the length of "Missing "; a null feature gives "Missing null".
    StringBuilder sb = new StringBuilder(featureText.length() + 8);
    sb.append("Missing ");
    sb.append(featureText);
    return sb.toString();
  }
}

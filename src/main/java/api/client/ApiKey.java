/*
 * Identifies an API by the pair of its Api and options, for use as a map key. It computes the hash
 * once when the key is built. Once either key is marked invalid, only the same object still
 * matches.
 */
package api.client;

import app.api.client.ObjectHelper;

import app.api.internal.Api;

/**
 * Holds identity information for an API.
 */
public final class ApiKey<O extends Api.ApiOptions> {
  public O options;
  public Api<O> api;
  /**
   * Cached from the constructor's api and options. Later changes to those public fields do not
   * update it.
   */
  public int hash;
  public boolean isInvalid;

  public ApiKey(Api<O> api, O options) {
    this.api = api;
    this.options = options;
    this.hash = ObjectHelper.hash(api, options);
  }

  /**
   * @return the name of the wrapped API.
   */
  public final String getApiName() {
    return api.getName();
  }

  @Override
  public final boolean equals(Object object) {
    // An invalid key still equals itself, because this identity check runs before the isInvalid
    // test.
    if (object == this) {
      return true;
    }
    if (!(object instanceof ApiKey)) {
      return false;
    }
    ApiKey<?> other = (ApiKey<?>) object;
    // Example: two keys built from the same api and options are equal until either one sets
    // isInvalid.
    return !isInvalid && !other.isInvalid && ObjectHelper.equal(api, other.api)
        && ObjectHelper.equal(options, other.options);
  }

  @Override
  public final int hashCode() {
    return hash;
  }
}

/*
 * Declares an empty abstract base, generic over a client key type A and a second type L.
 */
package api.client;

import app.api.internal.Api;

public abstract class ApiCallBase<A extends Api.ClientKey, L> {}

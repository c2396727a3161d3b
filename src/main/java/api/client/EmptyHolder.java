/*
 * Declares an empty public class with no fields or methods.
 */
package api.client;

public class EmptyHolder {}

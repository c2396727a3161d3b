package api.client;

/**
 * A marker interface.
 */
public interface ListenerMarker {}

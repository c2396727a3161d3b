package api.client;

/**
 * A lifecycle callback that listens for dialog cancellation.
 */
public class DialogCallback extends LifecycleDialogCallback {}

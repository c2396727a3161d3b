package api.client;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * A lifecycle callback that listens for dialog cancellation.
 */
public class DialogCallback extends LifecycleDialogCallback {
  public DialogCallback(LifecycleFragment fragment) {
    super(fragment);
  }
}

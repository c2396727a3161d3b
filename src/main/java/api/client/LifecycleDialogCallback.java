package api.client;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * A lifecycle callback that listens for dialog cancellation.
 */
public abstract class LifecycleDialogCallback extends LifecycleCallback
    implements DialogInterface.OnCancelListener {

  protected LifecycleDialogCallback(LifecycleFragment fragment) {
    super(fragment);
  }

  /**
   * Executes when the dialog associated with this callback is cancelled.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    // Do nothing.
  }
}

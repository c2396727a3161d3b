/*
 * Hosts a prebuilt Dialog in a framework DialogFragment so that the fragment manager shows it and
 * keeps it alive, and forwards cancellation to an optional listener.
 */
package app.api.result;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class ErrorDialogFragment extends DialogFragment {
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;

    /**
     * Clears the dialog's own cancel and dismiss listeners, because DialogFragment installs itself
     * as both and routes cancel to onCancel below. A null dialog makes checkNotNull throw.
     */
    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        dialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        errorDialogFragment.dialog = dialog;
        if (cancelListener != null) {
            errorDialogFragment.cancelListener = cancelListener;
        }
        return errorDialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Without a dialog, as with an instance built by the no-argument constructor,
        // setShowsDialog(false) stops the fragment from trying to show one.
        if (dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}

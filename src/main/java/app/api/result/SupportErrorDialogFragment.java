/*
 * Wraps a ready-made Dialog in a support DialogFragment, so the fragment manager shows it and
 * keeps it through the fragment lifecycle. A cancel is forwarded to an optional listener.
 * Instances are meant to come from newInstance, since the no-argument constructor leaves the
 * dialog null.
 */
package app.api.result;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class SupportErrorDialogFragment extends DialogFragment
{

    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    public SupportErrorDialogFragment()
    {
        dialog = null;
        cancelListener = null;
    }

    public static SupportErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener)
    {
        SupportErrorDialogFragment errorDialogFragment = new SupportErrorDialogFragment();
        Dialog checkedDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Drops the dialog's own cancel and dismiss listeners. DialogFragment installs its own
        // listeners on the dialog it shows, and the caller's cancel handling goes through onCancel
        // instead.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        errorDialogFragment.dialog = checkedDialog;
        // A null listener leaves the field null, and onCancel then does nothing.
        if (cancelListener != null)
            errorDialogFragment.cancelListener = cancelListener;
        return errorDialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        DialogInterface.OnCancelListener listener = cancelListener;
        if (listener != null)
            listener.onCancel(dialoginterface);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        // With no dialog, dialog display is turned off, so showing this fragment does not try to
        // display a null dialog.
        if (dialog == null)
            setShowsDialog(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentmanager, String s)
    {
        super.show(fragmentmanager, s);
    }
}

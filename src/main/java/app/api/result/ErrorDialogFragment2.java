package app.api.result;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ErrorDialogFragment2 extends DialogFragment
{

    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    public ErrorDialogFragment2()
    {
        dialog = null;
        cancelListener = null;
    }

    public static ErrorDialogFragment2 newInstance(Dialog dialog1, DialogInterface.OnCancelListener oncancellistener)
    {
        ErrorDialogFragment2 errordialogfragment2 = new ErrorDialogFragment2();
        Dialog checkedDialog = Preconditions.checkNotNull(dialog1, "Cannot display null dialog");
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        errordialogfragment2.dialog = checkedDialog;
        if (oncancellistener != null)
            errordialogfragment2.cancelListener = oncancellistener;
        return errordialogfragment2;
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

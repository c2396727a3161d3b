package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {

    public AlertDialog alertDialog;

    /**
     * Any dialog still showing is dismissed whenever the activity pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The field may be null here, so it is checked before use.
        AlertDialog alertDialog2 = this.alertDialog;
        // Close the dialog if it is still on screen
        if (alertDialog2 != null && alertDialog2.isShowing()) {
            alertDialog.dismiss();
        }
    }
}

package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import loader.ChannelLoader;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;

import com.solsatia.android.exoplayer2.iptvtucuman30.R;

/**
 * Login screen whose input fields and login button are looked up and wired by bindViews, which
 * must run after a layout containing those ids has been set.
 */
public class LoginActivity extends AppCompatActivity
{
    public ChannelLoader apiService;
    public Button loginButton;
    public EditText passwordInput;
    public EditText inputField;

    /**
     * Built from a byte array with the platform default charset, so the same bytes always give the
     * same value.
     */
    public String endpointKeyOne = new String(new byte[]{0x69, 0x64});

    /**
     * Binds the email field, password field and login button, then attaches the click handler,
     * stepping through a switch loop until the return case is reached.
     */
    public final void bindViews()
    {
        // Stays null until the case that calls findViewById for btnLogin runs, so the cases that
        // assign loginButton or attach the listener must follow it in the sequence.
        Button button = null;
        // Each step is chosen from the hash of the current state string.
        String k = "\u06e5\u06d9\u06db\u06dc\u06e1\u06da\u06e0\u06ec\u06e4\u06d6\u06e4\u06e2\u06e4\u06ec\u06e8\u06e4\u06df\u06d8\u06e2\u06e7\u06e1\u06d8\u06d6\u06e1\u06df\u06e0\u06d7\u06e6\u06d8\u06e4\u06e0\u06e7\u06e7\u06eb\u06df\u06d6\u06eb\u06db\u06df\u06d7\u06df\u06d9\u06ec\u06e5\u06d8\u06d8\u06da\u06e6\u06df\u06e0\u06d9\u06db\u06df\u06d9\u06e2\u06d6\u06e4\u06e7\u06df\u06e2\u06e1\u06d9\u06d6\u06d8\u06dc\u06ec\u06ec\u06e0\u06e0\u06e5\u06d8\u06db\u06e7\u06df\u06d9\u06d7\u06e5\u06d8";

        while (true)
        {
            // Changing any constant here, or any state string, changes which case matches, so
            // every case label and every assigned string must be kept in step.
            switch ((k.hashCode() ^ 0x62 ^ 0x129 ^ 0x1b8 ^ 0x3a9 ^ 0xc ^ 0x1e5 ^ 0x7) ^ 0x2b5ff3bf)
            {
                case 1733705558:
                    button = (Button) findViewById(R.id.btnLogin);
                    k = "\u06da\u06ec\u06e0\u06e0\u06da\u06d7\u06e7\u06e7\u06e6\u06e4\u06e8\u06e0\u06d9\u06dc\u06df\u06d7\u06d6\u06e7\u06da\u06db\u06e2\u06da\u06e8\u06d9\u06e2\u06d8\u06e2\u06e5\u06e8\u06db\u06e0\u06df\u06da\u06d6\u06e5\u06d9\u06d7\u06e0\u06e5\u06d8\u06df\u06db\u06dc\u06e4\u06e6\u06e1\u06d8\u06d7\u06eb\u06eb\u06e6\u06d9\u06e6\u06da\u06e2";
                    break;
                case 1192742335:
                    inputField = (EditText) findViewById(R.id.textInputEmail);
                    k = "\u06e1\u06e2\u06d6\u06da\u06e4\u06e5\u06ec\u06da\u06e7\u06e6\u06e4\u06e8\u06d8\u06d7\u06e8\u06ec\u06d8\u06ec\u06e6\u06e1\u06e2\u06e6\u06d8\u06d6\u06eb\u06dc\u06d8\u06e8\u06df\u06e8\u06d8\u06d7\u06db\u06d7\u06d7\u06e7\u06e5\u06e1\u06d8\u06e5\u06e0\u06e1\u06d8\u06d8\u06df\u06e5\u06da\u06d8\u06e1";
                    break;
                case -2047405640:
                    passwordInput = (EditText) findViewById(R.id.textInputPassword);
                    k = "\u06d8\u06e6\u06d6\u06d6\u06d6\u06e1\u06d8\u06e6\u06d9\u06e2\u06e1\u06eb\u06d8\u06d8\u06e7\u06e7\u06d6\u06d8\u06db\u06e2\u06ec\u06e5\u06e6\u06d6\u06d8\u06ec\u06d9\u06d7\u06eb\u06e5\u06d8\u06e7\u06db\u06dc\u06d9\u06dc\u06e1\u06d8\u06e5\u06e0\u06eb\u06d6\u06d6\u06d6\u06ec\u06d8\u06dc\u06d8\u06ec\u06d9";
                    break;
                // Runs no view work and only moves the sequence on to another state.
                case -933096174:
                    k = "\u06d6\u06eb\u06d8\u06d6\u06df\u06dc\u06e6\u06e7\u06da\u06db\u06d6\u06e7\u06d8\u06d9\u06e1\u06e5\u06e1\u06eb\u06d9\u06e0\u06e8\u06e2\u06e1\u06d6\u06db\u06e8\u06da\u06ec\u06e6\u06d8\u06e8\u06e7\u06e5\u06d8\u06eb\u06dc\u06df\u06dc\u06e8\u06e8\u06d8\u06da\u06d8\u06d7\u06e0\u06e6\u06e8\u06d8\u06e5\u06d7\u06d8\u06e0\u06eb\u06e1\u06ec\u06d8\u06d6\u06e1\u06d8\u06d8\u06d8\u06d6\u06dc\u06e5\u06e6\u06db\u06e7";
                    break;
                case 882497664:
                    loginButton = button;
                    k = "\u06e6\u06d7\u06e6\u06df\u06d6\u06e0\u06db\u06e5\u06ec\u06d6\u06dc\u06e7\u06eb\u06e5\u06e2\u06e7\u06e6\u06e5\u06eb\u06dc\u06e5\u06d8\u06e4\u06e8\u06e2\u06e5\u06df\u06df\u06da\u06d8\u06eb\u06dc\u06e2\u06e8\u06d8\u06e7\u06e4\u06e6\u06e8\u06df\u06dc\u06e6\u06d6\u06e6\u06d8\u06d9\u06e6\u06dc\u06d8";
                    break;
                case 149799141:

                    // The listener is attached to the local button, which is also stored in
                    // loginButton, so both refer to the same view.
                    button
                            .setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    // This local k shadows the outer state string, so the click
                                    // sequence always starts from its own fixed state and never
                                    // touches the outer loop.
                                    String k = "\u06db\u06dc\u06db\u06e7\u06e5\u06d8\u06eb\u06e2\u06d7\u06eb\u06db\u06ec\u06e2\u06ec\u06df\u06e6\u06e0\u06d6\u06d7\u06e7\u06e0\u06eb\u06e7\u06da\u06e7\u06d6\u06e7\u06eb\u06e6\u06e8\u06db\u06d8\u06e5\u06d8\u06df\u06eb\u06e0\u06d7\u06e8\u06d6\u06e5\u06e7\u06e8\u06eb\u06df\u06d8\u06d8";

                                    while (true)
                                    {
                                        switch (k.hashCode()
                                                ^ 0x25e
                                                ^ 0x46
                                                ^ 0x281
                                                ^ 0x3c1
                                                ^ 0x312
                                                ^ 0x35e
                                                ^ 0x195
                                                ^ 0xfb9fa3dd)
                                        {
                                            case 145974323:
                                                k = "\u06d7\u06e7\u06e6\u06e7\u06d9\u06e1\u06d8\u06d9\u06dc\u06e2\u06e5\u06ec\u06eb\u06ec\u06dc\u06eb\u06da\u06dc\u06db\u06d9\u06e1\u06db\u06e5\u06e6\u06e8\u06d8\u06da\u06e7\u06dc\u06d8\u06e7\u06e7\u06e2\u06e7\u06eb\u06df\u06ec\u06e5\u06e6\u06db\u06dc\u06e0\u06da\u06d8\u06d9\u06db\u06e7\u06dc\u06d8\u06d9\u06e4\u06d6\u06eb\u06e8\u06d8\u06d6\u06e8\u06e1\u06d8\u06d8\u06e1\u06e0\u06d8\u06da\u06d8\u06d6\u06d6\u06e5\u06d8\u06da\u06e7\u06e1\u06d8\u06d8\u06da\u06df\u06d6\u06dc\u06d6\u06d8\u06e5\u06e8\u06e0\u06e5\u06e1\u06d6\u06d8\u06e1\u06eb\u06d7";
                                                break;
                                            case -1562864017:
                                                k = "\u06e4\u06d6\u06e1\u06d8\u06d8\u06da\u06e8\u06d8\u06db\u06e1\u06dc\u06d8\u06d7\u06eb\u06d6\u06df\u06d7\u06e7\u06e7\u06db\u06e4\u06da\u06e7\u06d8\u06d8\u06dc\u06e0\u06df\u06db\u06e1\u06e6\u06d8\u06e1\u06e6\u06e8\u06d8\u06d8\u06d6\u06e5\u06eb\u06e8\u06d8\u06e0\u06dc\u06db\u06d6\u06d7\u06e8\u06e5\u06d6\u06d6\u06d8\u06e8\u06e1\u06e5\u06d8\u06e7\u06d7\u06e2\u06e0\u06d7\u06d9\u06eb\u06e2\u06e1\u06e5\u06e8\u06d6\u06d8\u06eb\u06dc\u06e6\u06d6\u06d9\u06e8\u06df\u06e8\u06e5\u06dc\u06d6\u06e4\u06d7\u06dc\u06d8\u06d6\u06e5\u06d9\u06d9\u06eb\u06e5";
                                                break;
                                            // The only way out of the click loop.
                                            case 1961806465:
                                                return;
                                            case -1041266681:
                                                // The activity instance is passed explicitly because
                                                // this is an anonymous inner class.
                                                refreshState(LoginActivity.this);
                                                k = "\u06e2\u06d8\u06e7\u06d8\u06d8\u06d9\u06e7\u06eb\u06ec\u06e1\u06d8\u06ec\u06df\u06d8\u06d8\u06eb\u06e2\u06d6\u06d8\u06e8\u06d9\u06e6\u06e8\u06d6\u06d9\u06db\u06e8\u06e1\u06da\u06da\u06d6\u06d9\u06d8\u06d7\u06db\u06d9\u06d9\u06e2\u06d6\u06ec\u06db\u06e7\u06e4\u06e4\u06db\u06df\u06ec\u06e6\u06d8\u06d8\u06d6\u06e2\u06dc\u06d9\u06dc\u06d7\u06e8\u06db\u06d6\u06d8\u06ec\u06e1\u06e8\u06eb\u06eb\u06d8\u06df";
                                                break;
                                            // k is left unchanged here, so an unmatched value
                                            // repeats forever; every assigned string must hash to
                                            // a listed case.
                                            default:
                                                break;
                                        }
                                    }
                                }
                            });

                    k = "\u06d9\u06e1\u06e5\u06e2\u06d8\u06e2\u06e0\u06d6\u06e4\u06e5\u06e0\u06d6\u06dc\u06dc\u06dc\u06d8\u06eb\u06e2\u06e1\u06e6\u06e6\u06d8\u06d8\u06e4\u06eb\u06eb\u06db\u06dc\u06eb\u06d7\u06db\u06d6\u06e5\u06e4\u06d7\u06e1\u06db\u06d6\u06d8\u06df\u06d7\u06e1\u06e7\u06e8\u06dc\u06d8\u06e7\u06e2\u06dc\u06e7\u06df\u06da\u06e7\u06e5\u06df\u06eb\u06e5\u06dc";
                    break;
                // The only way out of bindViews.
                case 704332325:
                    return;
                // An unmatched value leaves k unchanged and the loop never ends.
                default:
                    break;
            }
        }
    }

}

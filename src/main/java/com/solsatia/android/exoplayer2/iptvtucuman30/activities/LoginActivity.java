/*
 * Runs a login screen that checks how many devices are using an account before letting the user
 * in. A button click reads the email and password fields. If both are filled, the email is
 * appended to the sessions URL and the lookup is sent through the request queue created in
 * onCreate. An empty answer opens MenuActivity and closes this screen. A non-empty answer shows a
 * dialog naming the first listed device; confirming it posts that device's id to the close-session
 * URL and then repeats the lookup. The static helpers such as callLoadSession reach their instance
 * methods through a loop that switches on the hash of a state string.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import loader.AppRequestQueue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.solsatia.android.exoplayer2.iptvtucuman30.R;

import app.data.model.DataRecord;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

/**
 * Keeps the form views, the request queue and the values of the current login round in public
 * fields, which the static helpers below read and write directly on the instance they are given.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Holds the trimmed email from the last attemptLogin call. loadSession and finishLogin both
     * build URLs from it, so it must be set before either of them runs.
     */
    public String email;
    /**
     * Created in onCreate as an AppRequestQueue. Both the session lookup and the close-session
     * post are added to this queue.
     */
    public RequestQueue requestQueue;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public Button loginButton;
    public EditText emailInput;
    public String password;
    /**
     * Read and written only through getRecord and setRecord in the code shown.
     */
    public DataRecord record;
    public EditText passwordInput;
    /**
     * Set by handleResult. The dialog's confirm listener reads this field at the moment it is
     * pressed, not the argument handleResult was called with.
     */
    public String deviceId;
    public String deviceName;
    /**
     * Holds the raw body of the last close-session reply, which is also shown as a toast.
     */
    public String serverResponse;
    public String userName;
    public String planName;
    public String expiryText;
    public String statusText;
    /**
     * Holds the last text passed to showMessage.
     */
    public String messageText;
    public String fixedKey = new String(new byte[]{105, 100});
    /**
     * Target URL of the POST sent when the user confirms closing the other device's session.
     * handleResult passes it to LoginRequest together with deviceId.
     */
    public String closeSessionUrl = new String(new byte[]{104, 116, 116, 112, 115, 58, 47, 47, 97, 112, 105, 46, 97, 114, 103,
            101, 110, 116, 105, 110, 97, 116, 118, 46, 108, 105, 118, 101, 47, 100, 105, 103, 105, 116, 97, 108, 112,
            108, 97, 121, 47, 97, 112, 105, 115, 45, 112, 114, 111, 116, 101, 99, 116, 47, 101, 108, 105, 109, 105, 110,
            97, 114, 95, 100, 101, 118, 105, 99, 101, 46, 112, 104, 112});
    /**
     * Base of the active-sessions lookup. The encoded email is appended directly, with no
     * separator added, both in loadSession and in finishLogin for MenuActivity.
     */
    public String sessionsUrl = new String(new byte[]{104, 116, 116, 112, 115, 58, 47, 47, 97, 112, 105, 46, 97, 114, 103,
            101, 110, 116, 105, 110, 97, 116, 118, 46, 108, 105, 118, 101, 47, 100, 105, 103, 105, 116, 97, 108, 112,
            108, 97, 121, 47, 97, 112, 105, 115, 45, 112, 114, 111, 116, 101, 99, 116, 47, 115, 101, 115, 105, 111, 110,
            101, 115, 95, 97, 99, 116, 105, 118, 97, 115, 95, 97, 112, 105, 46, 112, 104, 112, 63, 99, 111, 114, 114,
            101, 111, 61});

    public RequestQueue apiService;
    /**
     * The email EditText that bindViews assigns and attemptLogin reads. emailInput is never
     * assigned in the code shown.
     */
    public EditText inputField;

    public String deviceIdKey = new String(new byte[]{0x69, 0x64});
    /**
     * Holds the dialog from the latest handleResult call. onPause dismisses it if it is still on
     * screen.
     */
    public AlertDialog alertDialog;

    // Each method below steps through a state machine keyed on the hash of the state string.
    public static void callFinishLogin(LoginActivity activity) {
        // The hash of this string picks the case. Of the three cases, one calls finishLogin, one
        // returns, and one only replaces the string, so finishLogin is the only real effect.
        String s = "\u06eb\u06e7\u06e5\u06dc\u06da\u06e6\u06d7\u06e0\u06e8\u06e5\u06d8\u06e4\u06e2\u06e8\u06e6\u06dc\u06dc\u06db\u06e7\u06eb\u06d6\u06d8\u06e1\u06e6\u06d7\u06dc\u06e8\u06d8\u06d8\u06da\u06e2\u06e0\u06d9\u06e1\u06d8\u06e6\u06eb\u06e0\u06e2\u06e1\u06db\u06e0\u06d6\u06e0\u06e0\u06d7\u06e5\u06d8\u06e4\u06e7\u06d6\u06d8\u06e2\u06dc\u06e0\u06e2\u06d6\u06da\u06d7\u06e8\u06ec\u06e6\u06dc\u06d8\u06d8\u06d9\u06df\u06e1\u06d8\u06db\u06e7\u06e7\u06db\u06e5\u06e4\u06e8\u06d8\u06d8\u06d8";
        while (true) {
            // A continue in any case, including default, goes round the loop again. Only the
            // return case ends the method.
            switch (s.hashCode() ^ 0x2dc ^ 0x246 ^ 0x137 ^ 0x27c ^ 0x37 ^ 0x39d ^ 0x205 ^ 0x8b9a207e) {
                case -1781337953:
                    return;
                case -1191118667:
                    activity.finishLogin();
                    s = "\u06e5\u06e5\u06d8\u06da\u06df\u06e7\u06d9\u06e5\u06ec\u06e2\u06e8\u06e1\u06e8\u06eb\u06e0\u06e0\u06e6\u06e7\u06d8\u06e2\u06da\u06d8\u06d8\u06eb\u06d8\u06e8\u06d6\u06dc\u06e7\u06d8\u06e7\u06eb\u06df\u06d6\u06d9\u06ec\u06e6\u06e6\u06e2\u06db\u06d6\u06e8\u06d9\u06da\u06e2\u06e1\u06e1\u06e1\u06eb\u06d6\u06da\u06ec\u06e7\u06eb\u06db\u06df\u06e2\u06d9\u06d6\u06e5\u06d7\u06d6\u06e6\u06df\u06e6";
                    continue;
                case -5742263:
                    s = "\u06d8\u06e8\u06eb\u06db\u06df\u06d6\u06d8\u06d6\u06e1\u06d8\u06e5\u06db\u06e4\u06e8\u06e8\u06e4\u06db\u06e0\u06e2\u06e8\u06e5\u06e0\u06dc\u06dc\u06ec\u06d8\u06d8\u06e5\u06e1\u06e2\u06d9\u06db\u06d6\u06e0\u06ec\u06e5\u06e6\u06d8\u06e1\u06db\u06e5\u06d8\u06d7\u06e0\u06ec\u06d8\u06e4\u06e4\u06da\u06da\u06dc\u06d8\u06e7\u06e8\u06d6\u06d8\u06d9\u06e5\u06e0\u06db\u06d7\u06d9\u06da\u06eb\u06e6\u06d8\u06d9\u06df\u06e1";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns activity.record unchanged. The other case only moves the state string on.
     */
    public static DataRecord getRecord(LoginActivity activity) {
        String s = "\u06db\u06e2\u06dc\u06d8\u06e4\u06e4\u06e8\u06df\u06df\u06e7\u06e5\u06df\u06d9\u06eb\u06d7\u06dc\u06e6\u06e5\u06d6\u06d8\u06dc\u06d6\u06e0\u06e2\u06e1\u06d8\u06e8\u06ec\u06e2\u06e2\u06e4\u06d9\u06e5\u06e7\u06e5\u06d7\u06e6\u06e8\u06dc\u06dc\u06e6\u06e7\u06e0\u06ec\u06e6\u06d8";
        while (true) {
            switch (s.hashCode() ^ 0x22f ^ 0x54 ^ 0x1d ^ 0x21 ^ 0x246 ^ 0x27a ^ 0x76 ^ 0xb730806b) {
                case 1575371667:
                    s = "\u06d7\u06e6\u06dc\u06e1\u06ec\u06d6\u06e0\u06df\u06e6\u06d9\u06e8\u06e8\u06d8\u06da\u06d6\u06d7\u06ec\u06d6\u06e1\u06d8\u06d6\u06e2\u06e5\u06d8\u06e8\u06e6\u06df\u06d9\u06db\u06e4\u06e1\u06d8\u06db\u06d9\u06d8\u06e1\u06da\u06e0\u06db\u06d6\u06d8\u06d7\u06e0\u06e7\u06e0\u06d9\u06eb\u06e7\u06e7\u06e6\u06e4\u06d8\u06e4\u06e0\u06d6\u06d8\u06d8";
                    continue;
                case 1844508127:
                    return activity.record;
                default:
                    continue;
            }
        }
    }

    /**
     * Stores record on the activity and returns the same argument, so a caller can assign the
     * value and use it in one expression.
     */
    public static DataRecord setRecord(LoginActivity activity, DataRecord record) {
        String s = "\u06e1\u06df\u06d8\u06eb\u06e7\u06dc\u06d8\u06d6\u06e2\u06d8\u06e6\u06eb\u06db\u06e7\u06d8\u06e4\u06e8\u06df\u06eb\u06da\u06e4\u06d9\u06e7\u06e7\u06e7\u06d9\u06ec\u06e8\u06e8\u06e7\u06d9\u06dc\u06d7\u06d6\u06e6\u06e4\u06df\u06dc\u06df\u06db\u06d8\u06d8\u06d6\u06d8\u06e5\u06eb\u06e8\u06e1\u06e8\u06e1\u06ec\u06df\u06d6\u06e5\u06e8\u06e5\u06df\u06e2\u06e4\u06d9\u06d7\u06d7\u06e2\u06eb\u06d8\u06d8";
        while (true) {
            switch (s.hashCode() ^ 0x313 ^ 0x1ba ^ 0x1e3 ^ 0x353 ^ 0x393 ^ 0x350 ^ 0x239 ^ 0x771e4b80) {
                case -1941408687:
                    s = "\u06d7\u06e0\u06e2\u06e2\u06d9\u06d9\u06db\u06e8\u06e1\u06e6\u06d8\u06e4\u06d8\u06e8\u06d8\u06df\u06d7\u06e8\u06e0\u06d6\u06e6\u06d8\u06e5\u06e7\u06d8\u06dc\u06d7\u06ec\u06db\u06e2\u06ec\u06db\u06d9\u06e6\u06ec\u06e4\u06e6\u06e8\u06e1\u06d6\u06df\u06e0\u06df\u06da\u06e1\u06d8\u06e6\u06e0\u06dc\u06d9\u06dc\u06e1\u06e6\u06da";
                    continue;
                case -1287054421:
                    return record;
                case -76937884:
                    s = "\u06ec\u06e6\u06e8\u06d8\u06e2\u06df\u06e6\u06d8\u06df\u06e4\u06e2\u06db\u06d8\u06dc\u06db\u06d6\u06e5\u06d8\u06d6\u06db\u06d6\u06d8\u06d9\u06d8\u06d8\u06da\u06db\u06e8\u06e0\u06e6\u06d6\u06d8\u06e6\u06e6\u06e1\u06d9\u06e7\u06e6\u06e1\u06d9\u06d8\u06d6\u06ec\u06e2\u06e7\u06db\u06e7\u06e2\u06da\u06d6\u06e1\u06df\u06dc\u06d8\u06dc\u06dc\u06dc\u06d8\u06d7\u06e1\u06d8\u06ec\u06e4\u06dc\u06d8\u06e7\u06df\u06d8\u06d8\u06dc\u06dc\u06e6\u06e7\u06dc\u06e8\u06d8\u06e5\u06da\u06e5\u06eb\u06d6\u06da";
                    continue;
                case 985256217:
                    activity.record = record;
                    s = "\u06df\u06d6\u06df\u06d9\u06db\u06d8\u06d8\u06ec\u06d8\u06e2\u06e8\u06e6\u06e6\u06d8\u06ec\u06d7\u06e1\u06d8\u06dc\u06e7\u06e8\u06d8\u06d6\u06e5\u06e4\u06e1\u06e7\u06e8\u06d8\u06d9\u06e8\u06dc\u06d8\u06d7\u06e1\u06ec\u06da\u06eb\u06ec\u06e8\u06df\u06e8\u06d8\u06d8\u06db\u06e1\u06e5\u06d7\u06e1\u06d8\u06d9\u06d7";
                    continue;
                default:
                    continue;
            }
        }
    }

    public static void callShowMessage(LoginActivity activity, String s) {
        // Forwards s to showMessage once that case is reached. The other three cases only move to
        // a new state or return.
        String s1 = "\u06d7\u06e5\u06e5\u06d8\u06e5\u06e4\u06e0\u06e5\u06e1\u06da\u06e1\u06eb\u06e4\u06db\u06e2\u06e4\u06e4\u06d9\u06da\u06dc\u06df\u06db\u06ec\u06e7\u06d7\u06e1\u06e0\u06e4\u06d7\u06d8\u06e2\u06e4\u06eb\u06da\u06df\u06e6\u06d8\u06d8\u06e4\u06ec\u06d8\u06dc\u06e4\u06df\u06e8\u06d7\u06da\u06ec\u06da\u06d8\u06e8\u06eb\u06d7\u06e1\u06db\u06e2\u06dc\u06d8\u06e4\u06e7\u06dc\u06d7\u06df\u06eb";
        while (true) {
            switch (s1.hashCode() ^ 0x38e ^ 0x1d7 ^ 0xef ^ 0x352 ^ 0x35 ^ 0x3ac ^ 0x225 ^ 0xa1f53d29) {
                case -1455579718:
                    return;
                case -371831481:
                    s1 = "\u06e7\u06e0\u06d6\u06d9\u06df\u06e7\u06d7\u06e2\u06df\u06e5\u06da\u06df\u06e7\u06d6\u06dc\u06d8\u06dc\u06da\u06df\u06e2\u06d9\u06e6\u06d8\u06e4\u06e6\u06e1\u06da\u06e6\u06e5\u06d8\u06df\u06df\u06d6\u06d8\u06ec\u06d8\u06e1\u06d8\u06dc\u06e5\u06d7\u06d9\u06e0\u06e8\u06ec\u06eb\u06e8\u06d8\u06e2\u06e2\u06d6\u06db\u06da\u06d8\u06e1\u06e2\u06e5\u06ec\u06eb\u06e4\u06df\u06e0\u06d6\u06db\u06e8\u06e4\u06e0\u06e2\u06e1\u06db\u06eb\u06ec\u06e4\u06e5\u06eb\u06e8\u06e5\u06e4\u06df\u06e8\u06e4\u06d9\u06d7\u06dc\u06da\u06d8\u06d6";
                    continue;
                case 383422960:
                    activity.showMessage(s);
                    s1 = "\u06df\u06eb\u06e7\u06d6\u06e8\u06d8\u06d8\u06e6\u06e8\u06d8\u06e2\u06ec\u06e1\u06d8\u06ec\u06e0\u06d6\u06d8\u06e1\u06e1\u06e4\u06e0\u06e2\u06e8\u06e1\u06d7\u06e7\u06e2\u06d8\u06db\u06d8\u06d7\u06da\u06e0\u06dc\u06db\u06dc\u06ec\u06e0\u06e1\u06e6\u06e5\u06dc\u06d6\u06e2\u06df\u06e0\u06e0\u06d6\u06df\u06dc\u06e2\u06da\u06d6\u06d9\u06d8";
                    continue;
                case 1482625636:
                    s1 = "\u06da\u06e7\u06d6\u06d8\u06dc\u06e4\u06e4\u06e4\u06ec\u06ec\u06e6\u06e4\u06d8\u06d8\u06e0\u06e2\u06eb\u06d7\u06dc\u06d8\u06ec\u06e7\u06e2\u06e5\u06e4\u06eb\u06da\u06e8\u06d9\u06d8\u06e8\u06e6\u06e8\u06df\u06e6\u06e2\u06e8\u06d8\u06e1\u06ec\u06eb\u06e4\u06e7\u06e4\u06ec\u06db\u06dc\u06da\u06e0\u06e1\u06e7\u06d8\u06e8\u06d8\u06e2\u06e2\u06d8\u06d8\u06d8\u06e1\u06e5\u06d8\u06db\u06d9\u06e5\u06d8\u06e7\u06e2\u06db\u06e1\u06e4\u06dc\u06e5\u06e6\u06e5\u06d8\u06e6\u06e1\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    public static void callHandleResult(LoginActivity activity, String s, String s1) {
        // Passes the device id (s) and the device name (s1) on to handleResult in that order,
        // matching the order loadSession uses when it calls this helper.
        String s2 = "\u06d7\u06e2\u06d6\u06e7\u06e2\u06dc\u06e0\u06d8\u06e7\u06e8\u06d6\u06d8\u06ec\u06e8\u06eb\u06e4\u06d6\u06e5\u06d8\u06eb\u06e8\u06d8\u06d8\u06dc\u06eb\u06e1\u06d8\u06e0\u06e0\u06eb\u06da\u06d6\u06e4\u06eb\u06d8\u06da\u06ec\u06e1\u06dc\u06d8\u06d9\u06e8\u06e6\u06dc\u06da\u06e7\u06d8\u06df\u06df\u06db\u06d6\u06e0\u06e8\u06d6\u06e5\u06dc\u06e7\u06e6\u06dc\u06e5\u06d9\u06e5\u06e1\u06e8\u06e2\u06e0\u06e4\u06e6\u06d6\u06ec\u06d9\u06e5\u06d8\u06eb\u06e5\u06e5";
        while (true) {
            switch (s2.hashCode() ^ 0x282 ^ 0x1e ^ 0x1f0 ^ 0xff ^ 0x27a ^ 0xfa ^ 0x299 ^ 0x27b8c18c) {
                case -2094039246:
                    activity.handleResult(s, s1);
                    s2 = "\u06da\u06da\u06da\u06e0\u06d9\u06d7\u06e6\u06df\u06e6\u06d8\u06d9\u06e1\u06e5\u06d9\u06e0\u06df\u06e1\u06e6\u06e2\u06e1\u06e6\u06d6\u06ec\u06e8\u06e1\u06d8\u06d9\u06e5\u06d8\u06e5\u06e8\u06e6\u06d8\u06e8\u06da\u06e6\u06db\u06df\u06d8\u06d8\u06e7\u06eb\u06d8\u06d8\u06e5\u06e4\u06e8\u06d8\u06d8\u06df\u06e2\u06e7\u06da\u06d8\u06e4\u06e1\u06e8\u06d8\u06da\u06e6\u06d8\u06db\u06e1\u06dc\u06d8\u06da\u06df\u06e2\u06eb\u06e1\u06dc\u06eb\u06df\u06d9\u06d8\u06e4\u06e1\u06e0\u06d6\u06d8\u06e0\u06da\u06d8\u06db\u06d7\u06e0\u06d7\u06e8\u06d8\u06d8";
                    continue;
                case -1929004254:
                    return;
                case -1714826785:
                    s2 = "\u06e2\u06d8\u06e7\u06e8\u06dc\u06d6\u06eb\u06da\u06e1\u06eb\u06da\u06d7\u06da\u06e7\u06e1\u06d8\u06d8\u06d7\u06e4\u06e6\u06eb\u06dc\u06d8\u06ec\u06e0\u06df\u06d7\u06d7\u06e2\u06e0\u06ec\u06e1\u06d8\u06d6\u06d7\u06db\u06d8\u06da\u06d8\u06d8\u06d9\u06e0\u06e7\u06df\u06d7\u06e6\u06eb\u06e2\u06d8\u06e1\u06d8\u06d7\u06e8\u06d6\u06d7\u06db\u06ec\u06e5\u06e1\u06e6\u06da\u06e7\u06dc\u06e0\u06e0\u06dc\u06e5\u06d8\u06e8\u06e8\u06d6\u06db\u06d8\u06e8\u06d8\u06e4\u06db\u06e4\u06e6\u06e2\u06ec\u06e1\u06e8\u06dc\u06d8\u06dc\u06db\u06d8";
                    continue;
                case 98261062:
                    s2 = "\u06e5\u06e0\u06e5\u06d8\u06e8\u06e7\u06d8\u06d8\u06e0\u06ec\u06e1\u06d8\u06e8\u06e7\u06d9\u06df\u06e4\u06e4\u06e6\u06dc\u06d6\u06dc\u06e0\u06ec\u06dc\u06df\u06eb\u06dc\u06e7\u06df\u06db\u06ec\u06eb\u06e8\u06d8\u06dc\u06da\u06d7\u06e8\u06e4\u06d6\u06d8\u06dc\u06dc\u06e7\u06dc\u06da\u06e8";
                    continue;
                case 874646249:
                    s2 = "\u06e2\u06e5\u06e8\u06d8\u06d9\u06d7\u06e5\u06d8\u06df\u06df\u06e6\u06d8\u06e4\u06dc\u06d9\u06db\u06d9\u06e1\u06d8\u06e1\u06e6\u06e8\u06e0\u06e5\u06d9\u06e6\u06d8\u06d6\u06db\u06dc\u06e4\u06ec\u06ec\u06db\u06d6\u06d6\u06d8\u06d7\u06d9\u06e5\u06d8\u06e2\u06dc\u06e2\u06e4\u06d8\u06e4\u06ec\u06e8\u06e8\u06d8\u06dc\u06d7\u06e4\u06e6\u06e7\u06e1\u06d8\u06d7\u06df\u06dc\u06d8\u06df\u06ec\u06d6\u06e2\u06e7\u06dc\u06e5\u06d8\u06e8\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    public static void callLoadSession(LoginActivity activity) {
        // Hands off to loadSession. The request it queues completes later, so this helper returns
        // before any answer arrives.
        String s = "\u06d8\u06da\u06e0\u06ec\u06e5\u06e7\u06d8\u06db\u06e1\u06e0\u06df\u06ec\u06e0\u06d9\u06da\u06e0\u06e7\u06e7\u06eb\u06db\u06d6\u06d8\u06d8\u06eb\u06e8\u06d9\u06db\u06e4\u06e6\u06e5\u06d8\u06d9\u06e5\u06d6\u06d6\u06db\u06dc\u06eb\u06e6\u06e5\u06e4\u06e6\u06ec\u06e0\u06da\u06db\u06d8\u06d8";
        while (true) {
            switch (s.hashCode() ^ 0x351 ^ 0x36e ^ 0x71 ^ 0xf6 ^ 0x3c6 ^ 0xf6 ^ 0x363 ^ 0x5b877f12) {
                case -1688087336:
                    activity.loadSession();
                    s = "\u06d7\u06df\u06e1\u06e7\u06d7\u06d9\u06e2\u06d6\u06d6\u06d8\u06e8\u06eb\u06df\u06e0\u06dc\u06db\u06d6\u06e0\u06e4\u06db\u06e2\u06d8\u06d7\u06e4\u06d8\u06e4\u06e4\u06e6\u06d8\u06ec\u06d9\u06e7\u06e4\u06d9\u06d9\u06db\u06d7\u06e7\u06d8\u06d6\u06d8\u06db\u06d7\u06e5\u06e5\u06d9\u06dc";
                    continue;
                case -376576959:
                    s = "\u06da\u06e2\u06d7\u06dc\u06e5\u06dc\u06db\u06e5\u06df\u06e8\u06e1\u06d6\u06d9\u06e5\u06eb\u06eb\u06d8\u06e8\u06d8\u06eb\u06ec\u06d6\u06e6\u06dc\u06dc\u06ec\u06dc\u06df\u06e8\u06e7\u06d6\u06d9\u06d6\u06d8\u06eb\u06e8\u06df\u06d8\u06e8\u06e4\u06e5\u06e4\u06e0\u06dc\u06e6\u06e8\u06e8\u06e2\u06e4\u06d8\u06e8\u06e5\u06e6\u06e4\u06eb";
                    continue;
                case 1550707532:
                    return;
                default:
                    continue;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews must come after setContentView, because findViewById finds nothing until the
        // layout is inflated.
        setContentView(R.layout.activity_login);
        bindViews();
        // The queue is built after the views are bound. No request can be sent before this line
        // runs, because requests start only from a button click, and clicks are handled after
        // onCreate returns.
        requestQueue = new AppRequestQueue(this);
    }

    /**
     * Takes the email and password from the form. Both are required; only the email is sent, to
     * ask the server for the account's active sessions.
     */
    public static void attemptLogin(LoginActivity activity) {
        // An email made only of spaces trims to empty and is rejected below. The password is
        // stored untrimmed, so a password made only of spaces passes the check.
        activity.email = activity.inputField.getText().toString().trim();
        activity.password = activity.passwordInput.getText().toString();
        if (activity.email.isEmpty() || activity.password.isEmpty()) {
            callShowMessage(activity, activity.getString(R.string.login_fields_required));
        } else {
            // Only this path starts the network round. The rejected path just shows a toast and
            // leaves the form as it is.
            callLoadSession(activity);
        }
    }

    // An empty answer means no other device holds the account; otherwise its first session is
    // offered for closing.
    public void loadSession() {
        requestQueue.add(new LoginJsonRequest(this, sessionsUrl + Uri.encode(email, "@"), sessions -> {
            if (sessions.length() == 0) {
                callFinishLogin(this);
            } else {
                // Only the first session is used. optString returns an empty string for a missing
                // key, so a session with no device_name still reaches the dialog with a blank
                // name.
                JSONObject session = sessions.optJSONObject(0);
                callHandleResult(this, session.optString("device_id"), session.optString("device_name"));
            }
        }, error -> callShowMessage(this, getString(R.string.server_error))));
    }

    public void finishLogin() {
        Intent intent = new Intent(this, MenuActivity.class);
        // MenuActivity receives the same lookup URL for this email, so it can query the account's
        // sessions itself.
        intent.putExtra(MenuActivity.EXTRA_STATUS_URL, sessionsUrl + Uri.encode(email, "@"));
        startActivity(intent);
        // finish removes this screen, so pressing Back from the menu does not return to the login
        // form.
        finish();
    }

    public void showMessage(String message) {
        // Records the text in messageText, then shows it as a long-duration toast.
        messageText = message;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    // Confirming closes the other device's session on the server, shows its answer and asks for
    // the sessions again.
    public void handleResult(String deviceId, String deviceName) {
        // The fields are set before the dialog is built because the confirm listener reads
        // this.deviceId only when pressed. A second handleResult call before that press would
        // change which id gets posted.
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        // Cancel has no listener, so it only closes the dialog and leaves the sessions as they
        // are. Confirm posts the close request and, on success, reloads the sessions. That shows
        // this dialog again for the next listed device, until an empty list leads to finishLogin.
        dialogBuilder = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.login_other_device, deviceName))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.login_close_other, (d, which) ->
                        requestQueue.add(new LoginRequest(this, Request.Method.POST, closeSessionUrl, response -> {
                            // The reply is shown as it came. The lookup then repeats to check
                            // whether the account is now free.
                            serverResponse = response;
                            callShowMessage(this, serverResponse);
                            callLoadSession(this);
                        }, error -> callShowMessage(this, getString(R.string.server_error)), this.deviceId)));
        // show builds and displays the dialog in one call. The returned dialog is kept so that
        // onPause can reach it.
        alertDialog = dialogBuilder.show();
    }

    public final void bindViews()
    {
        // Holds the looked-up button between the case that finds it and the cases that store it
        // and attach the listener. The listener case dereferences it, so it relies on the lookup
        // case running earlier in the chain.
        Button button = null;
        // Each step is chosen from the hash of the current state string.
        String k = "\u06e5\u06d9\u06db\u06dc\u06e1\u06da\u06e0\u06ec\u06e4\u06d6\u06e4\u06e2\u06e4\u06ec\u06e8\u06e4\u06df\u06d8\u06e2\u06e7\u06e1\u06d8\u06d6\u06e1\u06df\u06e0\u06d7\u06e6\u06d8\u06e4\u06e0\u06e7\u06e7\u06eb\u06df\u06d6\u06eb\u06db\u06df\u06d7\u06df\u06d9\u06ec\u06e5\u06d8\u06d8\u06da\u06e6\u06df\u06e0\u06d9\u06db\u06df\u06d9\u06e2\u06d6\u06e4\u06e7\u06df\u06e2\u06e1\u06d9\u06d6\u06d8\u06dc\u06ec\u06ec\u06e0\u06e0\u06e5\u06d8\u06db\u06e7\u06df\u06d9\u06d7\u06e5\u06d8";

        while (true)
        {
            // A break inside this switch leaves only the switch, not the while loop, so the return
            // case is the only way out of bindViews.
            switch ((k.hashCode() ^ 0x62 ^ 0x129 ^ 0x1b8 ^ 0x3a9 ^ 0xc ^ 0x1e5 ^ 0x7) ^ 0x2b5ff3bf)
            {
                case 1733705558:
                    // Looks up the login button into the local variable; it is copied to
                    // loginButton in a later case.
                    button = (Button) findViewById(R.id.btnLogin);
                    k = "\u06da\u06ec\u06e0\u06e0\u06da\u06d7\u06e7\u06e7\u06e6\u06e4\u06e8\u06e0\u06d9\u06dc\u06df\u06d7\u06d6\u06e7\u06da\u06db\u06e2\u06da\u06e8\u06d9\u06e2\u06d8\u06e2\u06e5\u06e8\u06db\u06e0\u06df\u06da\u06d6\u06e5\u06d9\u06d7\u06e0\u06e5\u06d8\u06df\u06db\u06dc\u06e4\u06e6\u06e1\u06d8\u06d7\u06eb\u06eb\u06e6\u06d9\u06e6\u06da\u06e2";
                    break;
                case 1192742335:
                    // This binds the email field that attemptLogin reads when the button is
                    // clicked.
                    inputField = (EditText) findViewById(R.id.textInputEmail);
                    k = "\u06e1\u06e2\u06d6\u06da\u06e4\u06e5\u06ec\u06da\u06e7\u06e6\u06e4\u06e8\u06d8\u06d7\u06e8\u06ec\u06d8\u06ec\u06e6\u06e1\u06e2\u06e6\u06d8\u06d6\u06eb\u06dc\u06d8\u06e8\u06df\u06e8\u06d8\u06d7\u06db\u06d7\u06d7\u06e7\u06e5\u06e1\u06d8\u06e5\u06e0\u06e1\u06d8\u06d8\u06df\u06e5\u06da\u06d8\u06e1";
                    break;
                case -2047405640:
                    // Binds the password field that attemptLogin reads alongside the email.
                    passwordInput = (EditText) findViewById(R.id.textInputPassword);
                    k = "\u06d8\u06e6\u06d6\u06d6\u06d6\u06e1\u06d8\u06e6\u06d9\u06e2\u06e1\u06eb\u06d8\u06d8\u06e7\u06e7\u06d6\u06d8\u06db\u06e2\u06ec\u06e5\u06e6\u06d6\u06d8\u06ec\u06d9\u06d7\u06eb\u06e5\u06d8\u06e7\u06db\u06dc\u06d9\u06dc\u06e1\u06d8\u06e5\u06e0\u06eb\u06d6\u06d6\u06d6\u06ec\u06d8\u06dc\u06d8\u06ec\u06d9";
                    break;
                case -933096174:
                    k = "\u06d6\u06eb\u06d8\u06d6\u06df\u06dc\u06e6\u06e7\u06da\u06db\u06d6\u06e7\u06d8\u06d9\u06e1\u06e5\u06e1\u06eb\u06d9\u06e0\u06e8\u06e2\u06e1\u06d6\u06db\u06e8\u06da\u06ec\u06e6\u06d8\u06e8\u06e7\u06e5\u06d8\u06eb\u06dc\u06df\u06dc\u06e8\u06e8\u06d8\u06da\u06d8\u06d7\u06e0\u06e6\u06e8\u06d8\u06e5\u06d7\u06d8\u06e0\u06eb\u06e1\u06ec\u06d8\u06d6\u06e1\u06d8\u06d8\u06d8\u06d6\u06dc\u06e5\u06e6\u06db\u06e7";
                    break;
                case 882497664:
                    // loginButton gets the same instance the local variable holds from
                    // findViewById.
                    loginButton = button;
                    k = "\u06e6\u06d7\u06e6\u06df\u06d6\u06e0\u06db\u06e5\u06ec\u06d6\u06dc\u06e7\u06eb\u06e5\u06e2\u06e7\u06e6\u06e5\u06eb\u06dc\u06e5\u06d8\u06e4\u06e8\u06e2\u06e5\u06df\u06df\u06da\u06d8\u06eb\u06dc\u06e2\u06e8\u06d8\u06e7\u06e4\u06e6\u06e8\u06df\u06dc\u06e6\u06d6\u06e6\u06d8\u06d9\u06e6\u06dc\u06d8";
                    break;
                case 149799141:

                    // The anonymous listener runs its own state loop on each click. Its only
                    // working case calls attemptLogin with the enclosing activity.
                    button
                            .setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    String k = "\u06db\u06dc\u06db\u06e7\u06e5\u06d8\u06eb\u06e2\u06d7\u06eb\u06db\u06ec\u06e2\u06ec\u06df\u06e6\u06e0\u06d6\u06d7\u06e7\u06e0\u06eb\u06e7\u06da\u06e7\u06d6\u06e7\u06eb\u06e6\u06e8\u06db\u06d8\u06e5\u06d8\u06df\u06eb\u06e0\u06d7\u06e8\u06d6\u06e5\u06e7\u06e8\u06eb\u06df\u06d8\u06d8";

                                    while (true)
                                    {
                                        // As in the outer loop, break only leaves the switch, so
                                        // the return case is what ends each click's handling.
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
                                            case 1961806465:
                                                return;
                                            case -1041266681:
                                                // LoginActivity.this is needed because plain this
                                                // here refers to the listener, not the activity.
                                                attemptLogin(LoginActivity.this);
                                                k = "\u06e2\u06d8\u06e7\u06d8\u06d8\u06d9\u06e7\u06eb\u06ec\u06e1\u06d8\u06ec\u06df\u06d8\u06d8\u06eb\u06e2\u06d6\u06d8\u06e8\u06d9\u06e6\u06e8\u06d6\u06d9\u06db\u06e8\u06e1\u06da\u06da\u06d6\u06d9\u06d8\u06d7\u06db\u06d9\u06d9\u06e2\u06d6\u06ec\u06db\u06e7\u06e4\u06e4\u06db\u06df\u06ec\u06e6\u06d8\u06d8\u06d6\u06e2\u06dc\u06d9\u06dc\u06d7\u06e8\u06db\u06d6\u06d8\u06ec\u06e1\u06e8\u06eb\u06eb\u06d8\u06df";
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            });

                    k = "\u06d9\u06e1\u06e5\u06e2\u06d8\u06e2\u06e0\u06d6\u06e4\u06e5\u06e0\u06d6\u06dc\u06dc\u06dc\u06d8\u06eb\u06e2\u06e1\u06e6\u06e6\u06d8\u06d8\u06e4\u06eb\u06eb\u06db\u06dc\u06eb\u06d7\u06db\u06d6\u06e5\u06e4\u06d7\u06e1\u06db\u06d6\u06d8\u06df\u06d7\u06e1\u06e7\u06e8\u06dc\u06d8\u06e7\u06e2\u06dc\u06e7\u06df\u06da\u06e7\u06e5\u06df\u06eb\u06e5\u06dc";
                    break;
                case 704332325:
                    return;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        // Activity requires the call through to super, or the framework throws
        // SuperNotCalledException.
        super.onPause();
        // The field may be null here, so it is checked before use.
        // Close the dialog if it is still on screen
        if (alertDialog != null && alertDialog.isShowing()) {
            // Dismissing here keeps the dialog's window from outliving the activity if the
            // activity is then destroyed.
            alertDialog.dismiss();
        }
    }
}

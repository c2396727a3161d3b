package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import loader.AppRequestQueue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.solsatia.android.exoplayer2.iptvtucuman30.R;

/**
 * Menu screen: the account's status (days left and a colour) above the category list, which the
 * layout's MediaListFragment shows.
 */
public class MenuActivity extends AppCompatActivity {
    /** The account status query the login made, handed on by LoginActivity. */
    public static final String EXTRA_STATUS_URL = "status_url";

    public RequestQueue requestQueue;
    public TextView daysLeftView;
    public String accountUrl;
    public AlertDialog.Builder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the layout: its list fragment sends its first page request through it.
        requestQueue = new AppRequestQueue(this);
        setContentView(R.layout.activity_menu);
        daysLeftView = findViewById(R.id.textDaysLeft);
        requestQueue.add(new MenuJsonRequest(this, getIntent().getStringExtra(EXTRA_STATUS_URL),
                new ChannelListCallback(this, findViewById(R.id.viewStatusColor)), null));
    }

    // Shown once: the callback checks dialogBuilder first. Its button opens url.
    public void showVerifyAccountDialog(String url, String message) {
        dialogBuilder = new AlertDialog.Builder(this)
                .setMessage(message != null ? message : getString(R.string.menu_verify_account))
                .setPositiveButton(R.string.menu_open, (d, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        dialogBuilder.show();
    }
}

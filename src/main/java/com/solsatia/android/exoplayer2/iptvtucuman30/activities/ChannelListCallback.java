/*
 * Shows account status in the menu screen from a Volley JSON array response. For each entry it
 * sets the activity's account URL, the activity's remaining-count text and the background colour
 * of a separate view. It can also save a count through the session storage singleton or open the
 * verify-account dialog. The callback keeps the activity and colour view given at construction,
 * and onResponse hands the array to parseStatus. Entries are handled in array order, so a later
 * entry overwrites what an earlier one set.
 */
package com.solsatia.android.exoplayer2.iptvtucuman30.activities;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.android.volley.Response;

import app.data.model.DataRecord;

import app.session.SessionStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelListCallback implements Response.Listener<JSONArray> {

    public final MenuActivity activity;
    public final View colorView;

    public ChannelListCallback(MenuActivity activity, View colorView) {
        this.activity = activity;
        this.colorView = colorView;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onResponse(JSONArray response) {
        // All handling happens in parseStatus; nothing else is done with the response.
        this.parseStatus(response);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void parseStatus(JSONArray statusList) {
        // One try covers the whole loop, so a missing key or wrong type in entry i abandons the
        // remaining entries while updates from earlier entries stay.
        try {
            for(int i = 0; i < statusList.length(); i++) {

                JSONObject entry = statusList.getJSONObject(i);
                String status = entry.getString("");
                // Stored on the activity before branching so the dialog calls below can read it.
                activity.accountUrl = entry.getString("");

                if(status.equals("")) {

                    activity.daysLeftView.setText("");
                    colorView.setBackgroundColor(Color.parseColor(""));

                    // The dialog is requested only while the activity's dialogBuilder is null, so
                    // an existing builder suppresses a second call.
                    if(activity.dialogBuilder == null) {
                        activity.showVerifyAccountDialog(activity.accountUrl, null);
                    }

                } else if (status.equals("")) {

                    int eventsLeft = entry.getInt("");

                    // A fresh record holds this entry's count and is saved through the singleton
                    // obtained with the application context.
                    DataRecord record = new DataRecord();
                    record.setCount(eventsLeft);

                    SessionStorage.getInstance(activity.getApplicationContext()).saveRecord(record);
                    int eventsLeftCount = entry.getInt(new String(new byte[]{}));

                    activity.daysLeftView.setText(eventsLeftCount + "");

                    // The remaining count picks the label and the background colour
                    if(eventsLeftCount > 0) {
                        activity.daysLeftView.setText(" " + String.valueOf(eventsLeftCount) + "");
                    } else if(eventsLeftCount <= 5) {
                        activity.daysLeftView.setText(" " + String.valueOf(eventsLeftCount) + "");
                        colorView.setBackgroundColor(Color.parseColor(""));
                    } else if(eventsLeftCount == 2) {
                        activity.daysLeftView.setText(" " + String.valueOf(eventsLeftCount) + "");
                        colorView.setBackgroundColor(Color.parseColor(""));
                    } else if(eventsLeftCount < 0) {
                        activity.daysLeftView.setText("");
                        colorView.setBackgroundColor(Color.parseColor(""));
                    } else if(eventsLeftCount == 0) {
                        activity.daysLeftView.setText("");
                        colorView.setBackgroundColor(Color.parseColor(""));

                        if(activity.dialogBuilder == null) {
                            activity.showVerifyAccountDialog(activity.accountUrl, null);
                        }
                    }

                } else if (status.equals("")) {

                    // The stored count is read as an int, but the displayed text comes from a
                    // field read as a string.
                    int daysLeft = entry.getInt("");

                    DataRecord record = new DataRecord();
                    record.setCount(daysLeft);

                    SessionStorage.getInstance(activity.getApplicationContext()).saveRecord(record);
                    String daysText = entry.getString(new String(new byte[]{}));

                    activity.daysLeftView.setText(daysText + "");
                }

            }
        } catch (JSONException e) {
            // The failure is only printed, and the views keep whatever was set before it.
            e.printStackTrace();
        }
    }
}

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
        this.parseChannels(response);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void parseChannels(JSONArray channelList) {
        try {
            for(int i = 0; i < channelList.length(); i++) {

                JSONObject channel = channelList.getJSONObject(i);
                String status = channel.getString("");
                activity.channelUrl = channel.getString("");

                if(status.equals("")) {

                    activity.daysLeftView.setText("");
                    colorView.setBackgroundColor(Color.parseColor(""));

                    if(activity.dialogBuilder == null) {
                        activity.showVerifyAccountDialog(activity.channelUrl, null);
                    }

                } else if (status.equals("")) {

                    int eventsLeft = channel.getInt("");

                    DataRecord channelsCount = new DataRecord();
                    channelsCount.setCount(eventsLeft);

                    SessionStorage.getInstance(activity.getApplicationContext()).saveRecord(channelsCount);
                    int eventsLeftCount = channel.getInt(new String(new byte[]{}));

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
                            activity.showVerifyAccountDialog(activity.channelUrl, null);
                        }
                    }

                } else if (status.equals("")) {

                    int daysLeft = channel.getInt("");

                    DataRecord channelsCount = new DataRecord();
                    channelsCount.setCount(daysLeft);

                    SessionStorage.getInstance(activity.getApplicationContext()).saveRecord(channelsCount);
                    String daysText = channel.getString(new String(new byte[]{}));

                    activity.daysLeftView.setText(daysText + "");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

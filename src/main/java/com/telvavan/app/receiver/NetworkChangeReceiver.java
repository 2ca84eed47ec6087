/*
 * Turns connectivity broadcasts into an EventBus event. For CONNECTIVITY_ACTION it posts a
 * "network_changed" DataMap whose "network_status" entry is the connected flag from NetworkUtil.
 */
package com.telvavan.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // This line is logged for every intent delivered, before the action is checked.
        Log.e("NetworkChangeReceiver", "onReceive: Network has Changed");
        // Calling equals on the constant keeps a null action from throwing, and any other action
        // posts nothing.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean networkConnected = NetworkUtil.isNetworkConnected(context);
            DataMap dataMap = new DataMap("network_changed");
            dataMap.putObject("network_status",networkConnected);
            EventBus.getDefault().post(dataMap);
        }
    }

}

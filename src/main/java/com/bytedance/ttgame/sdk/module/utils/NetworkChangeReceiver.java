/*
 * Turns each broadcast it receives into a connectivity check and reports the result to the one
 * listener given at construction; the intent's action is not examined, so every broadcast it is
 * registered for triggers the check.
 */
package com.bytedance.ttgame.sdk.module.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private NetworkAvailableListener availableListener;

    public NetworkChangeReceiver(NetworkAvailableListener networkAvailableListener){
        this.availableListener = networkAvailableListener;
    }

    public interface NetworkAvailableListener {
        void isAvailable(boolean isAvailable);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the listener is not called for this broadcast.
        if (connectivityManager != null){
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // True needs an active network that is both available and connected; no active network
            // reports false.
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()){
                if (availableListener != null){
                    availableListener.isAvailable(true);
                }
            }else {
                if (availableListener != null){
                    availableListener.isAvailable(false);
                }
            }
        }
    }
}

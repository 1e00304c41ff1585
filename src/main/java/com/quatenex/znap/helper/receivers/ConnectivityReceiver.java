/*
 * Reports whether the device has an active Wi-Fi or mobile data network in two ways: a broadcast
 * receiver that pushes each change to one static listener, and a static check that can be called
 * from anywhere. The listener is a single shared slot, so whoever assigns it last gets the
 * callbacks, and nothing is sent while it is null.
 */
package com.quatenex.znap.helper.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.quatenex.znap.app.AppController;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Holds the result of the latest broadcast and starts false. Only Wi-Fi and mobile types set
     * it to true, so any other active network type leaves the previous value in place.
     */
    boolean isConnected=false;

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            switch (activeNetwork.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    isConnected=true;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    // connected to the mobile provider's data plan
                    isConnected=true;
                    break;
            }
        } else {
            isConnected=false;
        }
        if (connectivityReceiverListener != null) {
            Log.v("isInternet",""+isConnected);
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }


    }

    /**
     * Reads the connectivity service through AppController's application context, so callers need
     * no Context of their own. It returns true only for an active Wi-Fi or mobile network.
     */
    public static boolean isConnected() {

        boolean check=false;
        ConnectivityManager cm =
                (ConnectivityManager) AppController.getInstance()
                        .getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null) { // connected to the internet
            int networkType = activeNetwork.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI ||networkType == ConnectivityManager.TYPE_MOBILE) {
                check=true;
            }
        } else {

            check=false;
        }
        return check;
    }

    public static ConnectivityReceiverListener connectivityReceiverListener;

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}

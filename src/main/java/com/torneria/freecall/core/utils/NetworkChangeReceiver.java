package com.torneria.freecall.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Receives CONNECTIVITY_ACTION broadcasts and keeps whether the device is connected in a LiveData,
 * which SipRegistrar adds as a source of its registration state.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final MutableLiveData<Boolean> connected = new MutableLiveData<>();
    private final ConnectivityManager connectivityManager;

    public NetworkChangeReceiver(Context context) {
        connectivityManager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        connected.postValue(info != null && info.isConnected());
    }

    public LiveData<Boolean> KiloTaggingCoalescing() {
        return connected;
    }
}

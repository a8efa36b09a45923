/*
 * Exposes CallStatusDispatcher's connection, message and flag events as three read-only LiveData
 * streams. The single listener is registered in the constructor and removed in onCleared, so
 * events arrive only while the ViewModel exists.
 */
package com.torneria.freecall.call.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class CallStatusViewModel extends AndroidViewModel {
    private MutableLiveData<String> messageData = new MutableLiveData<>();
    private MutableLiveData<Boolean> flagData = new MutableLiveData<>();
    private MutableLiveData<Boolean> connectedData = new MutableLiveData<>();
    /**
     * Each callback uses postValue, so the dispatcher may call from a background thread. Events
     * posted before the main thread runs collapse into the latest value.
     */
    private CallStatusListener statusListener = new CallStatusListener() {
        @Override
        public void onConnectedChanged(boolean connected) {
            connectedData.postValue(connected);
        }

        @Override
        public void onMessage(String msg) {
            messageData.postValue(msg);
        }

        @Override
        public void onFlagChanged(boolean show) {
            flagData.postValue(show);
        }
    };
    private CallStatusDispatcher dispatcher;

    public CallStatusViewModel(@NonNull Application application) {
        super(application);
        dispatcher = CallStatusDispatcher.getInstance();
        dispatcher.addListener(statusListener);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        dispatcher.removeListener(statusListener);
    }

    /**
     * Returning LiveData lets observers read these values but not set them.
     */
    public LiveData<String> getMessageData() {
        return messageData;
    }

    public LiveData<Boolean> getFlagData() {
        return flagData;
    }

    public LiveData<Boolean> getConnectedData() {
        return connectedData;
    }
}

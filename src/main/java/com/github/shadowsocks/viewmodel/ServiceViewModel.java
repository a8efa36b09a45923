/*
 * Exposes service events to the UI as LiveData. A ServiceCallback is registered with the shared
 * ServiceConnection in the constructor, copies each event into its own LiveData, and is
 * unregistered in onCleared. A state change travels as a Triple of the state, profile name and
 * message. A traffic update travels as a Pair of the Long passed as txRate and the TrafficStats.
 */
package com.github.shadowsocks.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.github.shadowsocks.aidl.ServiceProfile;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;

import kotlin.Pair;
import kotlin.Triple;

public class ServiceViewModel extends AndroidViewModel {

    private MutableLiveData<Triple<BaseService.State, String, String>> stateData = new MutableLiveData<>();
    private MutableLiveData<Pair<Long, TrafficStats>> trafficData = new MutableLiveData<>();
    private MutableLiveData<Long> pingData = new MutableLiveData<>();
    private MutableLiveData<ServiceProfile> profileData = new MutableLiveData<>();
    private MutableLiveData<Boolean> startedData = new MutableLiveData<>();
    private MutableLiveData<Boolean> stoppedData = new MutableLiveData<>();

    /**
     * These callbacks use setValue, which LiveData accepts only on the main thread, so
     * ServiceConnection must deliver them there.
     */
    private ServiceCallback callback = new ServiceCallback() {
        @Override
        public void onStarted() {
            // Started and stopped act as event signals: each event sets true again and notifies
            // observers, instead of toggling a value.
            startedData.setValue(true);
        }

        @Override
        public void onStopped() {
            stoppedData.setValue(true);
        }

        @Override
        public void onProfileChanged(ServiceProfile profile) {
            profileData.setValue(profile);
        }

        @Override
        public void onStateChanged(BaseService.State state, String profileName, String msg) {
            stateData.setValue(new Triple<>(state, profileName, msg));
        }

        @Override
        public void onTrafficUpdated(Long txRate, TrafficStats trafficStats) {
            trafficData.setValue(new Pair<>(txRate, trafficStats));
        }

        @Override
        public void onPingUpdated(Long ping) {
            pingData.setValue(ping);
        }
    };

    /**
     * Obtained once per view model; the register in the constructor and the unregister in
     * onCleared must stay paired with this same callback.
     */
    private ServiceConnection connection = ServiceConnection.getInstance();

    public ServiceViewModel(@NonNull Application application) {
        super(application);
        connection.register(callback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        connection.unregister(callback);
    }

    /**
     * The getters return the MutableLiveData objects themselves, so any holder can also set values
     * on them.
     */
    public MutableLiveData<Boolean> getStopped() {
        return stoppedData;
    }

    public MutableLiveData<ServiceProfile> getProfile() {
        return profileData;
    }

    public MutableLiveData<Boolean> getStarted() {
        return startedData;
    }

    public MutableLiveData<Long> getPing() {
        return pingData;
    }

    public MutableLiveData<Pair<Long, TrafficStats>> getTraffic() {
        return trafficData;
    }

    public MutableLiveData<Triple<BaseService.State, String, String>> getState() {
        return stateData;
    }

}

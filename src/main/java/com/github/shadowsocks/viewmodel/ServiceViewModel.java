package com.github.shadowsocks.viewmodel;

import android.app.Application;

import androidx.annotation.g0;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.v;

import com.github.shadowsocks.aidl.ServiceProfile;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Turns service callbacks into observable values that stay alive across configuration changes.
 */
public class ServiceViewModel extends AndroidViewModel {

    private v<Triple<BaseService.State, String, String>> stateData = new v<>();
    private v<Pair<Long, TrafficStats>> trafficData = new v<>();
    private v<Long> pingData = new v<>();
    private v<ServiceProfile> profileData = new v<>();
    /**
     * startedData and stoppedData only ever receive true, so they mark events rather than hold the
     * current state.
     */
    private v<Boolean> startedData = new v<>();
    private v<Boolean> stoppedData = new v<>();

    /**
     * Each callback packs its arguments into one holder so observers get them together, such as
     * state, profile name and message in one Triple.
     */
    private ServiceCallback callback = new ServiceCallback() {
        @Override
        public void onStarted() {
            startedData.m(true);
        }

        @Override
        public void onStopped() {
            stoppedData.m(true);
        }

        @Override
        public void onProfileChanged(ServiceProfile profile) {
            profileData.m(profile);
        }

        @Override
        public void onStateChanged(BaseService.State state, String profileName, String msg) {
            stateData.m(new Triple<>(state, profileName, msg));
        }

        @Override
        public void onTrafficUpdated(Long txRate, TrafficStats trafficStats) {
            trafficData.m(new Pair<>(txRate, trafficStats));
        }

        @Override
        public void onPingUpdated(Long ping) {
            pingData.m(ping);
        }
    };

    private ServiceConnection connection = ServiceConnection.getInstance();

    public ServiceViewModel(@g0 Application application) {
        super(application);
        // The connection is shared, so onCleared must unregister this same callback instance or
        // the connection keeps referencing this view model.
        connection.register(callback);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        connection.unregister(callback);
    }

    public v<Boolean> getStopped() {
        return stoppedData;
    }

    public v<ServiceProfile> getProfile() {
        return profileData;
    }

    public v<Boolean> getStarted() {
        return startedData;
    }

    public v<Long> getPing() {
        return pingData;
    }

    public v<Pair<Long, TrafficStats>> getTraffic() {
        return trafficData;
    }

    public v<Triple<BaseService.State, String, String>> getState() {
        return stateData;
    }

}

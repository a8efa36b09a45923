/*
 * Exposes the latest VPN configuration as LiveData. The view model registers a listener with the
 * VpnStateNotifier singleton when created and removes it in onCleared. Each dispatched config is
 * posted, so it may be dispatched from any thread, and observers receive it on the main thread.
 */
package com.torneria.freecall.vpn;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class VpnConfigViewModel extends AndroidViewModel {

  /**
   * Reads configLiveData only when called, which happens after construction, so the field declared
   * below is already set.
   */
  private VpnStateNotifier.VpnStateListener configListener = new VpnStateNotifier.VpnStateListener() {
    @Override
    public void onStateChanged(VpnConfig config) {
      configLiveData.postValue(config);
    }
  };

  private MutableLiveData<VpnConfig> configLiveData = new MutableLiveData<>();

  public VpnConfigViewModel(@NonNull Application application) {
    super(application);
    VpnStateNotifier.getInstance().addListener(configListener);
  }

  @Override
  protected void onCleared() {
    super.onCleared();

    // Without this, the singleton's listener list would keep this view model reachable after it is
    // cleared.
    VpnStateNotifier.getInstance().removeListener(configListener);
  }

  public MutableLiveData<VpnConfig> getConfigLiveData() {
    return this.configLiveData;
  }
}

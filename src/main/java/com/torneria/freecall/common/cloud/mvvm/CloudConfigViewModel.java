/*
 * Bridges the CloudConfigManager singleton to the UI. The constructor registers a listener with
 * the manager, each callback posts its first result into a LiveData that observers read through
 * the getter, and onCleared unregisters that same listener. Field initializers run before the
 * constructor body, so the LiveData already exists when the listener is registered.
 */
package com.torneria.freecall.common.cloud.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;

public class CloudConfigViewModel extends AndroidViewModel {

    /**
     * Only args[0] is used; an empty call throws, which is caught and printed, and the LiveData
     * keeps its old value.
     */
    private MultiResultListener<CloudConfigResponse> mCloudConfigListener = new MultiResultListener<CloudConfigResponse>() {
        @Override
        public void KiloTaggingCoalescing(CloudConfigResponse... args) {
            try {
                // postValue can be called from any thread; if several values are posted before the
                // main thread runs, observers see only the last one.
                getCloudConfigLiveData().postValue(args[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private  MutableLiveData<CloudConfigResponse> mCloudConfigLiveData = new MutableLiveData<>();

    public CloudConfigViewModel(Application application) {
        super(application);
        com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager.getInstance()
                .addListener(mCloudConfigListener);
    }

    public MutableLiveData<CloudConfigResponse> getCloudConfigLiveData() {
        return mCloudConfigLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters the same instance added in the constructor, so the manager stops calling
        // into a cleared ViewModel.
        com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager.getInstance()
                .removeListener(mCloudConfigListener);
    }
}

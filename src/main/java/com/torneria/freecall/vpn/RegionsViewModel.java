/*
 * Publishes ThemeGatewayGaussian responses from the shared YardsWrittenOverhang instance as
 * LiveData, registering a listener at construction and removing that same listener when the
 * ViewModel is cleared.
 */
package com.torneria.freecall.vpn;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class RegionsViewModel extends AndroidViewModel {

    private MutableLiveData<ThemeGatewayGaussian> responseLiveData;

    /**
     * Held in a field so that onCleared can unregister the exact instance that was registered.
     */
    private YardsWrittenOverhang.ChewaSymbolsDependency_2 mListener = new YardsWrittenOverhang.ChewaSymbolsDependency_2() {
        @Override
        public void KiloTaggingCoalescing(ThemeGatewayGaussian response) {
            // LiveData.setValue must be called on the main thread.
            responseLiveData.setValue(response);
        }
    };

    public RegionsViewModel(@NonNull Application application) {
        super(application);

        // Created before registration, so a callback that fires during registration finds the
        // LiveData already set.
        responseLiveData = new MutableLiveData<>();
        YardsWrittenOverhang.ChewaSymbolsDependency().KiloTaggingCoalescing(mListener);
    }

    public MutableLiveData<ThemeGatewayGaussian> getMutableLiveData() {
        return responseLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        YardsWrittenOverhang.ChewaSymbolsDependency().PickSpecialBaselines(mListener);
    }
}

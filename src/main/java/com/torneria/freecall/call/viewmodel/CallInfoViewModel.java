/*
 * Holds the latest Country posted through postResult for observers of getResultData.
 */
package com.torneria.freecall.call.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.country.Country;

public class CallInfoViewModel extends AndroidViewModel {
    private MutableLiveData<Country> resultData = new MutableLiveData<>();

    public CallInfoViewModel(Application application) {
        super(application);
    }

    public LiveData<Country> getResultData() {
        return resultData;
    }

    /**
     * Callable from any thread; observers receive the value on the main thread, and a null code is
     * delivered as null.
     */
    public void postResult(Country code) {
        resultData.postValue(code);

    }
}

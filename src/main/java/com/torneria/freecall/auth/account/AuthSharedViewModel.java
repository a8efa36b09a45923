/*
 * Holds the current sign-in page index as LiveData, shared by a sign-in host activity and its
 * fragments through the activity-scoped model. The host observes it and replaces its fragment on
 * each change.
 */
package com.torneria.freecall.auth.account;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class AuthSharedViewModel extends AndroidViewModel {

    public static final int INDEX_MAIN = 0;
    public static final int INDEX_SIGN_IN = 1;
    public static final int INDEX_REGISTER = 2;
    public static final int INDEX_RESET = 3;
    public static final int INDEX_BIND = 4;

    /**
     * Empty until a page is set, so observers get nothing before the host's first setCurrentPage.
     */
    private MutableLiveData<Integer> mCurrentFragmentLiveData = new MutableLiveData<>();


    public AuthSharedViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Integer> getCurrentFragmentLiveData() {
        return mCurrentFragmentLiveData;
    }

    /**
     * Chosen by the host from its "fragment" extra, or by a fragment moving on (register -> sign-in).
     */
    public void setCurrentPage(int index) {
        // LiveData.setValue must run on the main thread.
        mCurrentFragmentLiveData.setValue(index);
    }

}

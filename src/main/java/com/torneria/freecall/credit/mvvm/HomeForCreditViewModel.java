/*
 * Holds one flag for whether the credit UI is shown. It starts false, and the two public methods
 * post true or false.
 */
package com.torneria.freecall.credit.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class HomeForCreditViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> mShowCreditLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getShowCreditLiveData() {
        return mShowCreditLiveData;
    }

    public HomeForCreditViewModel(Application application) {
        super(application);
        // setValue is synchronous, so observers attached right after construction already see
        // false. This call must run on the main thread.
        mShowCreditLiveData.setValue(false);
    }

    public void hideCreditUI() {
        mShowCreditLiveData.postValue(false);
    }

    public void showCreditLayout() {
        mShowCreditLiveData.postValue(true);
    }
}

/*
 * Holds which page of the second-number purchase flow is current, as a FragmentSwitchBean kept in
 * LiveData. Both setters go through postValue, so they may be called from any thread. If several
 * posts land before the main thread runs, observers receive only the last one.
 */
package com.torneria.freecall.secondnumber.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.secondnumber.bean.FragmentSwitchBean;

public class BuySecNumActivityViewModel extends AndroidViewModel {

    /**
     * Page indices 0 through 7, carried in FragmentSwitchBean. Each constant has a distinct value.
     */
    public static final int INDEX_REGION_LIST = 0;
    public static final int INDEX_NUMBER_LIST = 1;
    public static final int INDEX_NUMBER_DETAIL = 2;

    public static final int INDEX_CREDIT_BUY_RESULT_SUCCESS = 3;
    public static final int INDEX_CREDIT_BUY_RESULT_FAILED = 4;

    public static final int INDEX_GP_BUY_RESULT_FAILED = 5;
    public static final int INDEX_GP_BUY_RESULT_SUCCESS = 6;

    public static final int INDEX_ERROR_LIST = 7;

    /**
     * Created in the constructor, so it is never null. It holds no value until the first post.
     */
    private MutableLiveData<FragmentSwitchBean> mCurrentFragmentLiveData;

    public BuySecNumActivityViewModel(@NonNull Application application) {
        super(application);
        mCurrentFragmentLiveData = new MutableLiveData<>();
    }

    /**
     * @return 一个根据不同状态切换的 LiveData。
     */
    public LiveData<FragmentSwitchBean> getCurrentFragmentLiveData() {
        return mCurrentFragmentLiveData;
    }

    public void setCurrentFragmentLiveData(FragmentSwitchBean fragmentSwitchBean) {
        mCurrentFragmentLiveData.postValue(fragmentSwitchBean);
    }

    /**
     * post 一个只带页面索引的 FragmentSwitchBean。
     * @param fragmentIndex 页面索引
     */
    public void setCurrentFragmentLiveData(int fragmentIndex) {
        mCurrentFragmentLiveData.postValue(new FragmentSwitchBean(fragmentIndex));
    }
}

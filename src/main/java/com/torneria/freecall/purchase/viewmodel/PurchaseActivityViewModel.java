/*
 * Keeps the activity's current state as an OrderResultBean in a single LiveData. The INDEX_
 * constants, 0 to 4, are the values the int overload wraps in a new OrderResultBean.
 */
package com.torneria.freecall.purchase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.purchase.bean.OrderResultBean;

public class PurchaseActivityViewModel extends AndroidViewModel {

  public static final int INDEX_MAIN = 0;
  public static final int INDEX_RESULT_SUCCESS = 1;
  public static final int INDEX_RESULT_FAILED = 2;
  public static final int INDEX_HISTORY = 3;
  public static final int INDEX_ERROR_LIST = 4;

  private MutableLiveData<OrderResultBean> mCurrentFragmentLiveData = new MutableLiveData<>();

  public LiveData<OrderResultBean> getCurrentFragmentLiveData() {
    return mCurrentFragmentLiveData;
  }

  /**
   * postValue can be called from any thread. If several posts arrive before the main thread runs,
   * observers see only the last one.
   */
  public void setCurrentFragmentLiveData(OrderResultBean fragmentLiveData) {
    this.mCurrentFragmentLiveData.postValue(fragmentLiveData);
  }

  public void setCurrentFragmentLiveData(int fragmentLiveData) {
    this.mCurrentFragmentLiveData.postValue(new OrderResultBean(fragmentLiveData));
  }

  public PurchaseActivityViewModel(@NonNull Application application) {
    super(application);
  }

}

/*
 * Holds one Boolean purchase status for observers. Until setPurchaseStatus runs, the LiveData has
 * no value and getValue returns null. setPurchaseStatus must be called on the main thread.
 */
package com.torneria.freecall.purchase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class PurchaseStatusViewModel extends AndroidViewModel {

  private MutableLiveData<Boolean> mPurchaseStatusLiveData = new MutableLiveData<>();

  public MutableLiveData<Boolean> getPurchaseStatusLiveData() {
    return mPurchaseStatusLiveData;
  }

  public void setPurchaseStatus(boolean purchaseStatus) {
    this.mPurchaseStatusLiveData.setValue(purchaseStatus);
  }

  public PurchaseStatusViewModel(@NonNull Application application) {
    super(application);
  }

}

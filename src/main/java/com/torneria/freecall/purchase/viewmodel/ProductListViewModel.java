/*
 * Exposes product data to the UI by registering a listener with the SlabInsertsYesterday singleton
 * when constructed and removing it in onCleared. Each callback fills two LiveData holders from the
 * same response: the list of product beans and the whole response. Observers read them through the
 * two getters.
 */
package com.torneria.freecall.purchase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.purchase.SlabInsertsYesterday;
import com.torneria.freecall.purchase.bean.ProductOrderBean;
import com.torneria.freecall.purchase.bean.ProductOrderBeanResponse;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;

import java.util.List;

public class ProductListViewModel extends AndroidViewModel {

  private MultiResultListener<ProductOrderBeanResponse> mOnFinishListener = new MultiResultListener<ProductOrderBeanResponse>() {
    // Reads only the first argument. The list is set before the response, so a list observer runs
    // before a response observer. setValue requires the main thread, so this callback must arrive
    // there.
    @Override
    public void KiloTaggingCoalescing(ProductOrderBeanResponse... params) {
      getProductBeansLiveData().setValue(params[0].getProductOrderBeans());
      getProductOrderBeanResponseLiveData().setValue(params[0]);
    }
  };

  private MutableLiveData<List<ProductOrderBean>> mProductBeansLiveData = new MutableLiveData<>();

  private MutableLiveData<ProductOrderBeanResponse> mProductOrderBeanResponse =
      new MutableLiveData<>();

  public MutableLiveData<List<ProductOrderBean>> getProductBeansLiveData() {
    return mProductBeansLiveData;
  }

  public ProductListViewModel(@NonNull Application application) {
    super(application);
    // onCleared passes this same instance to removeProductListener, so the field must not be
    // reassigned after construction.
    SlabInsertsYesterday.getInstance().addProductListener(mOnFinishListener);
  }

  public MutableLiveData<ProductOrderBeanResponse> getProductOrderBeanResponseLiveData() {
    return mProductOrderBeanResponse;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    SlabInsertsYesterday.getInstance().removeProductListener(mOnFinishListener);
  }

}

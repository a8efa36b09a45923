/*
 * Exposes five kinds of SecondNumberManager results as separate LiveData: allowed countries,
 * available numbers with prices, purchase outcome, owned numbers and renewal price. The
 * constructor creates the LiveData and then registers one listener per kind with the manager
 * singleton, and onCleared removes the same five. Each listener hands its result to its LiveData
 * with setValue, so the manager must deliver callbacks on the main thread. Nothing here starts a
 * request; the class only receives results and publishes them.
 */
package com.torneria.freecall.secondnumber.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.secondnumber.SecondNumberManager;
import com.torneria.freecall.secondnumber.bean.AllowCountryBean;
import com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse;
import com.torneria.freecall.secondnumber.bean.response.RenewalPriceBean;
import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;

/**
 * Bridges five SecondNumberManager callbacks into LiveData. Each listener writes only the
 * first element of its varargs and throws if it gets none.
 */
public class BuySecNumRequestViewModel extends AndroidViewModel {

    /**
     * Receives the available numbers, price list and duration, and publishes them through the
     * LiveData returned by getGetBuySecNumBeanLiveData.
     */
    private MultiResultListener<BuySecNumInfoResponse> mOnFinishListener = new MultiResultListener<BuySecNumInfoResponse>() {
        @Override
        public void KiloTaggingCoalescing(BuySecNumInfoResponse... bean) {
            getGetBuySecNumBeanLiveData().setValue(bean[0]);
        }
    };

    private MultiResultListener<AllowCountryBean> mOnRegionRequestFinishListener = new MultiResultListener<AllowCountryBean>() {
        @Override
        public void KiloTaggingCoalescing(AllowCountryBean... bean) {
            getGetBuyRegionBeanLiveData().setValue(bean[0]);
        }
    };

    /**
     * Publishes the outcome of a purchase, including the credit it spent.
     */
    private MultiResultListener<BuySecNumResultResponse> mOnBuySecNumFinishListener = new MultiResultListener<BuySecNumResultResponse>() {
        @Override
        public void KiloTaggingCoalescing(BuySecNumResultResponse... bean) {
            getBuySecNumResultResponseLiveData().setValue(bean[0]);
        }
    };

    private MultiResultListener<OwnNumbersResponse> mOnOwnNumberFinishListener = new MultiResultListener<OwnNumbersResponse>() {
        @Override
        public void KiloTaggingCoalescing(OwnNumbersResponse... bean) {
            getOwnNumbersResponseLiveData().setValue(bean[0]);
        }
    };

    /**
     * Publishes the renewal price. setValue replaces any earlier price, so observers see only the
     * latest one.
     */
    private MultiResultListener<RenewalPriceBean> mOnRenewalPriceListener = new MultiResultListener<RenewalPriceBean>() {
        @Override
        public void KiloTaggingCoalescing(RenewalPriceBean... bean) {
            getRenewalPriceBeanLiveData().setValue(bean[0]);
        }
    };
    /**
     * Each LiveData is created in the constructor before any listener is registered, and none
     * holds a value until its first callback.
     */
    private MutableLiveData<AllowCountryBean> mGetBuyRegionBeanLiveData;
    private MutableLiveData<BuySecNumInfoResponse> mGetBuySecNumBeanLiveData;

    private MutableLiveData<BuySecNumResultResponse> mBuySecNumResultResponseLiveData;

    private MutableLiveData<OwnNumbersResponse> mOwnNumbersResponseLiveData;

    private MutableLiveData<RenewalPriceBean> mRenewalPriceBeanLiveData;


    public BuySecNumRequestViewModel(@NonNull Application application) {
        super(application);

        mGetBuyRegionBeanLiveData = new MutableLiveData<>();
        mGetBuySecNumBeanLiveData = new MutableLiveData<>();
        mBuySecNumResultResponseLiveData = new MutableLiveData<>();
        mOwnNumbersResponseLiveData = new MutableLiveData<>();
        mRenewalPriceBeanLiveData = new MutableLiveData<>();

        // Registration comes after the LiveData fields are created. If it came first, an early
        // callback would get null from its getter and throw a NullPointerException on setValue.
        SecondNumberManager.getInstance().addCountryListener(mOnRegionRequestFinishListener);
        SecondNumberManager.getInstance().addAvailableNumberListener(mOnFinishListener);
        SecondNumberManager.getInstance().addBuyListener(mOnBuySecNumFinishListener);
        SecondNumberManager.getInstance().addOwnListener(mOnOwnNumberFinishListener);
        SecondNumberManager.getInstance().addPriceListener(mOnRenewalPriceListener);
    }

    /**
     * The getters return MutableLiveData, so observers can also write to them and overwrite a
     * server result.
     */
    public MutableLiveData<BuySecNumResultResponse> getBuySecNumResultResponseLiveData() {
        return mBuySecNumResultResponseLiveData;
    }

    public MutableLiveData<AllowCountryBean> getGetBuyRegionBeanLiveData() {
        return mGetBuyRegionBeanLiveData;
    }

    public MutableLiveData<BuySecNumInfoResponse> getGetBuySecNumBeanLiveData() {
        return mGetBuySecNumBeanLiveData;
    }

    public MutableLiveData<OwnNumbersResponse> getOwnNumbersResponseLiveData() {
        return mOwnNumbersResponseLiveData;
    }

    public MutableLiveData<RenewalPriceBean> getRenewalPriceBeanLiveData() {
        return mRenewalPriceBeanLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes each listener added in the constructor, so the manager singleton no longer keeps
        // this ViewModel reachable or writes to LiveData that nobody observes.
        SecondNumberManager.getInstance().removeCountryListener(mOnRegionRequestFinishListener);
        SecondNumberManager.getInstance().removeAvailableListener(mOnFinishListener);
        SecondNumberManager.getInstance().removeBuyListener(mOnBuySecNumFinishListener);
        SecondNumberManager.getInstance().removeOwnListener(mOnOwnNumberFinishListener);
        SecondNumberManager.getInstance().removePriceListener(mOnRenewalPriceListener);
    }
}

/*
 * Bridges five SecondNumberManager result streams into LiveData for the UI: available numbers, the
 * outcome of buying a number, allowed countries, owned numbers and the renewal price. Each stream
 * has its own listener, whose callback posts the first result into the matching LiveData. The
 * constructor registers all five listeners on the singleton and onCleared removes the same five.
 * Because postValue is used, manager callbacks may arrive on any thread. The getters return the
 * mutable holders, so callers can also set values themselves.
 */
package com.torneria.freecall.secondnumber.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.torneria.freecall.secondnumber.SecondNumberManager;
import com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.torneria.freecall.secondnumber.bean.AllowCountryBean;
import com.torneria.freecall.secondnumber.bean.response.RenewalPriceBean;
import com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse;

public class SecondNumberViewModel extends AndroidViewModel {

    /**
     * Each listener reaches its LiveData through the getter at call time and ignores any results
     * after the first. The fields below are initialized before the constructor registers anything,
     * so they are never null when a callback fires.
     */
    private MultiResultListener<BuySecNumResultResponse> responseListener = new MultiResultListener<BuySecNumResultResponse>() {
        @Override
        public void KiloTaggingCoalescing(BuySecNumResultResponse... objects) {
            getResponse().postValue(objects[0]);
        }
    };

    private MultiResultListener<BuySecNumInfoResponse> numberListener = new MultiResultListener<BuySecNumInfoResponse>() {
        @Override
        public void KiloTaggingCoalescing(BuySecNumInfoResponse... objects) {
            getNumber().postValue(objects[0]);
        }
    };

    private MultiResultListener<AllowCountryBean> typeListener = new MultiResultListener<AllowCountryBean>() {
        @Override
        public void KiloTaggingCoalescing(AllowCountryBean... objects) {
            getType().postValue(objects[0]);
        }
    };

    private MultiResultListener<OwnNumbersResponse> detailListener = new MultiResultListener<OwnNumbersResponse>() {
        @Override
        public void KiloTaggingCoalescing(OwnNumbersResponse... objects) {
            getDetail().postValue(objects[0]);
        }
    };

    private MultiResultListener<RenewalPriceBean> renewalPriceListener = new MultiResultListener<RenewalPriceBean>() {
        @Override
        public void KiloTaggingCoalescing(RenewalPriceBean... objects) {
            getRenewalPrice().postValue(objects[0]);
        }
    };

    /**
     * These holders have no initial values, so observers receive nothing until the manager first
     * delivers a result.
     */
    private MutableLiveData<BuySecNumInfoResponse> number = new MutableLiveData<>();
    private MutableLiveData<BuySecNumResultResponse> response = new MutableLiveData<>();
    private MutableLiveData<AllowCountryBean> type = new MutableLiveData<>();
    private MutableLiveData<OwnNumbersResponse> detail = new MutableLiveData<>();
    private MutableLiveData<RenewalPriceBean> renewalPrice = new MutableLiveData<>();

    public SecondNumberViewModel(@NonNull Application application) {
        super(application);
        // Registration order does not tie the streams together, because each listener updates only
        // its own LiveData.
        SecondNumberManager.getInstance().addAvailableNumberListener(numberListener);
        SecondNumberManager.getInstance().addBuyListener(responseListener);
        SecondNumberManager.getInstance().addCountryListener(typeListener);
        SecondNumberManager.getInstance().addOwnListener(detailListener);
        SecondNumberManager.getInstance().addPriceListener(renewalPriceListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Each remove call pairs with an add in the constructor. Leaving one out would keep this
        // view model reachable from the singleton, still posting after it is cleared.
        SecondNumberManager.getInstance().removeAvailableListener(numberListener);
        SecondNumberManager.getInstance().removeBuyListener(responseListener);
        SecondNumberManager.getInstance().removeCountryListener(typeListener);
        SecondNumberManager.getInstance().removeOwnListener(detailListener);
        SecondNumberManager.getInstance().removePriceListener(renewalPriceListener);
    }

    public MutableLiveData<AllowCountryBean> getType() {
        return type;
    }

    public MutableLiveData<BuySecNumInfoResponse> getNumber() {
        return number;
    }

    public MutableLiveData<BuySecNumResultResponse> getResponse() {
        return response;
    }

    public MutableLiveData<OwnNumbersResponse> getDetail() {
        return detail;
    }

    public MutableLiveData<RenewalPriceBean> getRenewalPrice() {
        return renewalPrice;
    }


}

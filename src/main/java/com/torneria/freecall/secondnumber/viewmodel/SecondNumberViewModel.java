package com.torneria.freecall.secondnumber.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.v;

import com.torneria.freecall.common.callback.DialCallback;
import com.torneria.freecall.secondnumber.SecondNumberManager;
import com.torneria.freecall.secondnumber.bean.SecondNumberBean;
import com.torneria.freecall.secondnumber.bean.SecondNumberDetailBean;
import com.torneria.freecall.secondnumber.bean.SecondNumberTypeBean;
import com.torneria.freecall.secondnumber.bean.response.RenewalPriceBean;
import com.torneria.freecall.secondnumber.bean.response.SecondNumberResponse;

/**
 * Mirrors five SecondNumberManager streams into one holder per field, and each listener forwards
 * its result to the matching holder.
 */
public class SecondNumberViewModel extends AndroidViewModel {

    /**
     * The listeners are fields so the exact instances added in the constructor can be removed in
     * onCleared. Each reads only objects[0], so a callback with no arguments would throw.
     */
    private DialCallback<SecondNumberResponse> responseListener = new DialCallback<SecondNumberResponse>() {
        @Override
        public void onResult(SecondNumberResponse... objects) {
            // The holder fields are declared below the listeners, but they are set before any
            // callback can run, because registration happens in the constructor after all field
            // initializers.
            getResponse().p(objects[0]);
        }
    };

    private DialCallback<SecondNumberBean> numberListener = new DialCallback<SecondNumberBean>() {
        @Override
        public void onResult(SecondNumberBean... objects) {
            getNumber().p(objects[0]);
        }
    };

    private DialCallback<SecondNumberTypeBean> typeListener = new DialCallback<SecondNumberTypeBean>() {
        @Override
        public void onResult(SecondNumberTypeBean... objects) {
            getType().p(objects[0]);
        }
    };

    private DialCallback<SecondNumberDetailBean> detailListener = new DialCallback<SecondNumberDetailBean>() {
        @Override
        public void onResult(SecondNumberDetailBean... objects) {
            getDetail().p(objects[0]);
        }
    };

    private DialCallback<RenewalPriceBean> renewalPriceListener = new DialCallback<RenewalPriceBean>() {
        @Override
        public void onResult(RenewalPriceBean... objects) {
            getRenewalPrice().p(objects[0]);
        }
    };

    private v<SecondNumberBean> number = new v<>();
    private v<SecondNumberResponse> response = new v<>();
    private v<SecondNumberTypeBean> type = new v<>();
    private v<SecondNumberDetailBean> detail = new v<>();
    private v<RenewalPriceBean> renewalPrice = new v<>();

    public SecondNumberViewModel(@NonNull Application application) {
        super(application);
        // Every add here needs a matching remove with the same instance in onCleared.
        SecondNumberManager.getInstance().addNumberListener(numberListener);
        SecondNumberManager.getInstance().addResponseListener(responseListener);
        SecondNumberManager.getInstance().addTypeListener(typeListener);
        SecondNumberManager.getInstance().addDetailListener(detailListener);
        SecondNumberManager.getInstance().addRenewalPriceListener(renewalPriceListener);
    }

    @Override
    protected void onCleared() {
        // Each listener is removed so the singleton manager no longer refers to this view model
        // once it is cleared.
        super.onCleared();
        SecondNumberManager.getInstance().removeNumberListener(numberListener);
        SecondNumberManager.getInstance().removeResponseListener(responseListener);
        SecondNumberManager.getInstance().removeTypeListener(typeListener);
        SecondNumberManager.getInstance().removeDetailListener(detailListener);
        SecondNumberManager.getInstance().removeRenewalPriceListener(renewalPriceListener);
    }

    public v<SecondNumberTypeBean> getType() {
        return type;
    }

    public v<SecondNumberBean> getNumber() {
        return number;
    }

    public v<SecondNumberResponse> getResponse() {
        return response;
    }

    public v<SecondNumberDetailBean> getDetail() {
        return detail;
    }

    public v<RenewalPriceBean> getRenewalPrice() {
        return renewalPrice;
    }


}

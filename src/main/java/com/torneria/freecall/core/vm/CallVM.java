/*
 * View model that exposes call updates as LiveData. On construction it subscribes to the shared
 * CallStateManager and forwards each notified SipCall into mSipCallLiveData. In onCleared it
 * unsubscribes again. The registration-state and incoming-call holders are created and exposed
 * here, but nothing in this class writes to them.
 */
package com.torneria.freecall.core.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.core.utils.SipCall;

import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnRegStateParam;

public class CallVM extends AndroidViewModel {

    private MutableLiveData<SipCall> mSipCallLiveData = new MutableLiveData<>();
    private MutableLiveData<OnRegStateParam> mRegStateParamLiveData = new MutableLiveData<>();
    private MutableLiveData<OnIncomingCallParam> mOnIncomingCallParamMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<OnIncomingCallParam> getOnIncomingCallParamMutableLiveData() {
        return mOnIncomingCallParamMutableLiveData;
    }

    public LiveData<OnRegStateParam> getRegStateParamLiveData() {
        return mRegStateParamLiveData;
    }

    public LiveData<SipCall> getSipCallLiveData(){
        return mSipCallLiveData;
    }

    private CallStateListener mCallStateListener = new CallStateListener() {
        @Override
        public void onCallStateChanged(SipCall call) {
            // postValue is used because notifications can arrive off the main thread; several
            // posts before delivery collapse to the latest call.
            mSipCallLiveData.postValue(call);
        }
    };

    private CallStateManager mManager;

    public CallVM(@NonNull Application application) {
        super(application);
        mManager = CallStateManager.getInstance();
        mManager.addListener(mCallStateListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this removal the singleton would keep referencing the listener, and through it
        // this view model, after it is cleared.
        mManager.removeListener(mCallStateListener);
    }

}

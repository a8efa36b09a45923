package com.torneria.freecall.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.db.entity.CallRecordEntity;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.core.utils.DestGatherRecovery_2;
import com.torneria.freecall.core.utils.EulerProductPredicates;
import com.torneria.freecall.core.utils.IoEnabledExposures_2;
import com.torneria.freecall.core.utils.SipCall;
import com.torneria.freecall.core.vm.CallVM;
import com.torneria.freecall.databinding.ActivityIncomingCallBinding;
import com.torneria.freecall.record.helper.CallRecordHelper;

import org.pjsip.pjsua2.pjsip_inv_state;

/**
 * The incoming-call screen, opened by the launch_receive_torneria action with the pjsua call id:
 * the caller with receive and decline while ringing, then mute, speaker, hang-up and a timer once
 * the call is confirmed. When the call ends it is saved in the call history (4 answered, 5 declined,
 * 3 missed); a call that ends before it is answered or declined leaves a missed-call notification,
 * whose tap opens this screen with the caller's number (a String extra) to show that missed call.
 */
public class IncomingCallActivity extends CommonActivity implements View.OnClickListener {
    private ActivityIncomingCallBinding binding;
    private SipCall call;
    private boolean confirmed;
    private boolean declined;
    private final long callDate = System.currentTimeMillis();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIncomingCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        call = findCall(getIntent());
        if (call == null) {
            String missedNumber = getIntent().getStringExtra(IoEnabledExposures_2.EXTRA_INCOMING_CALL_ID);
            if (missedNumber == null) {
                finish();
                return;
            }
            binding.incomingNameTv.setText(missedNumber);
            binding.incomingCallStateTv.setText(R.string.second_number_missed_call);
            binding.ringingStateContainer.setVisibility(View.GONE);
            binding.acceptedStateContainer.getRoot().setVisibility(View.GONE);
            binding.incomingCallTimerTv.setVisibility(View.GONE);
            return;
        }
        String name = call.callee;
        if (TextUtils.isEmpty(name)) {
            name = CallDisplayUtils.getRemoteNumber(call);
        }
        binding.incomingNameTv.setText(name);
        binding.ringingStateContainer.setVisibility(View.VISIBLE);
        binding.acceptedStateContainer.getRoot().setVisibility(View.GONE);
        binding.incomingCallTimerTv.setVisibility(View.GONE);

        binding.incomingCallReceiveCallBtn.setOnClickListener(this);
        binding.incomingCallDeclineBtn.setOnClickListener(this);
        binding.acceptedStateContainer.hangupCallBtnImageView.setOnClickListener(this);
        binding.acceptedStateContainer.muteCallBtnImageButton.setOnClickListener(this);
        binding.acceptedStateContainer.speakerCallBtnImageButton.setOnClickListener(this);

        ViewModelProviders.of(this).get(CallVM.class).getSipCallLiveData().observe(this, new Observer<SipCall>() {
            @Override
            public void onChanged(@Nullable SipCall changed) {
                if (changed == call) {
                    onCallStateChanged();
                }
            }
        });
    }

    /**
     * The call id comes as an int extra; the account's current call must carry that id.
     */
    @Nullable
    private static SipCall findCall(@Nullable Intent intent) {
        DestGatherRecovery_2 account = EulerProductPredicates.getInstance().account;
        if (intent == null || account == null) {
            return null;
        }
        int callId = intent.getIntExtra(IoEnabledExposures_2.EXTRA_INCOMING_CALL_ID, -1);
        SipCall current = account.getCurrentCall();
        if (current == null || current.getId() != callId) {
            return null;
        }
        return current;
    }

    private void onCallStateChanged() {
        pjsip_inv_state state;
        try {
            EulerProductPredicates.registerThreadIfNeeded();
            state = call.getInfo().getState();
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
            return;
        }
        if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED && !confirmed) {
            confirmed = true;
            binding.ringingStateContainer.setVisibility(View.GONE);
            binding.acceptedStateContainer.getRoot().setVisibility(View.VISIBLE);
            binding.incomingCallTimerTv.setVisibility(View.VISIBLE);
            binding.incomingCallTimerTv.setBase(SystemClock.elapsedRealtime());
            binding.incomingCallTimerTv.start();
        } else if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            binding.incomingCallTimerTv.stop();
            saveCallRecord(confirmed ? 4 : declined ? 5 : 3);
            if (!confirmed && !declined) {
                IoEnabledExposures_2.launchReceiveByNumber(getApplicationContext(), binding.incomingNameTv.getText().toString());
            }
            finish();
        }
    }

    /**
     * Saves the ended call through the helper the in-call screen uses, the number split by region as
     * an outgoing record holds it, and the cost at the call's credit_rate.
     */
    private void saveCallRecord(final int status) {
        final long duration = call.durationSeconds;
        final long rate = call.creditRate;
        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.NibMinderDecoration(getApplicationContext(),
                binding.incomingNameTv.getText().toString(), new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PhoneNumber>() {
            @Override
            public void onTask(@NonNull com.bribeza.base.AnonWeeklyNeighbour.Task<PhoneNumber> task) {
                PhoneNumber number = task.getResult();
                CallRecordEntity record = new CallRecordEntity();
                record.callDate = callDate;
                record.phoneNumber = number.getNationalNumber();
                record.countryCode = number.getCountryCode();
                record.regionCode = number.getRegionCode();
                record.userName = number.toString();
                record.callDurationInSecond = duration;
                record.spendCredit = CallingInfo.calculateCost(duration, rate);
                record.callStatus = status;
                CallRecordHelper.saveRecord(record);
                CallRecordHelper.trimOldRecords();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.incomingCallReceiveCallBtn) {
            call.accept();
        } else if (v == binding.incomingCallDeclineBtn) {
            declined = true;
            call.decline();
        } else if (v == binding.acceptedStateContainer.hangupCallBtnImageView) {
            CallHelper.hangUp(call);
        } else if (v == binding.acceptedStateContainer.muteCallBtnImageButton) {
            CallHelper.toggleMute(this, v);
        } else if (v == binding.acceptedStateContainer.speakerCallBtnImageButton) {
            CallHelper.toggleSpeaker(this, v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As on the in-call screen, back does not leave a live call (a missed call shown has none).
        return (call != null && keyCode == KeyEvent.KEYCODE_BACK) || super.onKeyDown(keyCode, event);
    }
}

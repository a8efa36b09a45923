/*
 * Runs the screen for one outgoing call. It reads the callee from the launching intent, dials
 * asynchronously, and reacts to call states delivered through the CallVM live data. Those states
 * build a CallRecordEntity, start the on-screen timer and start a ticker that refreshes the
 * callee's local clock and counts down the shown balance. A hang-up, disconnect, error or empty
 * balance ends the call: a CallingInfo is filled with duration and cost and the result screen
 * opens. onDestroy then saves and reports the record and releases the ticker and proximity sensor.
 */
package com.torneria.freecall.call;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.common.report.biz.UacReport;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.call.NibMinderDecoration.CallKeyPairs;
import com.torneria.freecall.call.NibMinderDecoration.TimeZoneTicker;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.db.entity.CallRecordEntity;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.NibMinderDecoration.CallTimeFormatter;
import com.torneria.freecall.common.report.biz.CallDetailReporter;
import com.torneria.freecall.core.utils.EulerProductPredicates;
import com.torneria.freecall.core.utils.SipCall;
import com.torneria.freecall.core.vm.CallVM;
import com.torneria.freecall.record.helper.CallRecordHelper;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.google.common.util.concurrent.FutureCallback;

import java.util.Calendar;


import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.pjsip_inv_state;

public class CallingActivity extends CommonActivity
        implements View.OnClickListener, SensorEventListener {
    private static final String TAG = CallingActivity.class.getSimpleName();
    private Callee           callee;
    private SipCall          sipCall;
    /**
     * Filled by endCall, then read by saveCallRecord and reportCallState during onDestroy;
     * duration stays 0 if endCall never ran.
     */
    private CallingInfo      callingInfo = new CallingInfo();
    private ImageButton      muteButton;
    private ImageButton      speakerButton;
    private Chronometer      timer;
    private TextView         promptText;
    private TextView         countryText;
    private TextView         timeText;
    private TextView         amPmText;
    private TextView         balanceText;
    /**
     * Created lazily by the first handled call state, so it stays null if the call never reaches
     * calling, early or confirmed, and save and report then do nothing.
     */
    private CallRecordEntity callRecord;

    private SensorManager  sensorManager;
    private Sensor         proximitySensor;
    private PowerManager   powerManager;
    private PowerManager.WakeLock proximityWakeLock;
    /**
     * Started once the call is confirmed and stopped and nulled in onDestroy; each tick arrives
     * through timeCallback.
     */
    private TimeZoneTicker rateFetcher = new TimeZoneTicker();
    /**
     * Each tick redraws the callee's clock and takes one unit off the balance shown on screen,
     * hanging up instead of showing a value below 1.
     */
    private TaskCallback<Calendar> timeCallback = new TaskCallback<Calendar>() {
        @Override
        public void onTask(@NonNull Task<Calendar> response) {
            if (CallingActivity.this.isFinishing()) {
                return;
            }

            if (response.getResult() == null) {
                return;
            }

            Calendar calendar = response.getResult();

            timeText.setText(CallTimeFormatter.formatClockTime(calendar));
            amPmText.setText(CallTimeFormatter.formatPlaceholder(calendar));

            if (balanceText != null) {
                // The balance lives only in the TextView text. For example, shown "3" becomes 2
                // and is displayed; at "1" the value becomes 0, which is below 1, so the call is
                // hung up and "1" stays on screen.
                long balance = Long.parseLong(balanceText.getText().toString());

                balance--;

                if (balance < 1) {
                    CallHelper.hangUp(sipCall);
                } else {
                    balanceText.setText(String.valueOf(balance));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUiUtils.setTranslucentStatusBar(getWindow(), true);
        setContentView(R.layout.activity_calling);

        // The callee must be read before anything else, because the dial, the views and the record
        // all read it; the observer is registered before dialing so no state change is missed.
        readCalleeFromIntent();
        observeSipCall();
        setupAudio();
        CallHelper.makeCallAsync(callee, new FutureCallback<SipCall>() {
            @Override
            public void onSuccess(SipCall call) {
                // sipCall is only set here, asynchronously, so it stays null until dialing
                // succeeds. A failed dial hands back null and ends the call like a failure.
                sipCall = call;
                if (call == null) {
                    endCall(0);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                endCall(0);
            }
        });
        // Runs after the dial starts, so the views are bound while the call is still being placed;
        // it leaves them unbound if the callee is missing or invalid.
        setupCalleeViews();
        initSensors();
        UacReport.reportMakeCall(getApplicationContext());
    }

    /**
     * Leaves callee null when there is no intent or no extras, which makes setupCalleeViews return
     * early.
     */
    private void readCalleeFromIntent() {
        final Intent intent = getIntent();

        if (intent == null) {
            return;
        }

        if (intent.getExtras() == null) {
            return;
        }

        callee = intent.getExtras().getParcelable("extra_name_for_callee");
    }

    private void setupCalleeViews() {
        if (callee == null) {
            return;
        }

        if (!callee.isValid()) {
            return;
        }

        muteButton         = findViewById(R.id.mute_call_btn_imageButton);
        speakerButton      = findViewById(R.id.speaker_call_btn_imageButton);

        muteButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);

        findViewById(R.id.hangup_call_btn_imageView).setOnClickListener(this);

        timer = findViewById(R.id.timer_state_calling_textView);
        timer.setVisibility(View.GONE);
        promptText = findViewById(R.id.prompt_calling_textView);
        promptText.setVisibility(View.VISIBLE);

        final TextView nameText = findViewById(R.id.name_calling_textView);
        final String name = callee.contact.name;

        // Shown name falls back from contact name to nickname to the phone number string; if all
        // are empty the view keeps its layout text.
        if (TextUtils.isEmpty(name)) {
            String nickname = callee.info.getNickname();

            if (!TextUtils.isEmpty(nickname)) {
                nameText.setText(nickname);
            } else {
                String numberText = callee.contact.phoneNumber.toString();

                 if (!TextUtils.isEmpty(numberText)) {
                     nameText.setText(numberText);
                 }
            }
        } else {
            nameText.setText(name);
        }

        countryText = findViewById(R.id.country_calling_textView);
        // The country name arrives asynchronously and is shown only on success with a non-empty
        // name.
        RegionManager.NibMinderDecoration(this).DestGatherRecovery(callee.contact.phoneNumber.getRegionCode(), new TaskCallback<Country>() {
            @Override
            public void onTask(@NonNull Task<Country> response) {
                if (!response.isSuccessful()) {
                    return;
                }

                Country country = response.getResult();

                if (country != null && !TextUtils.isEmpty(country.getName())) {
                    countryText.setText(country.getName());
                }
            }
        });

        String countryCode = callee.contact.phoneNumber.getRegionCode();

        ImageView countryImageView = findViewById(R.id.country_calling_imageView);
        FlagImageLoader.loadFlag(getApplicationContext(), countryCode, countryImageView);

        TextView rateText = findViewById(R.id.rate_calling_textView);
        // Only the text half of the pair is shown here; calculateCost uses the numeric half as the
        // per-minute rate.
        Pair<Long, String> rate = CallKeyPairs.buildKeyPairFirst(callee.info);

        if (!(rate == null || TextUtils.isEmpty(rate.second))) {
            rateText.setText(rate.second);
        }

        balanceText = findViewById(R.id.balance_calling_textView);
        // This text is what timeCallback later parses as a long and counts down.
        Pair<Long, String> balance = CallKeyPairs.buildKeyPairSecond(callee.info);

        if (!(balance == null || TextUtils.isEmpty(balance.second))) {
            balanceText.setText(balance.second);
        }

        timeText = findViewById(R.id.time_calling_textView);
        amPmText = findViewById(R.id.amOrPm_calling_textView);

        // Sets the initial clock for the callee's time zone; the ticker refreshes it once the call
        // is confirmed.
        Calendar calendar = com.torneria.freecall.common.util.TimeUtils.calendarForTimeZone(callee.info.getTimezone());

        timeText.setText(CallTimeFormatter.formatClockTime(calendar));
        amPmText.setText(CallTimeFormatter.formatPlaceholder(calendar));
    }

    private void observeSipCall() {
        // Observed with the activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        ViewModelProviders.of(this).get(CallVM.class).getSipCallLiveData().observe(this, new Observer<SipCall>() {
            @Override
            public void onChanged(@Nullable SipCall phoneCall) {
                onCallStateChanged(phoneCall);
            }
        });
    }

    /**
     * Hangs up, records duration and cost for the result screen, then finishes; onDestroy still
     * runs afterwards and saves the record.
     */
    private void endCall(long duration) {
        hangUp();
        callingInfo.duration = duration;
        callingInfo.cost     = calculateCost(duration);
        CallHelper.startCallResult(this, callee, callingInfo);
        finish();
    }

    private void onCallStateChanged(SipCall call) {
        // Read before the try block so the catch can still end the call with this duration.
        long _duration = call.durationSeconds;
        EulerProductPredicates.registerThreadIfNeeded();

        try {
            CallInfo callInfo = call.getInfo();
            pjsip_inv_state state = callInfo.getState();
            callInfo.getStateText();

            // Record states: 0 = calling, 1 = confirmed, 2 = early (ringing)
            if (state == pjsip_inv_state.PJSIP_INV_STATE_CALLING) {
                updateRecordState(0);
            } else if (state == pjsip_inv_state.PJSIP_INV_STATE_INCOMING) {
                // Not to handle this situation
            } else if (state == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
                updateRecordState(2);
            } else if (state == pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
                // Not to handle this situation
            } else if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                // The timezone value, not a phone number, is what the ticker is started with.
                final String phone = callee.info.getTimezone();
                rateFetcher.start(phone, timeCallback);
                // Blocks the observer's thread for 150 ms before the timer becomes visible.
                SystemClock.sleep(150);
                startTimer();
                updateRecordState(1);
            } else if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                String msg = "Call disconnected: " + callInfo.getLastReason();
                endCall(_duration);
            } else {
                // Any state not listed above, for example a null-free but unexpected value, is
                // only shown as a toast and changes no record.
                ToastHelper.showShortToast(this, false, "call state is " + state);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            endCall(_duration);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        switch (id) {
            case R.id.hangup_call_btn_imageView:
                hangUp();
                break;

            case R.id.mute_call_btn_imageButton:
                CallHelper.toggleMute(this, muteButton);
                break;

            case R.id.speaker_call_btn_imageButton:
                CallHelper.toggleSpeaker(this, speakerButton);
                break;

            default:
                break;
        }
    }

    private void hangUp() {
        if (sipCall == null) {
            ToastHelper.showShortToast(this, false, "SipCall object is null!");
        }

        CallHelper.hangUp(sipCall);
    }

    /**
     * Puts audio in communication mode with the mic unmuted and the earpiece (not speaker) active;
     * failures are printed and ignored so the screen still opens.
     */
    private void setupAudio() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMicrophoneMute(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // hangUp comes first, and saveCallRecord must run before stopTimer because it may read the
        // chronometer text, which stopTimer makes unreachable by nulling timer.
        super.onDestroy();

        hangUp();
        saveCallRecord();
        stopTimer();
        reportCallState();
        releaseRateFetcher();
        releaseSensors();
    }
    private void reportCallState() {
        if (callee == null || callingInfo == null) {
            return;
        }

        if (callRecord == null) {
            return;
        }

        // Defaults to the disconnected action for any status outside 0, 1 and 2.
        String action = "ud_call_state_action_disconnected";

        switch (callRecord.callStatus) {
            case 0:
                action = "ud_call_state_action_disconnected";
                break;
            case 2:
                action = "ud_call_state_action_confirm_disconnected";
                break;
            case 1:
                action = "ud_call_state_action_connected";
                break;
            default: break;
        }

        // The last value is 1 when the stored HD-line switch is on, else 0.
        CallDetailReporter.logCallDetail(
                this,
                action,
                callingInfo.duration,
                RegionManager.NibMinderDecoration(this).getCurrentRegionCode(),
                callee.contact.phoneNumber.getRegionCode(),
                com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean("sp_key_call_key_for_hd_line_switch", false) ? 1 : 0
        );
    }

    private void saveCallRecord() {
        if (callRecord == null) {
            return;
        }

        // A positive duration from endCall wins; otherwise the duration is recovered by parsing
        // the chronometer's shown text.
        if (callingInfo.duration > 0L) {
            callRecord.callDurationInSecond = callingInfo.duration;
        } else {
            callRecord.callDurationInSecond = getElapsedSeconds();
        }

        callRecord.spendCredit = calculateCost(callRecord.callDurationInSecond);

        CallRecordHelper.saveRecord(callRecord);
        CallRecordHelper.trimOldRecords();
    }

    /**
     * Returns 0 when the timer was never bound or is already stopped.
     */
    private long getElapsedSeconds() {
        long seconds = 0L;
        if (timer != null) {
            String timeStr = timer.getText().toString();
            seconds = CallTimeFormatter.parseDurationSeconds(timeStr);
        }

        return seconds;
    }

    private void stopTimer() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }

    /**
     * Only the first call creates the record, so callDate is the time of the first handled state;
     * later calls just overwrite callStatus.
     */
    private void updateRecordState(int state) {
        if (callee.contact.phoneNumber == null) {
            return;
        }

        if (callRecord == null) {
            callRecord             = new CallRecordEntity();
            callRecord.callDate    = System.currentTimeMillis();
            callRecord.phoneNumber = callee.contact.phoneNumber.getNationalNumber();
            callRecord.countryCode = callee.contact.phoneNumber.getCountryCode();
            callRecord.regionCode  = callee.contact.phoneNumber.getRegionCode();

            if (TextUtils.isEmpty(callee.info.getNickname())) {
                callRecord.userName = callee.contact.phoneNumber.toString();
            } else {
                callRecord.userName = callee.info.getNickname();
            }

            callRecord.contactName = callee.contact.name;
        }

        callRecord.callStatus = state;
    }

    /**
     * Returns 0 when there is no callee or no rate; otherwise charges whole minutes at the rate
     * from CallKeyPairs.
     */
    private long calculateCost(long duration) {
        if (callee != null) {
            Pair<Long, String> rate = CallKeyPairs.buildKeyPairFirst(callee.info);

            if (rate != null) {
                return CallingInfo.calculateCost(duration, rate.first);
            }
        }

        return 0L;
    }

    /**
     * Needs setupCalleeViews to have bound timer and promptText; the base is reset so counting
     * starts from the confirmed moment.
     */
    private void startTimer() {
        timer.setVisibility(View.VISIBLE);
        promptText.setVisibility(View.GONE);
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    /**
     * The proximity wake lock is created here but only acquired from onSensorChanged.
     */
    private void initSensors() {
        sensorManager  = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        powerManager   = (PowerManager) getSystemService(Context.POWER_SERVICE);
        proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void releaseRateFetcher() {
        rateFetcher.stop();
        // Nulled after stopping, so this must run only once per activity.
        rateFetcher = null;
    }

    private void releaseSensors() {
        sensorManager.unregisterListener(this);

        if (proximityWakeLock.isHeld()) {
            proximityWakeLock.release();
        }

        proximitySensor   = null;
        powerManager      = null;
        proximityWakeLock = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed so the call screen cannot be left with the back key; every other
            // key returns false without calling super.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float distance = event.values[0];
        // A distance of 0 means something is near the sensor, so the wake lock is acquired to turn
        // the screen off; any other reading releases it, and the null checks cover readings after
        // releaseSensors.
        if (distance == 0) {
            if (proximityWakeLock != null && !proximityWakeLock.isHeld()) {
                proximityWakeLock.acquire();
            }
        } else {
            if (proximityWakeLock != null && proximityWakeLock.isHeld()) {
                proximityWakeLock.release();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //ignore
    }
}

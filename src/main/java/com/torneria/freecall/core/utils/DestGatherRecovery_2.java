/*
 * Keeps track of the SIP calls of one PJSUA2 account and reacts to that account's callbacks. An
 * incoming call arrives through onIncomingCall, is wrapped in a SipCall, stored in a SparseArray
 * keyed by call id and kept as the current call before the receive screen is launched. Outgoing
 * calls are built by createOutgoingCall and stored later through addOutgoingCall, and removeCall
 * drops either kind by id. Registration state changes go to SipRegistrar on a background executor,
 * and createBuddy builds presence buddies on the server that SipRegistrar reports.
 */
package com.torneria.freecall.core.utils;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.bribeza.base.app.BaseApplication;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.BuddyConfig;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnInstantMessageParam;
import org.pjsip.pjsua2.OnRegStartedParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.pjsip_status_code;

public class DestGatherRecovery_2 extends Account {
    /**
     * Live calls keyed by PJSUA2 call id; a second call put under an id already present replaces
     * the first, and a lookup of an unknown id returns null.
     */
    private SparseArray<SipCall> calls = new SparseArray<>();
    private SipCall currentCall;
    public static final String TAG = "DestGatherRecovery";

    private SipCall getCall(int callId) {
        return this.calls.get(callId);
    }

    /**
     * Removes by the call's own id; an id that is not stored leaves the map unchanged.
     */
    public void removeCall(SipCall call) {
        this.calls.remove(call.getId());

        Logger.SizeSwahiliIncorrect(TAG, "Removing call with ID: " + call.getId());
    }

    @Nullable
    public BuddyPresence createBuddy(PhoneNumber CallerNumber, boolean useTls) {
        // A missing number gives null, as a failed creation further down also does.
        if (CallerNumber == null) {
            return null;
        }
        BuddyConfig cfg = new BuddyConfig();
        // URI is "sip:00" + full number + "@" + server + ":" + port, so number 123 on port P gives
        // sip:00123@<server>:P; useTls only chooses the port.
        cfg.setUri("sip:00" +
                CallerNumber.getFullNumber() + "@" +
                SipRegistrar.getServerIp() + ":" +
                com.torneria.freecall.core.IoEnabledExposures.SipConfig.getPort(useTls));
        cfg.setSubscribe(false);
        BuddyPresence bud = null;
        BuddyPresence tempBud = new BuddyPresence();
        try {
            tempBud.create(this, cfg);
            // Passes the false set just above, so no presence subscription is started.
            tempBud.subscribePresence(cfg.getSubscribe());
            tempBud.phoneNumber = CallerNumber;
            tempBud.buddyConfig = cfg;
            bud = tempBud;
        } catch (Throwable e) {
            e.printStackTrace();
            // Frees the native buddy that create may have partly built; bud stays null, so null is
            // returned.
            tempBud.delete();
        }

        return bud;
    }

    public SipCall createIncomingCall(OnIncomingCallParam prm) {
        int callId = prm.getCallId();
        // SipCall receives the raw text of the whole incoming SIP message here, not a parsed
        // number.
        String CallerNumber = prm.getRdata().getWholeMsg();
        SipCall call = new SipCall(this, callId, CallerNumber);
        this.calls.put(callId, call);

        Logger.SizeSwahiliIncorrect(TAG, "Added incoming call with ID " + callId);

        return call;
    }

    public void addOutgoingCall(SipCall call) {
        this.calls.put(call.getId(), call);

        Logger.SizeSwahiliIncorrect(TAG, "New outgoing call with ID: " + call.getId());
    }

    public SparseArray<SipCall> getCalls() {
        return this.calls;
    }

    /**
     * The new call is not put into calls; addOutgoingCall stores it under its id afterwards.
     */
    public SipCall createOutgoingCall() {
        return new SipCall(this);
    }

    public SipCall getCurrentCall() {
        return this.currentCall;
    }

    @Override
    public void onIncomingCall(OnIncomingCallParam prm) {
        Logger.AnonWeeklyNeighbour("======== Incoming call ======== ");
        // The call is stored in calls before the receive screen starts, so the screen can find it
        // by the id passed along.
        this.currentCall = this.createIncomingCall(prm);
        IoEnabledExposures_2.launchReceiveById(BaseApplication.Companion.KiloTaggingCoalescing(), prm.getCallId());

    }

    @Override
    public void onInstantMessage(OnInstantMessageParam prm) {
        Logger.AnonWeeklyNeighbour("======== Incoming pager ======== ");
        Logger.AnonWeeklyNeighbour("From     : " + prm.getFromUri());
        Logger.AnonWeeklyNeighbour("To       : " + prm.getToUri());
        Logger.AnonWeeklyNeighbour("Contact  : " + prm.getContactUri());
        Logger.AnonWeeklyNeighbour("Mimetype : " + prm.getContentType());
        Logger.AnonWeeklyNeighbour("Body     : " + prm.getMsgBody());
    }

    @Override
    public void onRegStarted(OnRegStartedParam prm) {
        super.onRegStarted(prm);
    }

    @Override
    public void onRegState(OnRegStateParam prm) {
        // Values are read on the callback thread so the executor task carries only plain copies
        // and never touches prm after the callback returns.
        final pjsip_status_code code = prm.getCode();
        final String reason = prm.getReason();
        final int expire = prm.getExpiration();
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {

            @Override
            public void run() {
                SipRegistrar.onRegistrationState(code, reason, expire);
            }
        });
    }
}

package com.torneria.freecall.core.utils;

import android.text.TextUtils;

import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.torneria.freecall.core.vm.CallStateManager;

import org.pjsip.pjsua2.AudDevManager;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.Media;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_role_e;
import org.pjsip.pjsua2.pjsip_status_code;
import org.pjsip.pjsua2.pjsua_call_media_status;

public class SipCall extends Call {
    private DestGatherRecovery_2 account;
    private static String TAG = "AnonWeeklyNeighbour";
    public SipCall(DestGatherRecovery_2 acc, int call_id) {
        super(acc, call_id);
        this.account = acc;
    }

    public SipCall(DestGatherRecovery_2 acc) {
        super(acc);
        this.account = acc;
    }

    // Reads the call details from the headers of the incoming SIP message
    public SipCall(DestGatherRecovery_2 acc, int call_id, String sipRxDataWholeMsg) {
        super(acc, call_id);
        this.account = acc;
        try {
            callee = extractHeaderValue(sipRxDataWholeMsg, "callee");
            creditRate = Long.valueOf(extractHeaderValue(sipRxDataWholeMsg, "credit_rate"));
            affordSeconds = Long.valueOf(extractHeaderValue(sipRxDataWholeMsg, "afford_seconds"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hangupCall() {
        EulerProductPredicates.registerThreadIfNeeded();
        CallOpParam prm = new CallOpParam();
        prm.setStatusCode(pjsip_status_code.PJSIP_SC_DECLINE);
        try {
            hangup(prm);
        } catch (Throwable e) {
            e.printStackTrace();
            System.out.print(e);
        }
    }

    @Override
    public void onCallMediaState(OnCallMediaStateParam prm) {
        CallInfo ci;
        try {
            ci = getInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.PickSpecialBaselines(TAG, "onCallMediaState: error while getting call info", e);
            return;
        }
        for (long i = 0; i < ci.getMedia().size(); i++) {
            Media media = getMedia(i);
            CallMediaInfo cmi = ci.getMedia().get((int) i);
            if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO && media != null && cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                AudioMedia audioMedia = AudioMedia.typecastFromMedia(media);
                try {
                    AudDevManager mgr = EulerProductPredicates.getInstance().endpoint.audDevManager();
                    try {
                        audioMedia.adjustRxLevel(1.5f);
                        audioMedia.adjustTxLevel(1.5f);
                    } catch (Exception e) {
                        Logger.PickSpecialBaselines(TAG, "Error while adjusting levels", e);
                    }
                    audioMedia.startTransmit(mgr.getPlaybackDevMedia());
                    mgr.getCaptureDevMedia().startTransmit(audioMedia);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger.PickSpecialBaselines(TAG, "Error while connecting audio media to sound device", e);
                }
            }
        }
    }

    public void decline() {
        EulerProductPredicates.registerThreadIfNeeded();
        CallOpParam prm = new CallOpParam();
        prm.setStatusCode(pjsip_status_code.PJSIP_SC_DECLINE);
        try {
            answer(prm);
        } catch (Throwable e) {
            e.printStackTrace();
            System.out.print(e);
            Logger.NibMinderDecoration(TAG, "Failed to decline incoming call", e.getMessage());
        }
    }

    public String extractHeaderValue(String sipRxDataWholeMsg, String headerKey){
        String resultValue = "";
        if(TextUtils.isEmpty(sipRxDataWholeMsg) || TextUtils.isEmpty(headerKey)){
            return resultValue;
        }
        try{
            String[] headerParse1 = sipRxDataWholeMsg.split(headerKey + ":");
            String[] headerParse2 = headerParse1[1].split("\n");
            resultValue = headerParse2[0].trim();
        }catch (Throwable e){
            e.printStackTrace();
        }
        return resultValue;
    }

    public void accept() {
        EulerProductPredicates.registerThreadIfNeeded();
        try {
            // Autoanswer call with 180/Ringing
            CallOpParam prm = new CallOpParam();
            prm.setStatusCode(pjsip_status_code.PJSIP_SC_RINGING);
            CallSetting opt = new CallSetting();
            opt.setAudioCount(1);
            prm.setOpt(opt);
            this.answer(prm);
            Logger.KiloTaggingCoalescing(TAG, "Sending 180 ringing");

            CallOpParam prm2 = new CallOpParam();
            prm2.setStatusCode(pjsip_status_code.PJSIP_SC_OK);
            CallSetting opt2 = new CallSetting();
            opt2.setAudioCount(1);
            prm2.setOpt(opt2);
            this.answer(prm2);
        } catch (Throwable e) {
            e.printStackTrace();
            System.out.print(e);
            Logger.IoEnabledExposures(TAG, "Failed to accept incoming call. " + e.getMessage());
        }
    }

    private long confirmedTimeMillis = 0;
    public long durationSeconds = 0;
    public String callee;
    public long  creditRate;
    public long affordSeconds;
    @Override
    public void onCallState(OnCallStateParam prm) {
        try {
            CallInfo ci = getInfo();
            int callId = (int) ci.getId();
            pjsip_inv_state state = ci.getState();
            boolean incoming = ci.getRole() == pjsip_role_e.PJSIP_ROLE_UAC;
            incoming = ci.getRole() == pjsip_role_e.PJSIP_ROLE_UAS;

            if (state == pjsip_inv_state.PJSIP_INV_STATE_CALLING) {
                this.account.addOutgoingCall(this);
            } else if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                if(confirmedTimeMillis > 0){
                    durationSeconds = Math.round((System.currentTimeMillis() - confirmedTimeMillis) / 1000.0);
                }
                this.account.removeCall(this);
                EulerProductPredicates.getInstance().endpoint.utilLogWrite(3, "SipCall", this.dump(true, ""));
            }else if(state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED){
                confirmedTimeMillis = System.currentTimeMillis();
            }

            pjsip_status_code statusCode = ci.getLastStatusCode();
            if(statusCode.swigValue() > pjsip_status_code.PJSIP_SC_OK.swigValue()) {
                String error = "Call Failed! Code = " + statusCode.swigValue() + ". Reason: " + ci.getLastReason();
            }

            CallStateManager.getInstance().notifyCallState(this);

            Logger.SizeSwahiliIncorrect(TAG, this + " current call state is "+state.toString());

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs calls end to end through the app's own activities, fragments and SIP classes, against
 * StubServer and the SipDevice class of the pjsua2 package. Before each test, StubServer is
 * started, the microphone permission is granted and a user is signed in. Most call tests register
 * first. They then host CallFragment or RecordFragment in a bare BaseActivity and follow the
 * started intents into CallingActivity, CallResultActivity or IncomingCallActivity. Saved call
 * records are read back from the database and the history lists. tearDown restores SipDevice's
 * statuses and drains SIP work that is still queued, because some tests change these shared static
 * values.
 */
package com.torneria.freecall.call;

import static com.torneria.freecall.stubserver.SignedInVisitor.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.base.BaseActivity;
import com.bribeza.base.permission.PermissionLiveData;
import com.torneria.freecall.R;
import com.torneria.freecall.call.result.CallResultActivity;
import com.torneria.freecall.contact.AddContactActivity;
import com.torneria.freecall.common.db.DatabaseManager;
import com.torneria.freecall.common.db.entity.CallRecordEntity;
import com.torneria.freecall.core.utils.EulerProductPredicates;
import com.torneria.freecall.core.utils.SipCall;
import com.torneria.freecall.core.utils.SipRegistrar;
import com.torneria.freecall.record.RecordFragment;
import com.torneria.freecall.record.helper.CallRecordHelper;
import com.torneria.freecall.start.ControlsShowTest;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua2.SipDevice;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_status_code;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Calls through the app's own classes: SIP registration against the sip_server list of the stand-in
 * server (the pjsua2 stand-in is the far side), the dial pad of the call tab, the call-confirm dialog with
 * the callee rate from call/callee_rate (and the microphone prompt of a first call), the in-call screen,
 * the result screen, incoming calls (answered, missed) and the call history.
 */
@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {

    /**
     * The test application; its shadow is used to grant or deny permissions and to read started
     * activities.
     */
    private Application app;

    @BeforeClass
    public static void startServer() {
        // setUp calls start again before each test. One test also uses the server object that
        // start returns, to reach the wallets.
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Granted by default so dialing skips the prompt; the first-call test denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The signed-in user is needed for registration, and its uid is used to find the wallet in
        // the no-credit test.
        SignedInVisitor.signIn();
    }

    @After
    public void tearDown() throws Exception {
        // Only the refused-registration test changes this status, but the value is static, so it
        // is reset for every test.
        SipDevice.registrationStatus = pjsip_status_code.PJSIP_SC_OK;
        SipDevice.outgoingCallStatus = pjsip_status_code.PJSIP_SC_OK;
        // SIP work still queued delivers its results within this test: a result the registrar posts as
        // the test ends is dropped with the main looper's queue, and its LiveData then takes no later post.
        SipDevice.flush();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Registers the signed-in user through the app's start of the account service (sip_server). */
    private static void register() throws Exception {
        // Cleared so the wait below sees this registration's value rather than a 1 left over from
        // an earlier registration.
        SipRegistrar.registrationResult.setValue(null);
        EulerProductPredicates.getInstance().initAccountService();
        // 1 is the registered value here; a refused registration produces 3 instead.
        waitFor(() -> Integer.valueOf(1).equals(SipRegistrar.registrationResult.getValue()));
    }

    /** The call tab hosted in an activity, as Home hosts it. */
    private static CallFragment showCallTab(ActivityController<BaseActivity> controller) {
        CallFragment fragment = new CallFragment();
        // commitNow attaches the fragment synchronously, so its view exists when this returns; the
        // idle then runs what it posted.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void dial(View dialPad, String digits) {
        // Each key is found by a tag equal to its digit, so "98" clicks the views tagged "9" and
        // then "8".
        for (char c : digits.toCharArray()) {
            dialPad.findViewWithTag(String.valueOf(c)).performClick();
        }
        dialPad.findViewById(R.id.enter_call_linearLayout).performClick();
    }

    /** Dials from the call tab's dial pad with the region chosen, and returns the confirm dialog's view. */
    private static View dialToConfirm(ActivityController<BaseActivity> home, String region, String digits) throws Exception {
        // Stored before the tab is built so the dial uses this region. For example, IN with
        // 9876543210 later dials a URI starting with sip:0091.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_call_user_select_region_code", region);
        CallFragment tab = showCallTab(home);
        dial(tab.getView(), digits);
        // The dialog is added asynchronously, so the wait is for the fragment first and then for
        // its view's loaded state.
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("call_confirm_dialog_show_tag") != null);
        View dialog = home.get().getSupportFragmentManager().findFragmentByTag("call_confirm_dialog_show_tag").getView();
        waitFor(() -> dialog.findViewById(R.id.load_success_call_confirm_linearLayout).getVisibility() == View.VISIBLE);
        return dialog;
    }

    /**
     * Drains every started intent and keeps the last one matching the class. Any other intents are
     * discarded, so a later call cannot see them.
     */
    private static Intent nextActivity(Class<?> cls) throws Exception {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowApp.getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The name a history row shows, bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static String rowName(RecyclerView list, int position) {
        // A fresh holder is created and bound for the position, so this works for rows that have
        // not been laid out yet.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((android.widget.TextView) holder.itemView.findViewById(R.id.username_record_textView)).getText().toString();
    }

    /**
     * Matches on the stored national number: an incoming 12025550123 is found as 2025550123.
     * Returns null when there is no match, so waitFor keeps polling.
     */
    private static CallRecordEntity savedRecordOf(long number) {
        try {
            // The oldest 100 records are read on a common-pool thread and then filtered on the
            // test thread.
            return java.util.concurrent.CompletableFuture.supplyAsync(
                    () -> DatabaseManager.getInstance().getCallRecordDao().getOldestRecords(100)).get().stream()
                    .filter(r -> r.phoneNumber == number).findFirst().orElse(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The receive screen the app opened (its launch_receive action, as the manifest resolves it). */
    private IncomingCallActivity openReceiveScreen(Intent intent) {
        assertNotNull(intent);
        // The receive screen is opened by action, not by class, so the action string itself is
        // checked.
        assertEquals("com.torneria.freecall.launch_receive_torneria", intent.getAction());
        android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(IncomingCallActivity.class.getName(), target.activityInfo.name);
        // The intent gets the resolved class so Robolectric builds exactly the activity the
        // manifest picked.
        intent.setClassName(app, target.activityInfo.name);
        return Robolectric.buildActivity(IncomingCallActivity.class, intent).setup().get();
    }

    /** Offers an incoming call from the number and opens the receive screen it starts. */
    private IncomingCallActivity ringFrom(String number) throws Exception {
        // The caller's number appears as the display name and inside a 00-prefixed SIP URI; the
        // extra strings are header values sent with the offer.
        SipDevice.offerIncomingCall(EulerProductPredicates.getInstance().account,
                "\"" + number + "\" <sip:00" + number + "@127.0.0.1>", "callee: " + number, "credit_rate: 1", "afford_seconds: 600");
        // Runs the queued SIP callbacks so the app has started its receive screen before the
        // intents are read.
        SipDevice.flush();
        Intent intent = null;
        ShadowApplication shadowApp = shadowOf(app);
        // The last started intent is taken as the receive screen's intent.
        for (Intent next; (next = shadowApp.getNextStartedActivity()) != null; ) {
            intent = next;
        }
        return openReceiveScreen(intent);
    }

    /**
     * Wraps getInfo's checked exception so the call can be used inside a waitFor lambda.
     */
    private static pjsip_inv_state stateOf(SipCall call) {
        try {
            return call.getInfo().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void dialPadCallGoesThroughConfirmToTheCallScreenAndResultAndIsListed() throws Exception {
        register();
        ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup();
        // IN plus 9876543210 must reach a clickable confirm button, so the rate and the credit
        // both loaded.
        View confirmButton = dialToConfirm(home, "IN", "9876543210").findViewById(R.id.confirm_call_confirm_relativeLayout);
        assertTrue(confirmButton.isClickable());
        confirmButton.performClick();

        Intent callIntent = nextActivity(CallingActivity.class);
        ActivityController<CallingActivity> calling = Robolectric.buildActivity(CallingActivity.class, callIntent).setup();
        View timer = calling.get().findViewById(R.id.timer_state_calling_textView);
        // The visible timer marks the call as connected on the calling screen.
        waitFor(() -> timer.getVisibility() == View.VISIBLE);
        // "00", then country code 91, then the national number, at the local host; the port after
        // the colon is not checked.
        assertTrue(SipDevice.lastDialedUri, SipDevice.lastDialedUri.startsWith("sip:00919876543210@127.0.0.1:"));

        calling.get().findViewById(R.id.hangup_call_btn_imageView).performClick();
        Intent resultIntent = nextActivity(CallResultActivity.class);
        // The calling screen finishes when the result screen opens; destroying it ends its
        // lifecycle before the next screen is built.
        assertTrue(calling.get().isFinishing());
        calling.destroy();
        CallResultActivity result = Robolectric.buildActivity(CallResultActivity.class, resultIntent).setup().get();
        // the summary's add-contact image opens the new-contact form with the number
        result.findViewById(R.id.add_contact_call_result_imageView).performClick();
        // The extra holds only the national digits; the -1 default makes a missing extra fail the
        // assertion.
        assertEquals(9876543210L, nextActivity(AddContactActivity.class).getLongExtra("NationalNumber", -1));

        CallRecordEntity[] saved = new CallRecordEntity[1];
        waitFor(() -> (saved[0] = savedRecordOf(9876543210L)) != null);
        // An outgoing call that was hung up after connecting is saved with status 1.
        assertEquals(1, saved[0].callStatus);
        // The call tab was added to the content container, so it is the fragment found there.
        CallFragment tab = (CallFragment) home.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        RecyclerView history = tab.getView().findViewById(R.id.record_record_recyclerView);
        // The saved record's name must appear in the tab's own history list, not only in the
        // database.
        waitFor(() -> java.util.stream.IntStream.range(0, history.getAdapter().getItemCount())
                .anyMatch(i -> saved[0].userName.equals(rowName(history, i))));
    }

    @Test
    public void aFirstCallAsksForTheMicrophoneAndOpensTheCallScreenOnceGranted() throws Exception {
        // The permission is denied here so the first call must prompt for it.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // A fresh process: no grant published yet.
        PermissionLiveData.getInstance().getLiveData().setValue(0);
        register();
        ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup();
        dialToConfirm(home, "US", "2025550123").findViewById(R.id.confirm_call_confirm_relativeLayout).performClick();
        waitFor(() -> shadowOf(home.get()).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest prompt = shadowOf(home.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, prompt.requestedPermissions);
        // Before the grant, no started intent may target the calling screen; this loop also drains
        // those intents.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent() != null && CallingActivity.class.getName().equals(next.getComponent().getClassName()));
        }

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not deliver permission results, so the result is passed to the activity
        // by hand.
        home.get().onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        nextActivity(CallingActivity.class);
        // Once the call has started, the confirm dialog must be gone.
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("call_confirm_dialog_show_tag") == null);
    }

    @Test
    public void aRegionWithoutARateIsToldAsUnsupported() throws Exception {
        // FR with 612345678 gets no rate, so the dial ends in the error toast rather than the
        // confirm dialog; registration is not needed.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_call_user_select_region_code", "FR");
        ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup();
        dial(showCallTab(home).getView(), "612345678");
        // The toast uses a custom view, so its text is read from the content text view inside it.
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && app.getString(R.string.dialog_call_confirm_error_27).equals(
                ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.content_toast_textView)).getText().toString()));
    }

    @Test
    public void anInvalidNumberIsRefusedAtTheDialPad() throws Exception {
        ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup();
        CallFragment tab = showCallTab(home);

        // "*12#" fails the number check, so the input shows the error and no confirm dialog
        // appears.
        dial(tab.getView(), "*12#");
        EditText input = tab.getView().findViewById(R.id.et_number_input_view);
        assertEquals(app.getString(R.string.activity_call_invalid_phone_number), String.valueOf(input.getError()));
        // Runs any posted work before checking that no dialog was added.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag("call_confirm_dialog_show_tag"));
    }

    @Test
    public void theConfirmDialogsEditButtonHandsTheNumberBackToTheShownDialPad() throws Exception {
        ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup();
        View dialog = dialToConfirm(home, "IN", "9876543210");
        View tab = home.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        // call_dial_btn is clicked to switch the dial pad before the edit button hands the number
        // back.
        tab.findViewById(R.id.call_dial_btn).performClick();
        EditText input = tab.findViewById(R.id.et_number_input_view);
        // The input is cleared so the text seen after editing can only come from the dialog.
        input.setText("");
        String shown = ((android.widget.TextView) dialog.findViewById(R.id.phone_number_call_confirm_textView)).getText().toString();

        dialog.findViewById(R.id.edit_phone_call_confirm_imageView).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.call_dial_pad_container).getVisibility());
        assertEquals(shown, input.getText().toString());
    }

    @Test
    public void aRefusedRegistrationReachesTheRegistrarsLiveDataAndSignsOut() throws Exception {
        // An unauthorized registration must set the registrar's result to 3 and leave no signed-in
        // user; tearDown restores the status.
        SipDevice.registrationStatus = pjsip_status_code.PJSIP_SC_UNAUTHORIZED;
        SipRegistrar.registrationResult.setValue(null);
        EulerProductPredicates.getInstance().initAccountService();
        waitFor(() -> Integer.valueOf(3).equals(SipRegistrar.registrationResult.getValue()));
        assertNull(com.bribeza.base.auth.BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing());
    }

    @Test
    public void anIncomingCallOpensTheInCallScreenAndIsAnswered() throws Exception {
        register();
        IncomingCallActivity screen = ringFrom("12025550123");
        // The receive screen shows the caller's number as sent in the offer's display name.
        assertEquals("12025550123", ((android.widget.TextView) screen.findViewById(R.id.incoming_name_tv)).getText().toString());
        // while ringing: a state and worded answer/decline buttons; once answered, worded call buttons
        ControlsShowTest.assertShown(screen.findViewById(R.id.incoming_call_state_tv));
        ControlsShowTest.assertWorded(screen.findViewById(R.id.incoming_call_decline_btn), R.string.incoming_call_decline);
        ControlsShowTest.assertWorded(screen.findViewById(R.id.incoming_call_receive_call_btn), R.string.incoming_call_answer);
        screen.findViewById(R.id.incoming_call_receive_call_btn).performClick();
        // Read after answering, so this is the call that was just offered.
        SipCall call = EulerProductPredicates.getInstance().account.getCurrentCall();
        waitFor(() -> stateOf(call) == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED
                && screen.findViewById(R.id.incoming_call_timer_tv).getVisibility() == View.VISIBLE);
        // Runs the UI updates posted after the call was confirmed, before the in-call buttons are
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ControlsShowTest.assertWorded(screen.findViewById(R.id.mute_call_btn_imageButton), R.string.calling_mute);
        ControlsShowTest.assertWorded(screen.findViewById(R.id.hangup_call_btn_imageView), R.string.calling_hang_up);
        ControlsShowTest.assertWorded(screen.findViewById(R.id.speaker_call_btn_imageButton), R.string.calling_speaker);
        screen.findViewById(R.id.hangup_call_btn_imageView).performClick();
        waitFor(screen::isFinishing);
        CallRecordEntity[] saved = new CallRecordEntity[1];
        waitFor(() -> (saved[0] = savedRecordOf(2025550123L)) != null);
        // An answered incoming call is saved with status 4, and its region is US from the number's
        // country code 1.
        assertEquals(4, saved[0].callStatus);
        assertEquals("US", saved[0].regionCode);
    }

    @Test
    public void aMissedIncomingCallIsListedUnderMissedAndItsNotificationShowsTheNumber() throws Exception {
        register();
        IncomingCallActivity ringing = ringFrom("447911123456");
        // The far side cancels while the phone is still ringing, so the call ends as missed.
        SipDevice.cancelIncomingCall(EulerProductPredicates.getInstance().account.getCurrentCall());
        waitFor(ringing::isFinishing);

        // The missed-call notification is looked up by tag "credit" and id 4.
        Notification missed = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("credit", 4);
        assertNotNull(missed);
        // The notification's intent reopens the receive screen, which stays open and shows the
        // number.
        IncomingCallActivity shown = openReceiveScreen(shadowOf(missed.contentIntent).getSavedIntent());
        assertFalse(shown.isFinishing());
        assertEquals("447911123456", ((android.widget.TextView) shown.findViewById(R.id.incoming_name_tv)).getText().toString());

        ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup();
        // The true argument builds the missed-calls page of the history.
        RecordFragment missedPage = new RecordFragment(true);
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, missedPage).commitNow();
        RecyclerView list = missedPage.getView().findViewById(R.id.record_record_recyclerView);
        // Missed rows show the country code and national number: 447911123456 becomes "+44
        // 7911123456". The record is saved with status 3.
        waitFor(() -> java.util.stream.IntStream.range(0, list.getAdapter().getItemCount())
                .anyMatch(i -> "+44 7911123456".equals(rowName(list, i))));
        assertEquals(3, savedRecordOf(7911123456L).callStatus);
    }

    @Test
    public void hangUpAllEndsAnOutgoingCall() throws Exception {
        register();
        ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup();
        dialToConfirm(home, "US", "2025550123").findViewById(R.id.confirm_call_confirm_relativeLayout).performClick();
        CallingActivity calling = Robolectric.buildActivity(CallingActivity.class, nextActivity(CallingActivity.class)).setup().get();
        waitFor(() -> calling.findViewById(R.id.timer_state_calling_textView).getVisibility() == View.VISIBLE);

        // Ends every call without touching the calling screen; the screen must still finish and
        // open the result screen.
        CallHelper.hangUpAll();
        waitFor(calling::isFinishing);
        nextActivity(CallResultActivity.class);
    }

    @Test
    public void withoutCreditTheConfirmDialogPromptsAndKeepsConfirmOff() throws Exception {
        // The signed-in user's wallet is set to zero before registering, so the dialog shows its
        // prompt and leaves confirm unclickable.
        StubServer.start().credits.wallet(com.bribeza.base.auth.BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing().getUid()).balance = 0;
        register();
        ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup();
        View dialog = dialToConfirm(home, "US", "2025550123");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.prompt_call_confirm_linearLayout).getVisibility());
        assertFalse(dialog.findViewById(R.id.confirm_call_confirm_relativeLayout).isClickable());
    }

    @Test
    public void theMissedTabListsOnlyMissedCallsAndSearchNarrowsTheHistory() throws Exception {
        // Saves one missed record (status 3) and one other (status 1), with numbers 2025550173 and
        // 2025550171.
        for (int status : new int[]{3, 1}) {
            CallRecordEntity record = new CallRecordEntity();
            record.phoneNumber = 2025550170L + status;
            record.countryCode = 1;
            record.regionCode = "US";
            record.userName = "caller " + status;
            record.callDate = System.currentTimeMillis();
            record.callStatus = status;
            CallRecordHelper.saveRecord(record);
        }
        ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup();
        RecordFragment missed = new RecordFragment(true);
        RecordFragment all = new RecordFragment(false);
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, missed).add(android.R.id.content, all).commitNow();
        RecyclerView missedList = missed.getView().findViewById(R.id.record_record_recyclerView);
        RecyclerView allList = all.getView().findViewById(R.id.record_record_recyclerView);
        // The missed list needs at least one row and the full list at least two, so both pages
        // have loaded the records.
        waitFor(() -> missedList.getAdapter().getItemCount() > 0 && allList.getAdapter().getItemCount() > 1);
        java.util.List<String> missedNames = new java.util.ArrayList<>();
        for (int i = 0; i < missedList.getAdapter().getItemCount(); i++) {
            missedNames.add(rowName(missedList, i));
        }
        assertTrue(missedNames.contains("caller 3"));
        assertFalse(missedNames.contains("caller 1"));

        ((EditText) all.getView().findViewById(R.id.search_record_editText)).setText("2025550171");
        waitFor(() -> allList.getAdapter().getItemCount() == 1);
        assertEquals("caller 1", rowName(allList, 0));
    }

    @Test
    public void aRecordDeletedFromTheHistoryLeavesIt() throws Exception {
        for (long number : new long[]{7700900123L, 7700900124L}) {
            CallRecordEntity record = new CallRecordEntity();
            record.phoneNumber = number;
            record.countryCode = 44;
            record.regionCode = "GB";
            record.userName = "+44 " + number;
            // The date grows with the number, so 7700900124 is 1 ms newer than 7700900123.
            record.callDate = System.currentTimeMillis() + number;
            record.callStatus = 1;
            CallRecordHelper.saveRecord(record);
        }
        ActivityController<BaseActivity> home = Robolectric.buildActivity(BaseActivity.class).setup();
        RecordFragment history = new RecordFragment(false);
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        RecyclerView list = history.getView().findViewById(R.id.record_record_recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(0) != null);
        int before = list.getAdapter().getItemCount();

        // A long press on the row's message area opens a confirm dialog, and its positive button
        // deletes the record.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_record_relativeLayout).performLongClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == before - 1);
        // The newer record was in row 0 and is now deleted, so the older 7700900123 moves up to
        // row 0.
        assertEquals("+44 7700900123", rowName(list, 0));
    }
}

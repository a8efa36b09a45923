/*
 * Walks the controls a first user reaches from the launcher and checks that each is laid out and
 * answers a tap. Laid out means visible, of non-zero size and, for text, not blank; assertWorded
 * also requires a sibling label. Home is reached through CreditTabTest.creditTab, and each
 * following screen is taken from CreditTabTest.next. After steps whose effects are posted or
 * animated, the main looper is idled, because layout, fragment transactions and posted work run
 * only when it does. A tap is accepted as answered when it starts the expected activity, shows a
 * dialog, changes the system audio state or dismisses the dialog.
 */
package com.torneria.freecall.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.torneria.freecall.R;
import com.torneria.freecall.common.credit.ui.CreditItemView;
import com.torneria.freecall.contact.AddContactActivity;
import com.torneria.freecall.core.utils.EulerProductPredicates;
import com.torneria.freecall.core.utils.SipRegistrar;
import com.torneria.freecall.credit.CreditResultDialog;
import com.torneria.freecall.credit.CreditTabTest;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;
import com.torneria.freecall.supplement.SettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Controls a user reaches from the launcher are laid out with a size (and a word where they are
 * text) and answer a tap: the contacts tab's add button and index bar, the dial pad's Call button,
 * the call confirm dialog, the in-call screen's worded buttons and labelled numbers, the call result's body,
 * the settings rows, the luck box's result dialog, the lucky card's screen and its result dialog.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ControlsShowTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Home from the launcher (CreditTabTest.creditTab) on the given tab, as a first user gets there. */
    private static HomeActivity home(int tab) throws Exception {
        HomeActivity home = CreditTabTest.creditTab();
        ((BottomNavigationBar) home.findViewById(R.id.home_bottom_navigation_bar)).selectTab(tab);
        // Half a second of looper time lets the tab switch and the new tab's fragment lay out,
        // including any delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return home;
    }

    /** The screen the app starts next (CreditTabTest.next), laid out. */
    private static Activity open(Activity current) throws Exception {
        Activity next = CreditTabTest.next(current);
        // Idles the looper after the start so the returned screen is laid out before any assertion
        // on sizes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return next;
    }

    /**
     * isShown requires the view and every ancestor to be visible and attached. The size check
     * catches a visible view laid out at 0x0, and the failure message gives its width x height.
     * The text check covers every TextView subclass, including buttons, and whitespace-only text
     * fails it.
     */
    public static void assertShown(View view) {
        assertTrue(view.isShown());
        assertTrue(view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        if (view instanceof TextView) {
            assertFalse(((TextView) view).getText().toString().trim().isEmpty());
        }
    }

    /** The view shows, and a label in its group beside it reads the word. */
    public static void assertWorded(View view, int word) {
        assertShown(view);
        String expected = view.getContext().getString(word);
        ViewGroup group = (ViewGroup) view.getParent();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares characters, so a styled label still matches its plain string
            // resource.
            if (child.isShown() && child instanceof TextView && expected.contentEquals(((TextView) child).getText())) {
                return;
            }
        }
        // The failure names the view by its resource entry name, so the view must have an id.
        fail("no \"" + expected + "\" beside " + view.getResources().getResourceEntryName(view.getId()));
    }

    @Test
    public void contactsTabAndSettingsControlsShowAndAnswer() throws Exception {
        // Tab index 1 is the contacts tab.
        HomeActivity home = home(1);
        assertShown(home.findViewById(R.id.side_bar));
        View add = home.findViewById(R.id.tv_contact_add_favorite);
        assertShown(add);
        add.performClick();
        // The add button must start AddContactActivity; next(home) returns the screen it started.
        assertTrue(CreditTabTest.next(home) instanceof AddContactActivity);

        // The settings screen is built directly rather than reached through a tap.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The five settings rows that must each be laid out.
        for (int id : new int[]{R.id.dial_keyboard_tone_switch_Layout, R.id.rl_feed_remind, R.id.rl_invitation_remind,
                R.id.rl_switch_language, R.id.exit_settings_linearLayout}) {
            assertShown(settings.findViewById(id));
        }
        settings.findViewById(R.id.rl_switch_language).performClick();
        // The dialog is read as the latest one shown, so the language row's tap must show it
        // synchronously.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.torneria.freecall.supplement.SettingLanguageDialog);
    }

    @Test
    public void dialPadCallShowsTheConfirmDialogAndTheResultBody() throws Exception {
        // The record-audio permission is granted before the call path starts, so the app sees it
        // as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeActivity home = home(0);
        // registrationResult is static; clearing it first makes the wait below see the value from
        // this registration and not one left by an earlier test.
        SipRegistrar.registrationResult.setValue(null);
        EulerProductPredicates.getInstance().initAccountService();
        // Polls until the registration result becomes 1.
        SignedInVisitor.waitFor(() -> Integer.valueOf(1).equals(SipRegistrar.registrationResult.getValue()));
        // The selected region is stored as IN before any digits are typed.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_call_user_select_region_code", "IN");
        for (char c : "9876543210".toCharArray()) {
            // Each dial key is found anywhere in the window by a tag equal to its digit as a
            // string.
            home.getWindow().getDecorView().findViewWithTag(String.valueOf(c)).performClick();
        }
        View call = home.findViewById(R.id.enter_call_linearLayout);
        assertShown(call);
        call.performClick();

        // The confirm dialog is added asynchronously after the Call tap, so it is looked up by tag
        // only once the wait has seen it.
        SignedInVisitor.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("call_confirm_dialog_show_tag") != null);
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("call_confirm_dialog_show_tag");
        View dialog = confirm.getView();
        // The success layout becomes visible only after the dialog's content has loaded; checking
        // sizes before that would see the loading state.
        SignedInVisitor.waitFor(() -> dialog.findViewById(R.id.load_success_call_confirm_linearLayout).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        // Requiring more than half the window's width catches a dialog that has collapsed to its
        // content's width.
        assertTrue(dialog.getWidth() > home.getWindow().getDecorView().getWidth() / 2);
        assertShown(dialog.findViewById(R.id.hd_line_switch_description));
        assertShown(dialog.findViewById(R.id.phone_number_call_confirm_textView));
        View confirmButton = dialog.findViewById(R.id.confirm_call_confirm_relativeLayout);
        assertShown(confirmButton);
        confirmButton.performClick();

        Activity calling = open(home);
        // Pairs of a view id and the string its sibling label must read on the in-call screen.
        int[][] words = {{R.id.rate_calling_textView, R.string.calling_rate_label}, {R.id.balance_calling_textView, R.string.calling_minutes_label},
                {R.id.time_calling_textView, R.string.calling_local_time_label}, {R.id.mute_call_btn_imageButton, R.string.calling_mute},
                {R.id.speaker_call_btn_imageButton, R.string.calling_speaker}, {R.id.hangup_call_btn_imageView, R.string.calling_hang_up}};
        for (int[] word : words) {
            assertWorded(calling.findViewById(word[0]), word[1]);
        }
        calling.findViewById(R.id.mute_call_btn_imageButton).performClick();
        calling.findViewById(R.id.speaker_call_btn_imageButton).performClick();
        AudioManager audio = (AudioManager) calling.getSystemService(Context.AUDIO_SERVICE);
        // Both taps must change the system AudioManager itself: the microphone muted and the
        // speakerphone on.
        assertTrue(audio.isMicrophoneMute() && audio.isSpeakerphoneOn());
        calling.findViewById(R.id.hangup_call_btn_imageView).performClick();
        // Hanging up opens the call result screen, whose call-back, add-contact and name controls
        // must be laid out.
        Activity result = open(calling);
        View callBack = result.findViewById(R.id.call_contact_call_result_imageView);
        assertNotNull(callBack);
        assertShown(callBack);
        assertShown(result.findViewById(R.id.add_contact_call_result_imageView));
        assertShown(result.findViewById(R.id.name_call_result_textView));
    }

    @Test
    public void luckBoxResultAndLuckyCardControlsShowAndAnswer() throws Exception {
        // Tab index 2 is the credit tab.
        HomeActivity home = home(2);
        home.findViewById(R.id.view_coin_box).performClick();
        // The coin box's result dialog appears only after the server answers, so the test waits
        // for it.
        SignedInVisitor.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CreditResultDialog);
        Dialog box = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(box.findViewById(R.id.iv_dialog_close));
        assertShown(box.findViewById(R.id.tv_double_credit_get));
        box.findViewById(R.id.tv_double_credit_get).performClick();
        // The dialog must be dismissed by the tap itself, since no looper run comes between the
        // tap and this check.
        assertFalse(box.isShowing());

        ((CreditItemView) home.findViewById(R.id.credit_item_lucky_card)).getTvCreditItemAction().performClick();
        FragmentActivity card = (FragmentActivity) open(home);
        View start = card.findViewById(R.id.ll_lucky_card_start_btn);
        // The start button is checked only once it is shown, after the lucky card screen has
        // loaded.
        SignedInVisitor.waitFor(start::isShown);
        assertShown(card.findViewById(R.id.iv_back));
        assertShown(start);
        assertShown(card.findViewById(R.id.tv_lucky_card_start_cost));
        start.performClick();
        View first = card.findViewById(R.id.tv_lucky_card_first_card);
        // Each poll advances the looper 500 ms, so the card animation and any delayed posts
        // progress until the first card becomes clickable.
        SignedInVisitor.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return first.isClickable();
        });
        assertShown(card.findViewById(R.id.tv_lucky_card_get_message));
        first.performClick();
        // The result dialog fragment is added after the card's reveal, so each poll again advances
        // looper time until its tag is found.
        SignedInVisitor.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return card.getSupportFragmentManager().findFragmentByTag("luckyCardDialogFragment") != null;
        });
        DialogFragment result = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("luckyCardDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        View get = result.getView().findViewById(R.id.tv_lucky_card_dialog_get);
        assertShown(get);
        get.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap and a looper run, the fragment must be removed.
        assertFalse(result.isAdded());
    }
}

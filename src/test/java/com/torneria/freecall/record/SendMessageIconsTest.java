/*
 * Drives the send-message icon on a call record's detail screen and on a contact's detail screen
 * under Robolectric against the StubServer, following the activities the app starts. Each test
 * signs in a fresh user and taps the icon. With no number owned, the record test expects
 * BuySecondNumberActivity. After ownANumber has given the user a number and saved the owned list
 * through SecondNumberUtils, the same icon opens the chooser tagged "show_my_sec_num".
 * chooseOwnedNumber taps the chooser's first row, and next picks the started
 * MessageChatListActivity intent out of the shadow application's queue.
 */
package com.torneria.freecall.record;

import static com.torneria.freecall.stubserver.SignedInVisitor.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.network.LoadableResult;
import com.torneria.freecall.R;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.common.db.entity.CallRecordEntity;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.contact.ContactDetailActivity;
import com.torneria.freecall.message.MessageChatListActivity;
import com.torneria.freecall.record.detail.RecordDetailActivity;
import com.torneria.freecall.secondnumber.BuySecondNumberActivity;
import com.torneria.freecall.secondnumber.SecondNumberManager;
import com.torneria.freecall.secondnumber.SecondNumberUtils;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.torneria.freecall.stubserver.SignedInVisitor;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The send-message icons of a call record's detail and of a contact's detail: the screen to buy a
 * second number while none is owned, else the chooser of the owned numbers, which opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SendMessageIconsTest {

    /**
     * Digits given to the user on the server in ownANumber; chooseOwnedNumber expects them back as
     * the chat intent's from_number extra.
     */
    private static final String OWNED = "12025550999";

    private StubServer server;
    private Application app;
    private String uid;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Each test keeps the server returned here and a newly signed-in uid, so whatever
        // server.numbers gives is tied to this test's user.
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        uid = SignedInVisitor.signIn();
    }

    /** A second number bought on the server and stored as the number tab stores the owned list. */
    private void ownANumber() throws Exception {
        // Only the server learns of the number here (30 is passed as given); the app sees it
        // through requestOwnNumbers below.
        server.numbers.give(uid, OWNED, 30);
        AtomicReference<OwnNumbersResponse> own = new AtomicReference<>();
        // The listener is registered before the request so the reply's first element lands in own.
        SecondNumberManager.getInstance().addOwnListener(p -> own.set(p[0]));
        SecondNumberManager.getInstance().requestOwnNumbers(app);
        waitFor(() -> own.get() != null);
        // Saves the reply where the number tab saves it, which is what the chooser reads; without
        // this step the icon still behaves as if no number were owned.
        SecondNumberUtils.saveOwnNumbersResponse(own.get());
    }

    /**
     * Pops every queued started-activity intent until one names cls. Intents for other classes are
     * thrown away, so a later call cannot find them, and if several match, the last one popped is
     * returned.
     */
    private Intent next(Class<?> cls) throws Exception {
        AtomicReference<Intent> found = new AtomicReference<>();
        waitFor(() -> {
            // getNextStartedActivity removes the intent it returns, so the loop ends once the
            // queue is empty.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Implicit intents have no component and are skipped rather than dereferenced.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found.set(i);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Taps the owned number in the chooser the icon opened and returns the chat it starts. */
    private Intent chooseOwnedNumber(FragmentActivity screen) throws Exception {
        // The chooser is added as a fragment under this tag after the click, so the test waits
        // until the fragment manager holds it.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("show_my_sec_num") != null);
        DialogFragment chooser = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("show_my_sec_num");
        RecyclerView list = chooser.getView().findViewById(R.id.display_caller_id_number_list_view);
        // The list may be filled after the dialog shows, so the test waits for at least one row.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Row 0 is created and bound directly through the adapter, so the dialog's list never
        // needs a layout pass; the from_number check below confirms the row is OWNED.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // The click goes to the number view inside the row, not to the row itself.
        row.itemView.findViewById(R.id.display_caller_number).performClick();
        Intent chat = next(MessageChatListActivity.class);
        assertEquals(OWNED, chat.getStringExtra("from_number"));
        return chat;
    }

    @Test
    public void aCallRecordsMessageIconOpensTheBuyScreenThenTheChatFromAnOwnedNumber() throws Exception {
        // The record exists only in memory and reaches the screen as an intent extra.
        CallRecordEntity record = new CallRecordEntity();
        // Country code 44 with this national number is what the heading line shows as "+44
        // 7911123456".
        record.phoneNumber = 7911123456L;
        record.countryCode = 44;
        record.regionCode = "GB";
        record.userName = "Nick";
        record.contactName = "Bob";
        record.callDate = System.currentTimeMillis();
        record.callStatus = 3;
        Intent intent = new Intent(app, RecordDetailActivity.class).putExtra(RecordExtras.extraNameForCallRecord, record);
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, intent).setup().get();
        // A saved contact's name heads the page; the line below it gives the number, not the callee's nickname.
        assertEquals("+44 7911123456", ((TextView) detail.findViewById(R.id.tv_call_detail_region_name)).getText().toString());
        // The page fills the screen's width, so the call-back and send-message buttons stand side by side in full.
        ViewGroup page = detail.findViewById(R.id.message_call_detail_relativeLayout);
        // The first child is as wide as the page, so the buttons are not squeezed.
        assertEquals(page.getWidth(), page.getChildAt(0).getWidth());
        View icon = detail.findViewById(R.id.send_message_detail_imageview);

        // No number is owned yet, so this first tap must lead to the buy screen.
        icon.performClick();
        next(BuySecondNumberActivity.class);

        ownANumber();
        // The same icon, tapped after a number is owned, now opens the chooser.
        icon.performClick();
        Intent chat = chooseOwnedNumber(detail);
        // The chat goes to the record's number and region, while from_number is the owned number.
        assertEquals(7911123456L, chat.getLongExtra("number", 0));
        assertEquals("GB", chat.getStringExtra("region_code"));
    }

    @Test
    public void aContactsMessageIconOpensTheChatFromAnOwnedNumber() throws Exception {
        ContactEntity contact = new ContactEntity();
        // The id is made unique with nanoTime so contacts from repeated runs do not share an id.
        contact.id = "c" + System.nanoTime();
        contact.contactData = new ContactData("Asha", new PhoneNumber("IN", 91, 9123456780L));
        AtomicReference<LoadableResult<ContactEntity>> added = new AtomicReference<>();
        ContactRepository.addContact(app, contact).observeForever(r -> {
            // Only a non-null result whose AnonWeeklyNeighbour() is true ends the wait; success is
            // asserted separately below.
            if (r != null && r.AnonWeeklyNeighbour()) {
                added.set(r);
            }
        });
        waitFor(() -> added.get() != null);
        assertTrue(added.get().isSuccessful());
        // The number is owned before the screen opens, so the icon goes straight to the chooser.
        ownANumber();

        // The controller is kept, not just the activity, so the screen can be recreated below.
        org.robolectric.android.controller.ActivityController<ContactDetailActivity> screen = Robolectric.buildActivity(ContactDetailActivity.class,
                new Intent(app, ContactDetailActivity.class).putExtra("contact_id", contact.id)).setup();
        ContactDetailActivity detail = screen.get();
        // The contact is loaded asynchronously; its name appearing shows the page is ready to be
        // tapped.
        waitFor(() -> "Asha".contentEquals(((android.widget.TextView) detail.findViewById(R.id.contact_name)).getText()));
        detail.findViewById(R.id.send_message_contact).performClick();
        // The chooser must exist before recreate, so the test covers its restoration, not a fresh
        // tap.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("show_my_sec_num") != null);
        // Rotated while the chooser is open: the recreated chooser still offers the contact's number.
        screen.recreate();
        // After recreate, screen.get() returns the new activity, and the chooser is looked up
        // there.
        Intent chat = chooseOwnedNumber(screen.get());
        assertEquals(9123456780L, chat.getLongExtra("number", 0));
    }
}

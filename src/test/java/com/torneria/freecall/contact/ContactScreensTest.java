/*
 * Drives the contact screens end to end against the StubServer while signed in. submitForm fills
 * the add or edit form and waits for the next started screen or an error hint, detail opens the
 * contact detail from that intent, and serverContacts reads the server's list through
 * ContactRepository. The third test registers DeviceContacts as the system contacts provider and
 * hosts ContactFragment in HostActivity; from there it walks the row arrow, the star, the toolbar
 * menu and its bottom sheet. Each step builds the next activity from the intent the previous one
 * started, so the steps must run in the order written.
 */
package com.torneria.freecall.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.base.BaseActivity;
import com.bribeza.base.network.LoadableResult;
import com.torneria.freecall.R;
import com.torneria.freecall.common.auth.CommonAuthManager;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.contact.fragment.ContactFragment;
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

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The contact screens as the app joins them, against the stand-in's contacts on loopback: the add
 * form saves a contact (server and Room) and opens its detail; the detail's edit and delete reach
 * the server; the form refuses an empty name and an invalid number with its hints; the contact tab
 * reads the device contacts from the provider into its A-Z list, and a device contact's star saves
 * it (and removes it again).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ContactScreensTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // The server is started before signing in, because the sign-in request goes to it.
        StubServer.start();
        SignedInVisitor.signIn();
        // stored as the app stores a sign-in, so the auth manager the screens create reads it back
        com.bribeza.base.auth.bean.User user = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
        CommonAuthManager.LeaveVariantResolving().YardsWrittenOverhang(user);
    }

    /** The server's contacts, through the app's repository. */
    private static List<ContactEntity> serverContacts() throws InterruptedException {
        // Every read is preceded by requestSync, so the list that fetchContacts delivers comes
        // from the server's reply.
        ContactRepository.requestSync();
        AtomicReference<LoadableResult<List<ContactEntity>>> box = new AtomicReference<>();
        ContactRepository.fetchContacts(RuntimeEnvironment.getApplication()).observeForever(r -> {
            // Only results for which AnonWeeklyNeighbour() is true are kept, and compareAndSet
            // keeps the first of those.
            if (r != null && r.AnonWeeklyNeighbour()) {
                box.compareAndSet(null, r);
            }
        });
        SignedInVisitor.waitFor(() -> box.get() != null);
        // The observer stays registered after this returns; each call adds a new one.
        return box.get().getResult();
    }

    private static Intent submitForm(Activity form, String name, String phone) throws InterruptedException {
        ((EditText) form.findViewById(R.id.edit_contact_name)).setText(name);
        ((EditText) form.findViewById(R.id.phone_number)).setText(phone);
        // The click may start another activity or show a hint, and either can happen
        // asynchronously, hence the wait below.
        form.findViewById(R.id.finish).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the intent from Robolectric's queue, so updateAndGet
        // keeps the first one found; polling it a second time would return null. A visible name or
        // phone hint also ends the wait, including one still visible from an earlier submit.
        SignedInVisitor.waitFor(() -> next.updateAndGet(i -> i != null ? i : shadowOf(form).getNextStartedActivity()) != null
                || form.findViewById(R.id.name_error_hint).getVisibility() == View.VISIBLE
                || form.findViewById(R.id.phone_error_hint).getVisibility() == View.VISIBLE);
        // A null result means the form refused the input and started nothing.
        return next.get();
    }

    private static ContactDetailActivity detail(Intent intent, String name) throws InterruptedException {
        // Fails at once when the form opened anything other than the contact detail.
        assertEquals(ContactDetailActivity.class.getName(), intent.getComponent().getClassName());
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        TextView nameView = detail.findViewById(R.id.contact_name);
        // The detail fills its fields after loading the contact, so the wait is on the name view
        // holding the expected text.
        SignedInVisitor.waitFor(() -> name.equals(nameView.getText().toString()));
        return detail;
    }

    @Test
    public void aContactIsAddedEditedAndDeletedThroughItsScreens() throws Exception {
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        // A valid name and a ten-digit number must open the detail, whose intent carries the new
        // contact's id as "contact_id".
        Intent opened = submitForm(add, "Ravi Kumar", "9876543210");
        assertNotNull("detail not opened", opened);
        String id = opened.getStringExtra("contact_id");
        ContactDetailActivity detail = detail(opened, "Ravi Kumar");
        assertEquals("9876543210", ((TextView) detail.findViewById(R.id.contact_phone)).getText().toString());
        // No region is entered on the form, yet the detail shows the +91 code beside the number.
        assertEquals("+91", ((TextView) detail.findViewById(R.id.region_isd_code)).getText().toString());
        List<ContactEntity> saved = serverContacts();
        assertEquals(1, saved.size());
        // The server must hold exactly the one contact, under the id passed to the detail.
        assertEquals(id, saved.get(0).id);

        // the detail menu's edit opens the form on the stored contact; saving updates the server
        detail.onEditClicked();
        // The edit intent is taken from the detail's started-activity queue and used to build the
        // form.
        Intent editIntent = shadowOf(detail).getNextStartedActivity();
        EditContactActivity edit = Robolectric.buildActivity(EditContactActivity.class, editIntent).setup().get();
        EditText nameEdit = edit.findViewById(R.id.edit_contact_name);
        // The form loads the stored contact asynchronously, so it is submitted only after the name
        // field is filled.
        SignedInVisitor.waitFor(() -> "Ravi Kumar".equals(nameEdit.getText().toString()));
        // Saving the edit opens the detail again, and that detail must show the new name.
        detail = detail(submitForm(edit, "Ravi K", "9876543210"), "Ravi K");
        assertEquals("Ravi K", serverContacts().get(0).contactData.getName());

        // the detail menu's delete removes it from the server and from Room
        detail.onDeleteClicked();
        // Deletion on the server is asynchronous, so the server list is fetched again until it is
        // empty; the checked InterruptedException is rethrown unchecked from inside the condition.
        SignedInVisitor.waitFor(() -> {
            try {
                return serverContacts().isEmpty();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        AtomicReference<Object[]> local = new AtomicReference<>();
        // The value is wrapped in a one-element array so that a null, meaning the row is gone, can
        // still be latched.
        ContactRepository.findContactById(id).observeForever(c -> local.compareAndSet(null, new Object[]{c}));
        // The wait succeeds only when the first latched value is null, meaning Room no longer
        // holds the id.
        SignedInVisitor.waitFor(() -> local.get() != null && local.get()[0] == null);
    }

    @Test
    public void anEmptyNameOrAnInvalidNumberIsRefusedWithTheFormHint() throws Exception {
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        TextView nameHint = add.findViewById(R.id.name_error_hint);
        TextView phoneHint = add.findViewById(R.id.phone_error_hint);

        // An empty name with a valid number must start nothing and show the name hint with its
        // empty-name text.
        assertEquals(null, submitForm(add, "", "9876543210"));
        assertEquals(View.VISIBLE, nameHint.getVisibility());
        assertEquals(add.getString(R.string.contact_name_empty), nameHint.getText().toString());

        // A two-digit number is refused through the phone hint; afterwards the server must still
        // hold no contacts.
        assertEquals(null, submitForm(add, "Asha", "12"));
        assertEquals(View.VISIBLE, phoneHint.getVisibility());
        assertEquals(add.getString(R.string.auth_error_phone_text_error), phoneHint.getText().toString());
        assertTrue(serverContacts().isEmpty());
    }

    @Test
    public void theContactTabListsTheDeviceContactsAndStarsOne() throws Exception {
        // Registering DeviceContacts under the contacts authority sends the tab's queries through
        // the content resolver to it.
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(DeviceContacts.class).create(info);
        // The permission is granted before the fragment is added, so the tab reads contacts
        // instead of asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its list view can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContactFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.contact_list);
        // The count of 2 matches the two rows DeviceContacts returns.
        SignedInVisitor.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Robolectric lays nothing out by itself, so the list is measured and laid out at 1080 by
        // 1920 to create its row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        // The provider returns the other contact first, so this name in the first row shows the
        // list is sorted A-Z.
        assertEquals("Amy", ((TextView) first.findViewById(R.id.contact_name)).getText().toString());
        // The stored number +919876500002 is shown split into its country code and national
        // number.
        assertEquals("+91 9876500002", ((TextView) first.findViewById(R.id.contact_phone)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.ll_contact_empty).getVisibility());

        // the row's arrow opens the device contact; its star saves it under the same id through the form
        first.findViewById(R.id.img_sys_detail_entrance).performClick();
        // The arrow starts the system detail; this intent is reused later to open the same screen
        // again.
        Intent systemIntent = shadowOf(host).getNextStartedActivity();
        // Before the contact is saved, the star must carry the add-to-favorites text.
        TextView star = systemDetail(systemIntent, R.string.activity_call_result_add_favorites);
        star.performClick();
        // The star starts the add form from its own activity, so the started intent is taken from
        // the star's context.
        AddContactActivity form = Robolectric.buildActivity(AddContactActivity.class,
                shadowOf((Activity) star.getContext()).getNextStartedActivity()).setup().get();
        assertEquals("Amy", ((EditText) form.findViewById(R.id.edit_contact_name)).getText().toString());
        // A non-null intent means the form accepted the contact and opened the next screen.
        assertNotNull(submitForm(form, "Amy", "9876500002"));
        assertEquals("Amy", serverContacts().get(0).contactData.getName());

        // the toolbar's menu opens the bottom menu, whose edit row opens the edit form
        ContactSystemDetailActivity detail = (ContactSystemDetailActivity) star.getContext();
        ViewGroup bar = detail.getToolbar();
        // The toolbar's menu button is found as its RelativeLayout child, so each such child is
        // clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof RelativeLayout) {
                bar.getChildAt(i).performClick();
            }
        }
        // Idling lets the bottom sheet tagged "bottom" be added before its dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("bottom")).getDialog()
                .findViewById(R.id.edit_contact).performClick();
        // The edit row of the bottom sheet must start the edit form.
        assertEquals(EditContactActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // starred now: the star removes the saved contact again
        systemDetail(systemIntent, R.string.activity_contact_remove_star).performClick();
        // Clicking the remove-star text has to delete the saved contact on the server, so the list
        // is fetched again until it is empty.
        SignedInVisitor.waitFor(() -> {
            try {
                return serverContacts().isEmpty();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Opens the system detail from the given intent and waits until the star reads the given text,
     * which changes with whether the contact is saved.
     */
    private static TextView systemDetail(Intent intent, int starText) throws InterruptedException {
        ContactSystemDetailActivity detail = Robolectric.buildActivity(ContactSystemDetailActivity.class, intent).setup().get();
        TextView star = detail.findViewById(R.id.tv_contact_star);
        SignedInVisitor.waitFor(() -> detail.getString(starText).contentEquals(star.getText()));
        // The star is returned because its context is the detail activity, which callers use for
        // started intents and its toolbar.
        assertEquals("Amy", ((TextView) detail.findViewById(R.id.contact_name)).getText().toString());
        return star;
    }

    /** The contacts provider of a device with two phone contacts. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as created.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection, so it works for any set of columns the app
            // asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            String[][] rows = {{"1", "Zed", "+919876500001"}, {"2", "Amy", "+919876500002"}};
            for (String[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    // The display-name column gets the name, the phone-number column gets the
                    // number, and every other column gets the id; for the projection id, display
                    // name, number, the first row becomes "1", its name, "+919876500001".
                    values[i] = column.equals(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY) ? row[1]
                            : column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[2] : row[0];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are accepted and ignored: insert returns null, and delete and update report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A plain app screen to host the contact tab. */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it applies when the base activity
            // builds its window.
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
            setContentView(new FrameLayout(this));
        }
    }
}

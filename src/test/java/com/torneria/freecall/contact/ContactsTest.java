/*
 * Tests the local Room database and ContactRepository against the StubServer. One test writes a
 * version-1 database file by hand and opens it through DatabaseMigrations. The repository tests
 * first sign in with a login request; they then wait on the repository's LiveData through finished
 * and firstValue, which poll await while idling the main looper. A last test drives
 * RegionPickDialog's search inside TestActivity and checks that it is closed when the activity is
 * recreated.
 */
package com.torneria.freecall.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.auth.AuthResponse;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.network.LoadableResult;
import com.bribeza.base.network.RequestManager;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.common.db.DatabaseManager;
import com.torneria.freecall.common.db.DatabaseMigrations;
import com.torneria.freecall.common.db.entity.CallRecordEntity;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The local database (opening a version-1 file through the migrations) and the saved contacts:
 * ContactRepository adds, lists, updates and deletes a contact on the stand-in server and in Room.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ContactsTest {

    /** Before the app starts (its start reads ApiConstants): the stand-in sets "freecall.server". */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // setUp runs before every test, so each test makes its requests after this configuration
        // is in place.
        StubServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Utils.init must receive the application before any code that uses the utility library
        // runs.
        com.blankj.utilcode.util.Utils.init(app);
        // The package's versionName is set through Robolectric's mutable package info so that it
        // matches BuildInfo.VERSION_NAME.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = com.torneria.freecall.BuildInfo.VERSION_NAME;
        BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE, "",
                com.torneria.freecall.R.raw.zz, ApiConstants.HOST, com.torneria.freecall.common.AppConstants.STORE_NAME, "cjCzUrndYuGAmeqBoWhT4A==");
    }

    private static <T> T await(AtomicReference<T> box) throws InterruptedException {
        // Polls for up to 20 seconds, idling the main looper every 10 ms so that callbacks posted
        // to it can fill the box; on timeout the assertNotNull fails with "no result".
        long end = System.currentTimeMillis() + 20000;
        while (box.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no result", box.get());
        return box.get();
    }

    /** Waits for the first loaded (finished) value of a repository LiveData. */
    private static <T> LoadableResult<T> finished(LiveData<LoadableResult<T>> data) throws InterruptedException {
        final AtomicReference<LoadableResult<T>> box = new AtomicReference<>();
        data.observeForever(new Observer<LoadableResult<T>>() {
            @Override
            public void onChanged(LoadableResult<T> result) {
                // Only results for which AnonWeeklyNeighbour() is true are kept, and only the
                // first of them, because box.get() must still be null.
                if (result != null && result.AnonWeeklyNeighbour() && box.get() == null) {
                    box.set(result);
                }
            }
        });
        return await(box);
    }

    private static <T> T firstValue(LiveData<T> data, final boolean skipNull) throws InterruptedException {
        // Each value is wrapped in a one-element array so that a null value can be latched and
        // told apart from no value yet.
        final AtomicReference<Object[]> box = new AtomicReference<>();
        data.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // With skipNull true, null emissions are passed over until a real value arrives;
                // with it false, the first emission is taken even when it is null.
                if ((value != null || !skipNull) && box.get() == null) {
                    box.set(new Object[]{value});
                }
            }
        });
        @SuppressWarnings("unchecked") T value = (T) await(box)[0];
        return value;
    }

    private void signIn() throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        // The nanoTime suffix gives each call a new gtoken value.
        params.put("gtoken", "contacts" + System.nanoTime());
        AtomicReference<Task<AuthResponse>> box = new AtomicReference<>();
        // The login is posted to the login/google path on ApiConstants.HOST, and the result
        // arrives through the callback into the box.
        RequestManager.PickSpecialBaselines().KiloTaggingCoalescing(UrlBuilder.buildUrl(ApiConstants.HOST, "login/google"), params, AuthResponse.class, box::set);
        Task<AuthResponse> task = await(box);
        assertTrue("error " + task.getErrorCode(), task.isSuccessful());
        User user = new User();
        user.setUid(task.getResult().getUid());
        user.setToken(task.getResult().getToken());
        // The uid and token from the reply become the current user before any repository call in
        // the test.
        BaseAuthManager.KiloTaggingCoalescing.setCurrentUser(user);
    }

    @Test
    public void aVersionOneDatabaseOpensThroughTheMigrations() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("old_touchcall.db");
        file.getParentFile().mkdirs();
        // The file is built by hand with the version-1 tables, the index and one contact row, and
        // is closed before Room opens it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `callrecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactName` TEXT, `countryCode` INTEGER NOT NULL, `phoneNumber` INTEGER NOT NULL, `regionCode` TEXT, `userName` TEXT, `avatarUrl` TEXT, `callDurationInSecond` INTEGER NOT NULL, `spendCredit` INTEGER NOT NULL, `callDate` INTEGER NOT NULL, `callStatus` INTEGER NOT NULL)");
        old.execSQL("CREATE INDEX `index_callrecord_countryCode_phoneNumber` ON `callrecord` (`countryCode`, `phoneNumber`)");
        old.execSQL("CREATE TABLE `ContactEntity` (`id` TEXT NOT NULL, `name` TEXT, `mRegionCode` TEXT, `mCountryCode` INTEGER, `mNationalNumber` INTEGER, PRIMARY KEY(`id`))");
        old.execSQL("INSERT INTO ContactEntity (id, name, mRegionCode, mCountryCode, mNationalNumber) VALUES ('old1', 'Old Friend', 'IN', 91, 9876543210)");
        // Version 1 makes Room run every migration step from 1 to the current schema.
        old.setVersion(1);
        old.close();

        DatabaseManager db = Room.databaseBuilder(app, DatabaseManager.class, "old_touchcall.db")
                .addMigrations(DatabaseMigrations.getMigrations())
                .allowMainThreadQueries()
                .build();
        // The migrated file must now be at version 4, and the pre-existing contact must survive
        // the migrations.
        assertEquals(4, db.getOpenHelper().getWritableDatabase().getVersion());
        assertEquals(1, db.getContactDao().countByNationalNumber(9876543210L));

        CallRecordEntity record = new CallRecordEntity();
        record.contactName = "Old Friend";
        record.countryCode = 91;
        record.phoneNumber = 9876543210L;
        record.regionCode = "IN";
        record.callDate = 1000L;
        record.callStatus = 1;
        // A record inserted through the migrated schema shows the call-record table is usable
        // after migration.
        db.getCallRecordDao().insertRecords(record);
        assertEquals(1, db.getCallRecordDao().count());
        List<CallRecordEntity> oldest = db.getCallRecordDao().getOldestRecords(5);
        // The full number joins country code 91 and national number 9876543210 into
        // "919876543210".
        assertEquals("919876543210", oldest.get(0).getFullNumber());
        db.close();
    }

    @Test
    public void aContactIsAddedUpdatedAndDeletedOnTheServerAndInRoom() throws Exception {
        signIn();
        android.app.Application app = RuntimeEnvironment.getApplication();
        ContactEntity entity = new ContactEntity();
        // A random UUID with its dashes removed gives a 32-character hex id.
        entity.id = UUID.randomUUID().toString().replaceAll("-", "");
        entity.contactData = new ContactData("Asha", new PhoneNumber("IN", 91, 9123456780L));

        // The add must succeed and return the same id; the local row is then read back with
        // skipNull true to wait past any empty emission.
        LoadableResult<ContactEntity> added = finished(ContactRepository.addContact(app, entity));
        assertTrue("error " + added.getErrorCode(), added.isSuccessful());
        assertEquals(entity.id, added.getResult().id);
        ContactEntity stored = firstValue(ContactRepository.findContactById(entity.id), true);
        assertEquals("Asha", stored.contactData.getName());
        assertEquals(9123456780L, stored.contactData.getPhoneNumber().getNationalNumber());

        // the server's list replaces the local one and holds the contact
        ContactRepository.requestSync();
        LoadableResult<List<ContactEntity>> listed = finished(ContactRepository.fetchContacts(app));
        assertTrue(listed.isSuccessful());
        assertEquals(1, listed.getResult().size());
        assertEquals("Asha", listed.getResult().get(0).contactData.getName());

        entity.contactData = new ContactData("Asha K", new PhoneNumber("IN", 91, 9123456780L));
        // The update is checked on the server: after a sync the fetched list must hold the new
        // name.
        LoadableResult<Object> updated = finished(ContactRepository.updateContact(app, entity));
        assertTrue("error " + updated.getErrorCode(), updated.isSuccessful());
        ContactRepository.requestSync();
        listed = finished(ContactRepository.fetchContacts(app));
        assertEquals("Asha K", listed.getResult().get(0).contactData.getName());

        // After the delete, firstValue with skipNull false accepts null as the answer, so the
        // local row must be gone, and a fresh sync must return an empty list.
        LoadableResult<Object> deleted = finished(ContactRepository.deleteContact(app, entity));
        assertTrue(deleted.isSuccessful());
        assertNull(firstValue(ContactRepository.findContactById(entity.id), false));
        ContactRepository.requestSync();
        listed = finished(ContactRepository.fetchContacts(app));
        assertEquals(0, listed.getResult().size());
    }

    @Test
    public void aContactWithoutANameIsRefused() throws Exception {
        signIn();
        ContactEntity entity = new ContactEntity();
        entity.id = "noname";
        entity.contactData = new ContactData("", new PhoneNumber("IN", 91, 9123456780L));
        // A contact with an empty name and a valid number is added; only the error code is
        // checked.
        LoadableResult<ContactEntity> added = finished(ContactRepository.addContact(RuntimeEnvironment.getApplication(), entity));
        assertEquals(3, added.getErrorCode());
    }

    @Test
    public void theRegionPickerSearchFindsARegionAndHandsItToTheListener() throws Exception {
        org.robolectric.android.controller.ActivityController<TestActivity> screen = org.robolectric.Robolectric.buildActivity(TestActivity.class).setup();
        androidx.fragment.app.FragmentActivity activity = screen.get();
        final AtomicReference<com.torneria.freecall.country.Country> picked = new AtomicReference<>();
        com.torneria.freecall.common.regionpicker.RegionPickDialog dialog = com.torneria.freecall.common.regionpicker.RegionPickDialog.showDialog("IN", activity,
                new com.torneria.freecall.common.regionpicker.RegionPickDialog.SlabInsertsYesterday() {
                    @Override
                    public void onRegionClick(com.torneria.freecall.country.Country region) {
                        picked.set(region);
                    }
                });
        // The list and search views are found inside the dialog's own view.
        android.view.View root = dialog.getView();
        final androidx.recyclerview.widget.RecyclerView all = root.findViewById(com.torneria.freecall.common.R.id.region_pick_list);
        long end = System.currentTimeMillis() + 20000;
        // The full region list loads asynchronously, so the main looper is idled until it holds at
        // least 10 entries or 20 seconds pass.
        while ((all.getAdapter() == null || all.getAdapter().getItemCount() < 10) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(all.getAdapter().getItemCount() > 10);

        android.widget.EditText search = root.findViewById(com.torneria.freecall.common.R.id.region_search_edit);
        // Typing a partial name must switch to the separate search list and make it visible.
        search.setText("Indi");
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView results = root.findViewById(com.torneria.freecall.common.R.id.region_search_list);
        assertEquals(android.view.View.VISIBLE, results.getVisibility());
        // The results list is measured and laid out at 1080 by 1920 so that its first row exists
        // as a child view to click.
        results.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        assertTrue(results.getAdapter().getItemCount() >= 1);
        android.view.View first = results.getChildAt(0);
        assertNotNull(first);
        first.performClick();
        assertNotNull(picked.get());
        // The region handed to the listener must contain the typed text, compared in lower case,
        // and its name is used as the failure message.
        assertTrue(picked.get().getName(), picked.get().getName().toLowerCase().contains("indi"));

        // Recreated (a rotation), the picker has no listener to hand a region to, so it is not left open.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("RegionPickDialog"));
    }

    /** A plain host for the picker. */
    public static class TestActivity extends androidx.fragment.app.FragmentActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate so that the picker's views inflate
            // under it.
            setTheme(com.torneria.freecall.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }
}

/*
 * Keeps a database copy of the device's phone contacts and exposes it as LiveData of
 * LoadableResult. fetchFromSystem obtains READ_CONTACTS and reads phone rows on an IO executor
 * through readSystemContacts. It then replaces the table, sets a stored flag and attaches the
 * table through observeContacts. The public loaders differ in whether they read the provider, read
 * the table, or choose between them by that flag. Results built with 0 carry the list; failures
 * post one built with -1 and no data.
 */
package com.torneria.freecall.call.NibMinderDecoration;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThreadUtils;
import com.torneria.freecall.base.AnonWeeklyNeighbour.IoUtils;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.bribeza.base.permission.PermissionUtils;
import com.bribeza.base.permission.PermissionVM;
import com.torneria.freecall.common.contact.SystemContactData;
import com.torneria.freecall.common.db.DatabaseManager;
import com.torneria.freecall.common.db.entity.SystemContactEntity;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.network.LoadableResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public class SystemContactRepository {
    private static final String TAG = "SystemContactHelper";

    /**
     * load contacts stored in the local db
     *
     * @return LiveData<LoadableResult < List < SystemContactEntity>>>
     */
    public static LiveData<LoadableResult<List<SystemContactEntity>>> loadSystemContacts() {
        // Returns at once. The table's rows arrive after the UI-thread task attaches the source
        // and the returned LiveData has an active observer, because MediatorLiveData only follows
        // its sources while observed.
        final MediatorLiveData<LoadableResult<List<SystemContactEntity>>> result = new MediatorLiveData<>();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // observeContacts is always reached through runOnUiThread, because
                // MediatorLiveData sources are added on the main thread.
                observeContacts(result);
            }
        });
        return result;
    }

    private static void fetchFromSystem(final BaseActivity activity,
                                        final MediatorLiveData<LoadableResult<List<SystemContactEntity>>>
                                                result) {
        // Without the permission, the fetch waits until PermissionVM reports the request code 2
        // used just below.
        if (!PermissionUtils.hasPermissions(activity.getApplicationContext(), Manifest.permission.READ_CONTACTS)) {
            PermissionUtils.requestPermissions(activity,
                    activity.getString(R.string.activity_call_rationale_read_contact),
                    2,
                    Manifest.permission.READ_CONTACTS);
            final PermissionVM permissionVM = ViewModelProviders.of(activity).get(PermissionVM.class);
            permissionVM.getPermissionRequestCodeLiveData().observe(activity, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    // A change carrying code 2 answers this request, so the observer removes
                    // itself and retries; the retry reads the provider only if the permission is
                    // now held, and otherwise requests it again.
                    if (integer != null && integer == 2) {
                        permissionVM.getPermissionRequestCodeLiveData().removeObserver(this);
                        fetchFromSystem(activity, result);
                    } else {
                        // Any other value, including null, posts a failure but leaves the observer
                        // attached, so a later 2 can still start the fetch.
                        result.postValue(new LoadableResult<List<SystemContactEntity>>()
                                .SlabInsertsYesterday(-1, null, null));
                    }
                }
            });
        } else {
            // The provider is read off the main thread; the callbacks below decide how the list
            // reaches the table.
            ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(
                    new Callable<List<SystemContactEntity>>() {
                        @Override
                        public List<SystemContactEntity> call()
                                throws Exception {
                            return readSystemContacts(activity);
                        }
                    },
                    new com.google.common.util.concurrent.FutureCallback<List<SystemContactEntity>>
                            () {
                        @Override
                        public void onSuccess(final List<SystemContactEntity> contactEntities) {

                            // Table writes run as a separate task on the IO executor, away from
                            // the main thread.
                            ThenCiphersStretching.IoEnabledExposures()
                                    .execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Old rows are cleared first so the table holds only
                                                // the latest read; if clearing fails, the insert is
                                                // skipped, a failure is posted and the old rows
                                                // stay.
                                                DatabaseManager.getInstance()
                                                        .getSystemContactDao()
                                                        .deleteAll();
                                            } catch (Exception exception) {
                                                result.postValue(new LoadableResult<List<SystemContactEntity>>()
                                                        .SlabInsertsYesterday(-1, null, null));
                                                return;
                                            }

                                            DatabaseManager.getInstance().getSystemContactDao().insertAll(contactEntities);
                                            // The flag makes later loadSystemContactsIfNeeded
                                            // calls read the table instead of the provider; it is
                                            // set only after the insert returns.
                                            StorageFacade.put("sp_key_contact_system_contact", Boolean.TRUE);

                                            ThreadUtils.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The table is observed only after the insert, so
                                                    // its LiveData reports the rows just written.
                                                    observeContacts(result);
                                                }
                                            });

                                        }
                                    });
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A failure while reading the provider posts a -1 result and
                                    // leaves both the table and the flag unchanged.
                                    result.postValue(new LoadableResult<List<SystemContactEntity>>()
                                            .SlabInsertsYesterday(-1, null, null));
                                }
                            });
                        }
                    });
        }
    }

    /**
     * load contact if contact was never loaded from system
     *
     * @return LiveData<LoadableResult < List < SystemContactEntity>>>
     */
    public static LiveData<LoadableResult<List<SystemContactEntity>>> loadSystemContactsIfNeeded(
            final BaseActivity activity) {
        final MediatorLiveData<LoadableResult<List<SystemContactEntity>>> result =
                new MediatorLiveData<>();
        // Until a fetch has succeeded once, the flag is false, so the first call goes to the
        // provider and may prompt for permission; after that, only the table is read.
        if (!StorageFacade.getBoolean("sp_key_contact_system_contact", false)) {
            fetchFromSystem(activity, result);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    observeContacts(result);
                }
            });
        }
        return result;

    }

    private static void observeContacts(final MediatorLiveData<LoadableResult<List<SystemContactEntity>>> result) {
        // Each change to the table posts a fresh result, so observers also see later inserts and
        // deletes.
        LiveData<List<SystemContactEntity>> data = DatabaseManager.getInstance().getSystemContactDao().getAllSystemContacts();
        result.addSource(data, new Observer<List<SystemContactEntity>>() {
            @Override
            public void onChanged(List<SystemContactEntity> contactEntities) {
                // postValue hands the value to the main thread; if several values are posted
                // before it runs, only the last is delivered.
                result.postValue(new LoadableResult<List<SystemContactEntity>>()
                        .SlabInsertsYesterday(0, contactEntities, null));
            }
        });
    }


    /**
     * load contact only from system db
     *
     * @return LiveData<LoadableResult < List < SystemContactEntity>>>
     */

    public static LiveData<LoadableResult<List<SystemContactEntity>>> loadContactsFromSystem(
            final BaseActivity activity) {
        final MediatorLiveData<LoadableResult<List<SystemContactEntity>>> result = new MediatorLiveData<>();
        // Reads the provider whatever the stored flag says, and refreshes the table on success.
        fetchFromSystem(activity, result);
        return result;
    }

    /**
     * Inserts a fixed phone entry into the contacts provider.
     */
    public static void insertContact(Context context, String name, String sorting, String phone) {

        List<String> userList = new ArrayList<String>();
        ContentResolver resolver = context.getContentResolver();
        Cursor phoneCursor = null;

        try {
            // Only rows of the phone mimetype are selected, and each row's raw contact id is
            // gathered into userList.
            phoneCursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Contacts.Data.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY}, ContactsContract.Contacts.Data.MIMETYPE + " = ?",
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);

            if (phoneCursor != null && phoneCursor.moveToFirst()) {

                do {

                    String info = "RAW_CONTACT_ID: " + phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.Data.RAW_CONTACT_ID))
                            + "NUMBER: "
                            + phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            + "DISPLAY_NAME: "
                            + phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY));
                    userList.add(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.Data.RAW_CONTACT_ID)));
                } while (phoneCursor.moveToNext());
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            IoUtils.closeQuietly(phoneCursor);
        }

        try {

            ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

            // The batch holds a single insert of a work-type phone row into the Data table, with
            // its column values set in the code.
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, "2614")
                    .withValue(ContactsContract.Contacts.Data._ID, "6982")
                    .withValue(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, "12312321188")
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK).build());

            // The operations are applied under the contacts authority; any error is printed and
            // not passed to the caller.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static LiveData<SystemContactEntity> findContactById(String id) {
        // Returns the DAO's LiveData directly, with no permission check and no provider read.
        return DatabaseManager.getInstance().getSystemContactDao().getSystemContactById(id);
    }


    private static List<SystemContactEntity> readSystemContacts(Context context) {


        com.torneria.freecall.base.PickSpecialBaselines.RegionManager.NibMinderDecoration(context).PickSpecialBaselines();
        List<SystemContactEntity> entities = new ArrayList<>();
        Cursor cursor = null;

        try {
            // The selection keeps only phone data rows, and no sort order is given.
            cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    new String[]{
                            ContactsContract.Contacts.Data._ID,
                            ContactsContract.RawContactsEntity.RAW_CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY,
                            "data3",
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            "data8",
                            ContactsContract.RawContacts.ACCOUNT_NAME,
                    },

                    ContactsContract.Contacts.Data.MIMETYPE + " = ? ",
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE},
                    null);
            if (cursor != null) {
                String pickupContact, phoneNumber, contactId, contactRaw, contactsPhoneId, columnAccountType;
                // With no rows, moveToFirst leaves no current row, so the first getString throws
                // and the outer catch returns the empty list.
                cursor.moveToFirst();
                do {
                    pickupContact = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY));
                    phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    contactRaw = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContactsEntity.RAW_CONTACT_ID));
                    contactsPhoneId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Data._ID));
                    columnAccountType = cursor.getString(cursor.getColumnIndex("data3"));
                    PhoneNumber phone;
                    SystemContactEntity entity = new SystemContactEntity();
                    entity.contactData = new SystemContactData();
                    try {
                        // The number is made international before parsing: a leading plus is kept,
                        // and a leading "00" becomes a plus, so "00441234" becomes "+441234". A
                        // null number throws here and is skipped by the inner catch.
                        if (phoneNumber.startsWith("+")) {
                            phone = PhoneNumberHelper.PickSpecialBaselines(context, phoneNumber);

                        } else if (phoneNumber.startsWith("00")) {
                            phone = PhoneNumberHelper.PickSpecialBaselines(context, phoneNumber
                                    .replaceFirst("00", "+"));

                        } else {
                            // no international prefix: prepend the current country calling code
                            phone = PhoneNumberHelper.PickSpecialBaselines(context, "+"
                                    + com.torneria.freecall.base.PickSpecialBaselines.RegionManager.NibMinderDecoration(context)
                                    .PickSpecialBaselines().getCallingCode() + phoneNumber);

                        }
                        if (phone == null) {
                            // In a do-while, continue jumps to the moveToNext test, so a row that
                            // fails to parse is dropped and the loop still advances.
                            continue;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        continue;
                    }
                    // Each entity gets a new random id, a UUID with its dashes removed (32 hex
                    // characters), so reading the same contacts again never reuses an id.
                    entity.id = UUID.randomUUID().toString().replaceAll("-", "");
                    entity.contactData.setPhoneNumber(phone);
                    // Both the parsed number and the text as stored in the provider are kept.
                    entity.contactData.setOriginalNumber(phoneNumber);
                    entity.contactData.setName(pickupContact);
                    entity.contactData.setRawContactId(contactRaw);
                    entity.contactData.setSysContactId(contactId);
                    entity.contactData.setDataId(contactsPhoneId);
                    entity.contactData.columnAccountType = columnAccountType;

                    String concatenate = "name=" + pickupContact
                            + ";phone=" + phone.getNationalNumber() + ";original="
                            + phoneNumber + ";;contactId="
                            + contactId
                            + ";rawContactId="
                            + contactRaw
                            + ";dataId="
                            + contactsPhoneId
                            + ";columnAccountType="
                            + columnAccountType;

                    entities.add(entity);
                } while (cursor.moveToNext());
            }

        } catch (Throwable e) {
            // A row whose number can't be read is skipped above; any other failure stops the loop
            // and returns the entities collected so far, so the list may be partial.
            e.printStackTrace();

        } finally {

            IoUtils.closeQuietly(cursor);

        }
        return entities;
    }
}

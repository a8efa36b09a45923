/*
 * Reads a picked contact's name and number from a content URI, puts the number in international
 * form and returns it as ContactData through a callback. The picking flow starts in
 * requestContactsPermissionAndPick, which asks for READ_CONTACTS if needed and waits on
 * PermissionVM. It then calls startPickContact, which opens the system phone picker with
 * REQUEST_PICK_CONTACT. The caller's activity result goes to handlePickResult, which filters by
 * that code and calls loadContact. The lookup runs on an IO executor, and number parsing completes
 * through an asynchronous task callback.
 */
package com.torneria.freecall.call.NibMinderDecoration;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.IoUtils;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.bribeza.base.permission.PermissionUtils;
import com.bribeza.base.permission.PermissionVM;
import com.torneria.freecall.common.contact.ContactData;
import com.bribeza.base.AnonWeeklyNeighbour.Task;

public class ContactLookupHelper {

    private static final String TAG = "ChewaSymbolsDependency";
    private static final String MIMETYPE_CALL_PROFILE = "vnd.android.cursor.item/com.torneria.freecall.profile.call";
    public static final int REQUEST_PICK_CONTACT = 12289;
    public static final String DATA6_COLUMN = "data6";
    public static final String DATA7_COLUMN = "data7";
    public static final String DATA1_COLUMN = "data1";
    public static final String DATA2_COLUMN = "data2";
    public static final String DATA3_COLUMN = "data3";
    public static final String DATA8_COLUMN = "data8";

    /**
     * Counter shared by every call to requestContactsPermissionAndPick; each call takes the next
     * value, so observers from older calls can tell they are stale.
     */
    private static int sPickRequestId;

    public interface ContactCallback {
        void onContactLoaded(@NonNull ContactData contactData);
    }

    /**
     * Reads the name from data6 and the number from data7 of the row the intent points at.
     */
    public static void readContact(Context context, Intent data, ContactCallback callback) {
        loadContact(context, data, DATA6_COLUMN, DATA7_COLUMN, callback);
    }

    /**
     * Load contact from intent and callback
     *
     * @param context    Context
     * @param data       Intent
     * @param nameColumn Uri column name
     * @param dataColumn Uri column holding the number
     * @param callback   ContactCallback
     */
    public static void loadContact(final Context context, final Intent data, final String nameColumn,
                                   final String dataColumn, final ContactCallback callback) {
        // A null intent, such as a cancelled pick, returns without invoking the callback.
        if (data == null) {
            return;
        }
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                try {
                    Uri uri = data.getData();
                    // A null cursor makes the moveToNext below throw, which the catch absorbs, so
                    // no callback follows.
                    cursor = context.getContentResolver().query(uri,
                            new String[]{nameColumn, dataColumn}, null, null, null);
                    String name = "";
                    String number = "";
                    // If several rows match, the last row's values win; with no rows, name and
                    // number stay empty.
                    while (cursor.moveToNext()) {
                        name = cursor.getString(cursor.getColumnIndex(nameColumn));
                        number = cursor.getString(cursor.getColumnIndex(dataColumn));
                    }
                    if (!TextUtils.isEmpty(number)) {
                        // Dashes become spaces and the spaces are then dropped, so "555-12 34"
                        // becomes "5551234".
                        number = number.replaceAll("-", " ")
                                .replaceAll(" ", "");
                    }

                    final String originalNumber = number;
                    // A number without a leading plus gets the current region's calling code, so
                    // code 44 turns "2071234" into "+442071234"; an empty number becomes the bare
                    // code.
                    if (!originalNumber.startsWith("+")) {
                        number = "+" +
                                com.torneria.freecall.base.PickSpecialBaselines.RegionManager.NibMinderDecoration(context)
                                        .PickSpecialBaselines().getCallingCode() + number;
                    }

                    final String finalName = name;
                    com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.NibMinderDecoration(context, number,
                            new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PhoneNumber>() {
                                @Override
                                public void onTask(@NonNull Task<PhoneNumber> task) {
                                    // A failed parse ends silently, so the callback only ever
                                    // receives a parsed number.
                                    if (!task.isSuccessful()) {
                                        return;
                                    }

                                    final ContactData contactData = new ContactData(finalName, task.getResult());
                                    if (callback != null) {
                                        callback.onContactLoaded(contactData);
                                    }
                                }
                            });
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed as soon as the parse has been started; name and number
                    // were already copied into strings.
                    IoUtils.closeQuietly(cursor);
                }
            }
        });
    }

    /**
     * Only a BaseFragment or BaseActivity caller can start the picker, and the result returns to
     * that caller's onActivityResult; for any other object nothing happens.
     */
    private static void startPickContact(Object caller) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.addCategory("android.intent.category.DEFAULT");
        // This type asks the system picker for phone rows rather than whole contacts, so the
        // returned URI points at a single number.
        intent.setType("vnd.android.cursor.dir/phone_v2");

        try {
            if (caller instanceof BaseFragment) {
                ((BaseFragment) caller).startActivityForResult(intent, REQUEST_PICK_CONTACT);
            } else if (caller instanceof BaseActivity) {
                ((BaseActivity) caller).startActivityForResult(intent, REQUEST_PICK_CONTACT);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity is both the permission host and the receiver of the pick result.
     */
    public static void pickContact(final BaseActivity activity) {
        requestContactsPermissionAndPick(activity, activity);
    }

    public static void handlePickResult(Context context, int request, Intent data, final ContactCallback callback) {
        if (request != REQUEST_PICK_CONTACT) {
            return;
        }

        // For the phone row returned by the picker, display_name holds the name and data1 the
        // number.
        loadContact(context, data, "display_name", "data1", callback);
    }

    public static void requestContactsPermissionAndPick(final BaseActivity activity,
                                                        final Object caller) {
        if (!PermissionUtils.hasPermissions(activity, Manifest.permission.READ_CONTACTS)) {
            // Request code 2 must match the value the observer below waits for.
            PermissionUtils.requestPermissions(activity,
                    activity.getString(R.string.activity_call_rationale_read_contact),
                    2,
                    Manifest.permission.READ_CONTACTS);
            final PermissionVM permissionVM = ViewModelProviders.of(activity).get(PermissionVM.class);
            final int requestId = ++sPickRequestId;
            // LiveData hands its current value to a new observer straight away, so a value left
            // from an earlier request is noted here to be ignored.
            final boolean holdsOldValue = permissionVM.getPermissionRequestCodeLiveData().getValue() != null;
            // The observer skips a value already held, is dropped once a newer request starts,
            // and is removed after it starts the picker once.
            permissionVM.getPermissionRequestCodeLiveData().observe(activity, new Observer<Integer>() {
                private boolean skipHeldValue = holdsOldValue;

                @Override
                public void onChanged(@Nullable Integer integer) {
                    // After two calls the counter is 2, so the first call's observer, holding 1,
                    // removes itself on its next change instead of opening a second picker.
                    if (requestId != sPickRequestId) {
                        permissionVM.getPermissionRequestCodeLiveData().removeObserver(this);
                        return;
                    }
                    if (skipHeldValue) {
                        skipHeldValue = false;
                        return;
                    }
                    if (integer == 2) {
                        permissionVM.getPermissionRequestCodeLiveData().removeObserver(this);
                        startPickContact(caller);
                    }
                }
            });
        } else {
            // With the permission already held, the picker starts at once and PermissionVM is not
            // touched.
            startPickContact(caller);
        }
    }

}

/*
 * Static access point for contacts, combining server calls made through RequestManager with the
 * local contact DAO from DatabaseManager. Each write (add, update, delete) returns a
 * MediatorLiveData at once and sends its request. Only after a successful reply does it change the
 * local table, on the ThenCiphersStretching.IoEnabledExposures() executor, and then post the
 * outcome to that LiveData. Reads come straight from DAO LiveData. A persisted flag under
 * ContactSyncConstants.syncWithServerKey, set by requestSync and cleared by markSynced, decides
 * whether fetchContacts first replaces the local table with the server's list. Result code 0 marks
 * success throughout.
 */
package com.torneria.freecall.common.contact;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.torneria.freecall.common.db.DatabaseManager;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.DestGatherRecovery.ApiConstants;
import com.bribeza.base.network.RequestManager;
import com.bribeza.base.network.BaseRequest;
import com.bribeza.base.network.LoadableResult;
import com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;

import java.util.List;

public class ContactRepository {

    /**
     * Log tag used by shouldSyncWithServer.
     */
    private static final String TAG = "f";

    @NonNull
    public static LiveData<LoadableResult<ContactEntity>> addContact(@NonNull final Context context, @NonNull final ContactEntity entity) {
        final MediatorLiveData<LoadableResult<ContactEntity>> result = new MediatorLiveData<>();

        ContactAddRequest contactAddRequest = new ContactAddRequest();
        contactAddRequest.addContact(entity);
        RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "contacts/add"), contactAddRequest,
                ContactListResponse.class, new TaskCallback<ContactListResponse>() {
                    @Override
                    public void onTask(Task<ContactListResponse> response) {
                        if(!response.isSuccessful()) {
                            result.setValue(new LoadableResult<ContactEntity>().SlabInsertsYesterday(response.getErrorCode(), null, response.getErrorMessage()));
                            return;
                        }
                        final ContactListResponse listResponse = response.getResult();
                        // A null reply, a null list and an empty list are all treated alike as the
                        // -9999 case.
                        if(listResponse == null || listResponse.getContacts() == null || listResponse.getContacts().size() == 0) {
                            result.setValue(new LoadableResult<ContactEntity>().SlabInsertsYesterday(-9999, null, null));
                            return;
                        }
                        // The insert runs on the executor, so the result is delivered with
                        // postValue.
                        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
                            @Override
                            public void run() {
                                // This local shadows the entity parameter, so what gets inserted
                                // is the server's copy.
                                ContactEntity entity = listResponse.getContacts().get(0);
                                DatabaseManager.getInstance().getContactDao().insert(entity);
                                result.postValue(new LoadableResult<ContactEntity>().SlabInsertsYesterday(0, entity, null));
                            }
                        });

                    }
                });
        return result;
    }

    @NonNull
    public static LiveData<LoadableResult<Object>> updateContact(@NonNull final Context context, @NonNull final ContactEntity entity) {
        final MediatorLiveData<LoadableResult<Object>> result = new MediatorLiveData<>();

        ContactUpdateRequest contactUpdateRequest = new ContactUpdateRequest();
        contactUpdateRequest.setContactId(entity.id);
        contactUpdateRequest.setContactData(entity.contactData);
        RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "contacts/update"), contactUpdateRequest,
                Object.class, new TaskCallback<Object>() {
                    @Override
                    public void onTask(Task<Object> response) {
                        if(!response.isSuccessful()) {
                            result.setValue(new LoadableResult<Object>().EulerProductPredicates(response));
                            return;
                        }
                        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The reply body is read as a plain Object and not used; the local
                                // row is updated from the caller's entity.
                                DatabaseManager.getInstance().getContactDao().update(entity);
                                result.postValue(new LoadableResult<Object>().SlabInsertsYesterday(0, null, null));
                            }
                        });
                    }
                });
        return result;
    }

    @NonNull
    public static LiveData<LoadableResult<Object>> deleteContact(@NonNull final Context context, @NonNull final ContactEntity entity) {
        final MediatorLiveData<LoadableResult<Object>> result = new MediatorLiveData<>();

        ContactIdsRequest contactIdsRequest = new ContactIdsRequest();
        contactIdsRequest.addContactId(entity.id);
        RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "contacts/del"), contactIdsRequest,
                Object.class, new TaskCallback<Object>() {
                    @Override
                    public void onTask(Task<Object> response) {
                        if(!response.isSuccessful()) {
                            result.setValue(new LoadableResult<Object>().EulerProductPredicates(response));
                            return;
                        }
                        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
                            @Override
                            public void run() {
                                DatabaseManager.getInstance().getContactDao().delete(entity);
                                result.postValue(new LoadableResult<Object>().SlabInsertsYesterday(0, null, null));
                            }
                        });
                    }
                });
        return result;
    }

    @NonNull
    public static LiveData<ContactEntity> findContactById(@NonNull String id) {
        return DatabaseManager.getInstance().getContactDao().getContactById(id);
    }

    @NonNull
    public static LiveData<List<ContactEntity>> listContacts(@NonNull long offset, String keyword) {
        return DatabaseManager.getInstance().getContactDao().getContactsByNumberAndName(offset, keyword);
    }

    // Replaces the local contacts with the server's list when a sync is pending, then serves the local database.
    @NonNull
    public static LiveData<LoadableResult<List<ContactEntity>>> fetchContacts(@NonNull final Context context) {
        final MediatorLiveData<LoadableResult<List<ContactEntity>>> result = new MediatorLiveData<>();

        // Observers receive the MonoDomainPostscript() value at once, before either branch
        // delivers data.
        result.setValue(new LoadableResult<List<ContactEntity>>().MonoDomainPostscript());
        // The flag defaults to true, so when nothing is stored yet the first fetch syncs.
        if (shouldSyncWithServer()) {
            result.setValue(new LoadableResult<List<ContactEntity>>().MonoDomainPostscript());
            RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(UrlBuilder.buildUrl(ApiConstants.HOST, "contacts/get"),
                    new BaseRequest(),
                    ContactListResponse.class, new TaskCallback<ContactListResponse>() {
                        @Override
                        public void onTask(Task<ContactListResponse> response) {
                            // On failure the flag stays set and the local table is not loaded, so
                            // this fetch ends with the error and the next fetch tries the sync
                            // again.
                            if(!response.isSuccessful()) {
                                result.setValue(new LoadableResult<List<ContactEntity>>().SlabInsertsYesterday(response.getErrorCode(), null, response.getErrorMessage()));
                                return;
                            }

                            ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Local contacts are replaced wholesale, deleteAll then
                                        // insertAll. If deleteAll throws, the error is rethrown,
                                        // so nothing is inserted, the flag stays set and result
                                        // gets no list.
                                        DatabaseManager.getInstance().getContactDao().deleteAll();
                                    } catch (Exception e) {
                                        throw e;
                                    }

                                    ContactListResponse listResponse= response.getResult();
                                    // A null reply or null list leaves the table empty, and it is
                                    // still marked synced.
                                    if(listResponse != null && listResponse.getContacts() != null) {
                                        DatabaseManager.getInstance().getContactDao().insertAll(listResponse.getContacts());
                                    }
                                    // Cleared only after the write, so later fetches read local
                                    // data until requestSync sets the flag again.
                                    markSynced();

                                    // Moves to the main thread because loadLocalContacts is
                                    // @MainThread and MediatorLiveData.addSource must run there.
                                    MainHandlerHolder.KiloTaggingCoalescing().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadLocalContacts(result);
                                        }
                                    });
                                }
                            });

                        }
                    });

        } else {
            // No sync pending, so the local table is observed directly.
            loadLocalContacts(result);
        }

        return result;
    }

    /**
     * Local-only check on diskIO whether a saved contact has this national number (its callers read
     * true as "already a contact"); nothing is deleted. A thrown error or no match reports false.
     */
    public static void deleteContactById(long id, TaskCallback<Boolean> callback) {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                int rows = 0;
                try {
                    rows = DatabaseManager.getInstance().getContactDao().countByNationalNumber(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                com.bribeza.base.AnonWeeklyNeighbour.TaskImpl<Boolean> resp = new com.bribeza.base.AnonWeeklyNeighbour.TaskImpl<>();
                // Set to true whether or not a row matched; only the result value differs.
                resp.SizeSwahiliIncorrect(true);
                if(rows > 0) {
                    resp.setResult(true);
                } else {
                    resp.setResult(false);
                }

                com.bribeza.base.AnonWeeklyNeighbour.TaskDispatcher.KiloTaggingCoalescing(resp, callback);
            }
        });
    }

    @MainThread
    private static void loadLocalContacts(final MediatorLiveData<LoadableResult<List<ContactEntity>>> result) {
        result.addSource(DatabaseManager.getInstance().getContactDao().getAllContacts(), new Observer<List<ContactEntity>>() {
            @Override
            public void onChanged(List<ContactEntity> entities) {
                result.setValue(new LoadableResult<List<ContactEntity>>().SlabInsertsYesterday(0, entities, null));
            }
        });
    }


    public static void requestSync() {
        // Makes the next fetchContacts call replace local contacts with the server's list.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(ContactSyncConstants.syncWithServerKey, Boolean.TRUE);
    }

    static void markSynced() {
        // Package-private, so only code in this package can mark the sync done.
        clearSyncFlag();
    }

    private static void clearSyncFlag() {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(ContactSyncConstants.syncWithServerKey, Boolean.FALSE);
    }

    private static boolean shouldSyncWithServer() {
        // A missing key reads as true.
        boolean sync = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean(ContactSyncConstants.syncWithServerKey, true);
        Logger.KiloTaggingCoalescing(TAG, "should sync with server: " + sync);
        return sync;
    }
}

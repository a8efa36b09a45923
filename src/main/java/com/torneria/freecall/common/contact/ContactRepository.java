package com.torneria.freecall.common.contact;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.base.AnonWeeklyNeighbour.EchoServiceAuthorities;
import com.torneria.freecall.base.AnonWeeklyNeighbour.SlabInsertsYesterday;
import com.torneria.freecall.common.db.DatabaseManager;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.core.config.ApiConfig;
import com.torneria.freecall.core.net.ApiClient;
import com.bribeza.base.network.BaseRequest;
import com.torneria.freecall.core.net.DataResult;
import com.torneria.freecall.core.net.UrlBuilder;
import com.torneria.freecall.remote.callback.ActionResponse;
import com.torneria.freecall.remote.callback.ApiResponse;
import com.torneria.freecall.remote.callback.BoolResponse;
import com.torneria.freecall.remote.callback.CallbackDispatcher;
import com.torneria.freecall.remote.callback.ResultCallback;

import java.util.List;

/**
 * For add, update and delete, the server call goes first, and the local Room table changes only
 * after it succeeds.
 */
public class ContactRepository {

    private static final String TAG = "f";

    @NonNull
    public static LiveData<DataResult<ContactEntity>> addContact(@NonNull final Context context, @NonNull final ContactEntity entity) {
        final MediatorLiveData<DataResult<ContactEntity>> result = new MediatorLiveData<>();

        ContactAddRequest contactAddRequest = new ContactAddRequest();
        contactAddRequest.addContact(entity);
        ApiClient.from(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "contacts/add"), contactAddRequest,
                new ResultCallback<ContactListResponse>() {
                    @Override
                    public void onResult(ApiResponse<ContactListResponse> response) {
                        // setValue needs the main thread. The database work below runs on diskIO
                        // and so uses postValue.
                        if(!response.isSuccess()) {
                            result.setValue(new DataResult<ContactEntity>().set(response.getCode(), null, response.getMessage()));
                            return;
                        }
                        final ContactListResponse listResponse = response.getData();
                        // A success with no contacts is reported with code -9999 and no entity, so
                        // code 0 here always carries an entity.
                        if(listResponse == null || listResponse.getContacts() == null || listResponse.getContacts().size() == 0) {
                            result.setValue(new DataResult<ContactEntity>().set(-9999, null, null));
                            return;
                        }
                        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first returned contact is stored and emitted, since
                                // exactly one was sent.
                                ContactEntity entity = listResponse.getContacts().get(0);
                                DatabaseManager.getInstance().getContactDao().insert(entity);
                                result.postValue(new DataResult<ContactEntity>().set(0, entity, null));
                            }
                        });

                    }
                });
        return result;
    }

    @NonNull
    public static LiveData<DataResult<ActionResponse>> updateContact(@NonNull final Context context, @NonNull final ContactEntity entity) {
        final MediatorLiveData<DataResult<ActionResponse>> result = new MediatorLiveData<>();

        ContactUpdateRequest contactUpdateRequest = new ContactUpdateRequest();
        contactUpdateRequest.setContactId(entity.id);
        contactUpdateRequest.setContactData(entity.contactData);
        ApiClient.from(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "contacts/update"), contactUpdateRequest,
                new ResultCallback<ActionResponse>() {
                    @Override
                    public void onResult(ApiResponse<ActionResponse> response) {
                        // On failure the local row is left unchanged.
                        if(!response.isSuccess()) {
                            result.setValue(new DataResult<ActionResponse>().setError(response));
                            return;
                        }
                        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Stores the caller's entity as sent. The response body is not
                                // read.
                                DatabaseManager.getInstance().getContactDao().update(entity);
                                result.postValue(new DataResult<ActionResponse>().set(0, null, null));
                            }
                        });
                    }
                });
        return result;
    }

    @NonNull
    public static LiveData<DataResult<ActionResponse>> deleteContact(@NonNull final Context context, @NonNull final ContactEntity entity) {
        final MediatorLiveData<DataResult<ActionResponse>> result = new MediatorLiveData<>();

        ContactIdsRequest contactIdsRequest = new ContactIdsRequest();
        contactIdsRequest.addContactId(entity.id);
        ApiClient.from(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "contacts/del"), contactIdsRequest,
                new ResultCallback<ActionResponse>() {
                    @Override
                    public void onResult(ApiResponse<ActionResponse> response) {
                        if(!response.isSuccess()) {
                            result.setValue(new DataResult<ActionResponse>().setError(response));
                            return;
                        }
                        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The local row is removed only after the server accepts the
                                // delete.
                                DatabaseManager.getInstance().getContactDao().delete(entity);
                                result.postValue(new DataResult<ActionResponse>().set(0, null, null));
                            }
                        });
                    }
                });
        return result;
    }

    @NonNull
    public static LiveData<ContactEntity> findContactById(@NonNull String id) {
        return DatabaseManager.getInstance().getContactDao().findById(id);
    }

    @NonNull
    public static LiveData<List<ContactEntity>> listContacts(@NonNull long offset, String keyword) {
        return DatabaseManager.getInstance().getContactDao().queryList(offset, keyword);
    }

    // Replaces the local contacts with the server's list when a sync is pending, then serves the local database.
    @NonNull
    public static LiveData<DataResult<List<ContactEntity>>> fetchContacts(@NonNull final Context context) {
        final MediatorLiveData<DataResult<List<ContactEntity>>> result = new MediatorLiveData<>();

        // Observers see loading first, then either an error from the server call or the local
        // rows.
        result.setValue(new DataResult<List<ContactEntity>>().setLoading());
        // Defaults to true when the key has never been written, so the first fetch always syncs.
        if (shouldSyncWithServer()) {
            result.setValue(new DataResult<List<ContactEntity>>().setLoading());
            ApiClient.from(context).post(UrlBuilder.build(ApiConfig.BASE_URL, "contacts/get"),
                    new BaseRequest(),
                    new ResultCallback<ContactListResponse>() {
                        @Override
                        public void onResult(ApiResponse<ContactListResponse> response) {
                            // On failure the table is untouched and the flag stays set, so the
                            // next fetch retries. No local rows are emitted in this case.
                            if(!response.isSuccess()) {
                                result.setValue(new DataResult<List<ContactEntity>>().set(response.getCode(), null, response.getMessage()));
                                return;
                            }

                            ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Clearing before inserting makes the server list replace
                                        // the local one instead of merging with it.
                                        DatabaseManager.getInstance().getContactDao().deleteAll();
                                    } catch (Exception e) {
                                        throw e;
                                    }

                                    ContactListResponse listResponse= response.getData();
                                    // A null list leaves the table empty after the clear above.
                                    if(listResponse != null && listResponse.getContacts() != null) {
                                        DatabaseManager.getInstance().getContactDao().insertAll(listResponse.getContacts());
                                    }
                                    // The flag is cleared only after the table is rewritten. If a
                                    // step above throws, it stays set and the next fetch syncs
                                    // again.
                                    markSynced();

                                    // addSource must run on the main thread, so loading is posted
                                    // back from diskIO.
                                    SlabInsertsYesterday.KiloTaggingCoalescing().post(new Runnable() {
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
            loadLocalContacts(result);
        }

        return result;
    }

    /**
     * Local-only delete on diskIO. A thrown error or a zero-row delete reports false to the
     * callback.
     */
    public static void deleteContactById(long id, ResultCallback<ActionResponse> callback) {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                int rows = 0;
                try {
                    rows = DatabaseManager.getInstance().getContactDao().deleteById(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                BoolResponse resp = new BoolResponse<>();
                if(rows > 0) {
                    resp.setResult(true);
                } else {
                    resp.setResult(false);
                }

                CallbackDispatcher.dispatch(resp, callback);
            }
        });
    }

    /**
     * Every emission from the table's LiveData is re-sent with code 0, so the result keeps
     * tracking local changes after the first load.
     */
    @MainThread
    private static void loadLocalContacts(final MediatorLiveData<DataResult<List<ContactEntity>>> result) {
        result.addSource(DatabaseManager.getInstance().getContactDao().getAll(), new Observer<List<ContactEntity>>() {
            @Override
            public void onChanged(List<ContactEntity> entities) {
                result.setValue(new DataResult<List<ContactEntity>>().set(0, entities, null));
            }
        });
    }


    /**
     * Makes the next fetchContacts replace the local table with the server's list.
     */
    public static void requestSync() {
        com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour.SkinTraitsChromaticity(ContactSyncConstants.syncWithServerKey, Boolean.TRUE);
    }

    static void markSynced() {
        clearSyncFlag();
    }

    private static void clearSyncFlag() {
        com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour.SkinTraitsChromaticity(ContactSyncConstants.syncWithServerKey, Boolean.FALSE);
    }

    private static boolean shouldSyncWithServer() {
        boolean sync = com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour.PickSpecialBaselines(ContactSyncConstants.syncWithServerKey, true);
        EchoServiceAuthorities.KiloTaggingCoalescing(TAG, "should sync with server: " + sync);
        return sync;
    }
}

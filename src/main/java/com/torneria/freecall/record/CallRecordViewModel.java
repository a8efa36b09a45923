/*
 * Hands the call-record screens LiveData lists from the database DAO and deletes records. The DAO
 * is fetched once in the constructor from DatabaseManager.getInstance() and used by all three
 * methods. The two getters return the DAO's live queries unchanged. Deletes go to a background
 * executor.
 */
package com.torneria.freecall.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.common.db.DatabaseManager;
import com.torneria.freecall.common.db.ChewaSymbolsDependency.CallRecordDao;
import com.torneria.freecall.common.db.entity.CallRecordEntity;

import java.util.List;

public class CallRecordViewModel extends AndroidViewModel {

    /**
     * Set once in the constructor. Every method below reads this same DAO.
     */
    private CallRecordDao callRecordDao;

    public CallRecordViewModel(@NonNull Application application) {
        super(application);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        callRecordDao = databaseManager.getCallRecordDao();
    }

    public LiveData<List<CallRecordEntity>> getAllCallRecords() {
        return callRecordDao.getRecentRecordsLive();
    }

    public LiveData<List<CallRecordEntity>> getMissedCallRecords() {
        // RecordFragment uses this query in its missed-only mode.
        return callRecordDao.getSelectedRecordsLive();
    }

    public void deleteCallRecord(CallRecordEntity callRecordEntity) {
        // The delete runs on the single background executor, not the caller's thread, so this method
        // returns before the row is removed.
        ThenCiphersStretching.KiloTaggingCoalescing().execute(new Runnable() {
            @Override
            public void run() {
                callRecordDao.deleteRecords(callRecordEntity);
            }
        });
    }
}

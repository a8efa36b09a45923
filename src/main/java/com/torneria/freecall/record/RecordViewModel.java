/*
 * Gives screens call record data through an AndroidViewModel, which survives configuration
 * changes. It gets the call record DAO once in the constructor and uses it for every call. Queries
 * hand back LiveData straight from the DAO. Inserts are posted to the background IO executor so
 * the caller's thread never runs the database write.
 */
package com.torneria.freecall.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.common.db.ChewaSymbolsDependency.CallRecordDao;
import com.torneria.freecall.common.db.DatabaseManager;
import com.torneria.freecall.common.db.entity.CallRecordEntity;

import java.util.List;

public class RecordViewModel extends AndroidViewModel {
    private CallRecordDao callRecordDao;

    public RecordViewModel(@NonNull Application application) {
        super(application);
        // The DAO is fetched once and kept for the life of the ViewModel, so every query and
        // insert goes through the same instance.
        callRecordDao = DatabaseManager.getInstance().getCallRecordDao();
    }

    public LiveData<List<CallRecordEntity>> getAllCallRecord() {
        return callRecordDao.getRecentRecordsLive();
    }

    public LiveData<List<CallRecordEntity>> getAllMissIncomingCallRecord() {
        return callRecordDao.getSelectedRecordsLive();
    }

    /**
     * Returns immediately and the insert runs later on the IO executor, so a read made right after
     * this call may not yet include the record.
     */
    public void insertCallRecord(final CallRecordEntity callRecord) {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                callRecordDao.insertRecords(callRecord);
            }
        });
    }

}

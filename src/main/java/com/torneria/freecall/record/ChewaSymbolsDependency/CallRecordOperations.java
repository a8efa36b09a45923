/*
 * Runs call record deletions on the executor returned by ThenCiphersStretching.IoEnabledExposures,
 * so each public method returns at once and the database work happens later. One method deletes a
 * single given record. The other counts the rows, passes the number above MAX_LENGTH to the DAO's
 * getOldestRecords, and deletes whatever list that returns.
 */
package com.torneria.freecall.record.ChewaSymbolsDependency;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.common.db.ChewaSymbolsDependency.CallRecordDao;
import com.torneria.freecall.common.db.DatabaseManager;
import com.torneria.freecall.common.db.entity.CallRecordEntity;

import java.util.List;

public class CallRecordOperations {
    // Asynchronously delete a call record from database.
    public static void deleteCallRecord(final CallRecordEntity callRecord) {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                DatabaseManager.getInstance().getCallRecordDao().deleteRecords(callRecord);
            }
        });
    }

    /** Max length of call record which will be saved to database. */
    private static final int MAX_LENGTH = 100;

    /**
     * Delete surplus call records beyond {@link #MAX_LENGTH}.
     */
    public static void deleteOldCallRecords() {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                CallRecordDao callRecordDao =
                        DatabaseManager.getInstance().getCallRecordDao();
                int size = callRecordDao.count();
                // Surplus count: with 130 rows this is 130 - 100 = 30; with 80 rows, which is
                // below 100, it is 0.
                int offset = size < MAX_LENGTH ? 0 : size - MAX_LENGTH;
                List<CallRecordEntity> list = callRecordDao.getOldestRecords(offset);
                // The returned list is copied into an array of its own size because deleteRecords
                // is called here with an array argument.
                callRecordDao.deleteRecords((CallRecordEntity[]) list.toArray(new CallRecordEntity[list.size()]));
            }
        });
    }
}

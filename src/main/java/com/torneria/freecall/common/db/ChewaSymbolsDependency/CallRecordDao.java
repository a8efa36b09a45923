/*
 * Declares the Room data access for the callrecord table: inserts that replace on conflict,
 * deletes by entity, a read of the oldest rows capped by a caller's count, two newest-first live
 * lists of at most 100 rows, and a row count.
 */
package com.torneria.freecall.common.db.ChewaSymbolsDependency;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torneria.freecall.common.db.entity.CallRecordEntity;

import java.util.List;

@Dao
public interface CallRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecords(CallRecordEntity... callRecords);

    @Delete
    void deleteRecords(CallRecordEntity... callRecords);

    /**
     * Rows come back oldest first by callDate, and listCount sets the most rows returned.
     */
    @Query("SELECT * FROM callrecord ORDER BY callDate ASC LIMIT :listCount")
    List<CallRecordEntity> getOldestRecords(int listCount);

    // Get records with latest date, limit to 100 items.
    @Query("SELECT * FROM callrecord WHERE callStatus = 3 OR callStatus = 5 ORDER BY callDate DESC LIMIT 100")
    LiveData<List<CallRecordEntity>> getSelectedRecordsLive();

    @Query("SELECT * FROM callrecord ORDER BY callDate DESC LIMIT 100")
    LiveData<List<CallRecordEntity>> getRecentRecordsLive();

    @Query("SELECT COUNT(*) FROM callrecord")
    int count();
}

/*
 * Hands call-record database work as Runnables to ThenCiphersStretching's execute and returns at
 * once. saveRecord inserts one record. trimOldRecords counts the stored records and deletes the
 * oldest ones above a cap of 100.
 */
package com.torneria.freecall.record.helper;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.common.db.DatabaseManager;
import com.torneria.freecall.common.db.ChewaSymbolsDependency.CallRecordDao;
import com.torneria.freecall.common.db.entity.CallRecordEntity;

import java.util.List;

/**
 * Background operations on stored call records.
 */
public class CallRecordHelper {

  /**
   * Deletes the records that exceed 100 stored entries.
   */
  public static void trimOldRecords() {
    ThenCiphersStretching.KiloTaggingCoalescing().execute(new Runnable() {
      @Override
      public void run() {
        CallRecordDao callRecordDao = DatabaseManager.getInstance().getCallRecordDao();
        int allSize = callRecordDao.count();
        // Example: with 250 stored, the oldest 150 are requested and deleted, leaving 100. With 80
        // stored, zero records are requested.
        if (allSize < 100) {
          allSize = 0;
        } else {
          allSize -= 100;
        }
        List<CallRecordEntity> oldRecords = callRecordDao.getOldestRecords(allSize);
        // The array is sized from the list, so an empty list means an empty delete call.
        callRecordDao.deleteRecords(oldRecords.toArray(new CallRecordEntity[oldRecords.size()]));
      }
    });
  }

  public static void saveRecord(final CallRecordEntity callRecord) {
    ThenCiphersStretching.KiloTaggingCoalescing().execute(new Runnable() {
      @Override
      public void run() {
        CallRecordDao callRecordDao = DatabaseManager.getInstance().getCallRecordDao();
        callRecordDao.insertRecords(callRecord);
      }
    });
  }
}

/*
 * Implements CallRecordDao on a RoomDatabase using Room's support classes. The constructor builds
 * an insertion adapter and a deletion adapter on the shared database, and insertRecords and
 * deleteRecords each run their adapter inside one transaction. The blocking reads acquire a pooled
 * RoomSQLiteQuery and copy each cursor row into a new CallRecordEntity column by column, then
 * close the cursor and release the query. The two live reads give the same row mapping to the
 * invalidation tracker, which runs it again whenever the callrecord table changes.
 */
package com.torneria.freecall.common.db.ChewaSymbolsDependency;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torneria.freecall.common.db.entity.CallRecordEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallRecordDaoImpl implements CallRecordDao {
  /**
   * Shared by every method and by both adapters. All reads, transactions and change tracking go
   * through this one database.
   */
  private final RoomDatabase database;

  /**
   * Built once here and used by every insertRecords call to bind and run its INSERT OR REPLACE
   * statement for each entity.
   */
  private final EntityInsertionAdapter<CallRecordEntity> insertionAdapter;

  /**
   * Used by deleteRecords. Its statement matches rows by id only.
   */
  private final EntityDeletionOrUpdateAdapter<CallRecordEntity> deletionAdapter;

  public CallRecordDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CallRecordEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when id is 0, which leaves the key for SQLite
        // to assign. Any nonzero id replaces the row that already has that id.
        return "INSERT OR REPLACE INTO `callrecord` (`id`,`contactName`,`countryCode`,`phoneNumber`,`regionCode`,`userName`,`avatarUrl`,`callDurationInSecond`,`spendCredit`,`callDate`,`callStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallRecordEntity value) {
        // Bind positions 1 to 11 follow the column list in createQuery. Reordering one side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        // Nullable text fields are bound as NULL explicitly because bindString rejects a null
        // value.
        if (value.contactName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.contactName);
        }
        stmt.bindLong(3, value.countryCode);
        stmt.bindLong(4, value.phoneNumber);
        if (value.regionCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.regionCode);
        }
        if (value.userName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userName);
        }
        if (value.avatarUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.avatarUrl);
        }
        stmt.bindLong(8, value.callDurationInSecond);
        stmt.bindLong(9, value.spendCredit);
        stmt.bindLong(10, value.callDate);
        stmt.bindLong(11, value.callStatus);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CallRecordEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `callrecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallRecordEntity value) {
        // Only the id is bound, so the other fields of the entity play no part in matching. An id
        // that has no row deletes nothing.
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insertRecords(final CallRecordEntity... callRecords) {
    // Room rejects this blocking call on a thread that is running a suspending transaction, so the
    // write cannot mix with one.
    database.assertNotSuspendingTransaction();
    // Wrapping the whole batch in one transaction makes it all-or-nothing. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
    database.beginTransaction();
    try {
      // Binds and executes the statement once per array element. An empty varargs call commits a
      // transaction that writes nothing.
      insertionAdapter.insert(callRecords);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteRecords(final CallRecordEntity... callRecords) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the DELETE once per entity. The number of rows it affects is discarded, so the caller
      // cannot tell whether any row matched.
      deletionAdapter.handleMultiple(callRecords);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<CallRecordEntity> getOldestRecords(final int listCount) {
    final String _sql = "SELECT * FROM callrecord ORDER BY callDate ASC LIMIT ?";
    // Acquires a pooled query with one argument slot. The slot is filled by the LIMIT value below,
    // and the query must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The count goes straight into SQLite's LIMIT. With 0 the method returns an empty list, and
    // with a negative number SQLite applies no limit and returns every row.
    _statement.bindLong(_argIndex, listCount);
    database.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The column indexes are resolved once before the loop. A missing column throws here, before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfCallDurationInSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "callDurationInSecond");
      final int _cursorIndexOfSpendCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "spendCredit");
      final int _cursorIndexOfCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "callDate");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      // Sizes the list to the cursor's row count, so adding the rows never grows it.
      final List<CallRecordEntity> _result = new ArrayList<CallRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallRecordEntity _item;
        _item = new CallRecordEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // getString gives null for a NULL column, so the nullable text fields come back as null
        // exactly as bind stored them.
        _item.contactName = _cursor.getString(_cursorIndexOfContactName);
        _item.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
        _item.phoneNumber = _cursor.getLong(_cursorIndexOfPhoneNumber);
        _item.regionCode = _cursor.getString(_cursorIndexOfRegionCode);
        _item.userName = _cursor.getString(_cursorIndexOfUserName);
        _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item.callDurationInSecond = _cursor.getLong(_cursorIndexOfCallDurationInSecond);
        _item.spendCredit = _cursor.getLong(_cursorIndexOfSpendCredit);
        _item.callDate = _cursor.getLong(_cursorIndexOfCallDate);
        _item.callStatus = _cursor.getInt(_cursorIndexOfCallStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both steps run even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CallRecordEntity>> getSelectedRecordsLive() {
    final String _sql = "SELECT * FROM callrecord WHERE callStatus = 3 OR callStatus = 5 ORDER BY callDate DESC LIMIT 100";
    // The query has no arguments and is acquired once for the life of the LiveData. Each rerun of
    // the Callable reuses it, so it is not released after a query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the callrecord table and runs call() again after each change while the
    // LiveData has active observers. false means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"callrecord"}, false, new Callable<List<CallRecordEntity>>() {
      @Override
      public List<CallRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfCallDurationInSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "callDurationInSecond");
          final int _cursorIndexOfSpendCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "spendCredit");
          final int _cursorIndexOfCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "callDate");
          final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
          final List<CallRecordEntity> _result = new ArrayList<CallRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallRecordEntity _item;
            _item = new CallRecordEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.contactName = _cursor.getString(_cursorIndexOfContactName);
            _item.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
            _item.phoneNumber = _cursor.getLong(_cursorIndexOfPhoneNumber);
            _item.regionCode = _cursor.getString(_cursorIndexOfRegionCode);
            _item.userName = _cursor.getString(_cursorIndexOfUserName);
            _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _item.callDurationInSecond = _cursor.getLong(_cursorIndexOfCallDurationInSecond);
            _item.spendCredit = _cursor.getLong(_cursorIndexOfSpendCredit);
            _item.callDate = _cursor.getLong(_cursorIndexOfCallDate);
            _item.callStatus = _cursor.getInt(_cursorIndexOfCallStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must outlive this run for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is returned to the pool only when the Callable itself is finalized,
        // because no run can tell which one is the last.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CallRecordEntity>> getRecentRecordsLive() {
    final String _sql = "SELECT * FROM callrecord ORDER BY callDate DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"callrecord"}, false, new Callable<List<CallRecordEntity>>() {
      @Override
      public List<CallRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfCallDurationInSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "callDurationInSecond");
          final int _cursorIndexOfSpendCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "spendCredit");
          final int _cursorIndexOfCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "callDate");
          final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
          final List<CallRecordEntity> _result = new ArrayList<CallRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallRecordEntity _item;
            _item = new CallRecordEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.contactName = _cursor.getString(_cursorIndexOfContactName);
            _item.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
            _item.phoneNumber = _cursor.getLong(_cursorIndexOfPhoneNumber);
            _item.regionCode = _cursor.getString(_cursorIndexOfRegionCode);
            _item.userName = _cursor.getString(_cursorIndexOfUserName);
            _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _item.callDurationInSecond = _cursor.getLong(_cursorIndexOfCallDurationInSecond);
            _item.spendCredit = _cursor.getLong(_cursorIndexOfSpendCredit);
            _item.callDate = _cursor.getLong(_cursorIndexOfCallDate);
            _item.callStatus = _cursor.getInt(_cursorIndexOfCallStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM callrecord";
    // Acquires a pooled query with no argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, so an empty table gives 0 from the first
      // column. The else branch covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool after the cursor closes, whether the read succeeded or
      // threw.
      _statement.release();
    }
  }
}

/*
 * Stores KiloTaggingCoalescing_2 objects as rows of the SQLite table ContactEntity through Room,
 * and reads them back. Each object holds an id plus a nested ContactData and phone number, which
 * are flattened into the columns name, callscreenid, mRegionCode, mCountryCode and
 * mNationalNumber. Writes go through three prepared adapters and one shared delete-all statement,
 * each wrapped in its own transaction on the one RoomDatabase. Reads either run once and return a
 * count, or are wrapped in LiveData that re-runs the query whenever ContactEntity changes. Writing
 * and reading rely on the same column order, so a schema change must touch both sides.
 */
package com.torneria.freecall.common.db.ChewaSymbolsDependency;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.db.entity.KiloTaggingCoalescing_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements IoEnabledExposures_2, so callers reach these queries through that interface, and
 * every method maps to exactly one SQL statement shown here.
 */
public final class PickSpecialBaselines_2 implements IoEnabledExposures_2 {
   /**
    * The single database every adapter, statement and LiveData query in this class is bound to;
    * transactions opened below are transactions on this object.
    */
   private final RoomDatabase database;

   /**
    * Prepared once and reused for both insert methods; its statement uses INSERT OR REPLACE, so a
    * row whose id already exists is replaced, not rejected.
    */
   private final EntityInsertionAdapter<KiloTaggingCoalescing_2> insertionAdapter;

   /**
    * Deletes by id only, so the other fields of the passed object are ignored.
    */
   private final EntityDeletionOrUpdateAdapter<KiloTaggingCoalescing_2> deletionAdapter;

   /**
    * Rewrites all six columns of the row whose id matches the object's id.
    */
   private final EntityDeletionOrUpdateAdapter<KiloTaggingCoalescing_2> updateAdapter;

   /**
    * Removes every row of ContactEntity; Room pools the compiled statement, so each use must
    * acquire and then release it.
    */
   private final SharedSQLiteStatement deleteAllStatement;

   /**
    * Builds each statement's SQL and its binding rules up front; nothing is executed until a
    * public method is called.
    */
   public PickSpecialBaselines_2(final RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<KiloTaggingCoalescing_2>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `ContactEntity` (`id`,`name`,`callscreenid`,`mRegionCode`,`mCountryCode`,`mNationalNumber`) VALUES (?,?,?,?,?,?)";
         }

         // Placeholders are numbered from 1 in the order of the column list above, so index 1 is
         // id and index 6 is mNationalNumber.
         @Override
         public void bind(final SupportSQLiteStatement stmt, final KiloTaggingCoalescing_2 value) {
            if (value.KiloTaggingCoalescing == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.KiloTaggingCoalescing);
            }

            // A missing ContactData fills all five flattened columns with NULL; for example an
            // object with id "a" and no contact data is stored as ("a", NULL, NULL, NULL, NULL,
            // NULL), and reading it back yields the same object with null contact data.
            if (value.ChewaSymbolsDependency != null) {
               if (value.ChewaSymbolsDependency.name == null) {
                  stmt.bindNull(2);
               } else {
                  stmt.bindString(2, value.ChewaSymbolsDependency.name);
               }

               if (value.ChewaSymbolsDependency.KiloCounterHomepage == null) {
                  stmt.bindNull(3);
               } else {
                  stmt.bindString(3, value.ChewaSymbolsDependency.KiloCounterHomepage);
               }

               // Without a phone object only the three phone columns are NULL, while name and
               // callscreenid keep whatever the contact data holds.
               if (value.ChewaSymbolsDependency.CtAlwaysPresenters != null) {
                  if (value.ChewaSymbolsDependency.CtAlwaysPresenters.AnonWeeklyNeighbour() == null) {
                     stmt.bindNull(4);
                  } else {
                     stmt.bindString(4, value.ChewaSymbolsDependency.CtAlwaysPresenters.AnonWeeklyNeighbour());
                  }

                  // The two long values go into mCountryCode and mNationalNumber; unlike the
                  // region code they have no null branch.
                  stmt.bindLong(5, value.ChewaSymbolsDependency.CtAlwaysPresenters.IoEnabledExposures());
                  stmt.bindLong(6, value.ChewaSymbolsDependency.CtAlwaysPresenters.PickSpecialBaselines());
               } else {
                  stmt.bindNull(4);
                  stmt.bindNull(5);
                  stmt.bindNull(6);
               }
            } else {
               stmt.bindNull(2);
               stmt.bindNull(3);
               stmt.bindNull(4);
               stmt.bindNull(5);
               stmt.bindNull(6);
            }

         }
      };
      // Binds only the id; a row is removed only when its stored id equals the one passed.
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<KiloTaggingCoalescing_2>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `ContactEntity` WHERE `id` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement stmt, final KiloTaggingCoalescing_2 value) {
            // With a null id the statement reads WHERE id = NULL, which in SQL matches no row, so
            // nothing is deleted.
            if (value.KiloTaggingCoalescing == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.KiloTaggingCoalescing);
            }

         }
      };
      // UPDATE OR ABORT stops the statement if the new values break a constraint, and that failure
      // surfaces to the caller as an exception.
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<KiloTaggingCoalescing_2>(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `ContactEntity` SET `id` = ?,`name` = ?,`callscreenid` = ?,`mRegionCode` = ?,`mCountryCode` = ?,`mNationalNumber` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(final SupportSQLiteStatement stmt, final KiloTaggingCoalescing_2 value) {
            // Parameters 1 to 6 use the same flattening rules as the insert adapter, so an update
            // and an insert of the same object leave identical rows.
            if (value.KiloTaggingCoalescing == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.KiloTaggingCoalescing);
            }

            if (value.ChewaSymbolsDependency != null) {
               if (value.ChewaSymbolsDependency.name == null) {
                  stmt.bindNull(2);
               } else {
                  stmt.bindString(2, value.ChewaSymbolsDependency.name);
               }

               if (value.ChewaSymbolsDependency.KiloCounterHomepage == null) {
                  stmt.bindNull(3);
               } else {
                  stmt.bindString(3, value.ChewaSymbolsDependency.KiloCounterHomepage);
               }

               if (value.ChewaSymbolsDependency.CtAlwaysPresenters != null) {
                  if (value.ChewaSymbolsDependency.CtAlwaysPresenters.AnonWeeklyNeighbour() == null) {
                     stmt.bindNull(4);
                  } else {
                     stmt.bindString(4, value.ChewaSymbolsDependency.CtAlwaysPresenters.AnonWeeklyNeighbour());
                  }

                  stmt.bindLong(5, value.ChewaSymbolsDependency.CtAlwaysPresenters.IoEnabledExposures());
                  stmt.bindLong(6, value.ChewaSymbolsDependency.CtAlwaysPresenters.PickSpecialBaselines());
               } else {
                  stmt.bindNull(4);
                  stmt.bindNull(5);
                  stmt.bindNull(6);
               }
            } else {
               stmt.bindNull(2);
               stmt.bindNull(3);
               stmt.bindNull(4);
               stmt.bindNull(5);
               stmt.bindNull(6);
            }

            // WHERE clause key
            if (value.KiloTaggingCoalescing == null) {
               // Because index 1 and index 7 come from the same field, the id itself never changes
               // through this statement; an object whose id is not stored updates zero rows.
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.KiloTaggingCoalescing);
            }

         }
      };
      // Carries no parameters, so one compiled statement can be shared across every call to the
      // delete-all method.
      this.deleteAllStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM ContactEntity";
         }
      };
   }

   /**
    * Inserts a whole list in one transaction: either all rows are written or, if one fails, none
    * are.
    */
   @Override
   public void PickSpecialBaselines(final List<KiloTaggingCoalescing_2> users) {
      // Room throws here if the call comes from inside a suspending transaction, where a blocking
      // transaction would deadlock.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(users);
         // Marking success before endTransaction is what commits; if insert throws, this line is
         // skipped and endTransaction rolls everything back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Updates a single object; a missing row is not an error, the statement simply changes nothing.
    */
   @Override
   public void SizeSwahiliIncorrect(final KiloTaggingCoalescing_2 user) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.updateAdapter.handle(user);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Same as the list insert but for varargs, so zero arguments still opens and commits an empty
    * transaction.
    */
   @Override
   public void SlabInsertsYesterday(final KiloTaggingCoalescing_2... users) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(users);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Deletes each given object by its id within one transaction, so a partial failure leaves all
    * rows in place.
    */
   @Override
   public void AnonWeeklyNeighbour(final KiloTaggingCoalescing_2... users) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.deletionAdapter.handleMultiple(users);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Returns an observable single-row lookup; the id is bound once here, so one LiveData always
    * watches the same id.
    */
   @Override
   public LiveData<KiloTaggingCoalescing_2> ChewaSymbolsDependency(final String userId) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactEntity where id=?", 1);
      int _argIndex = 1;
      if (userId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, userId);
      }

      // Listing ContactEntity makes Room rerun the callable after any write to that table, and
      // false means the query runs outside a transaction.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"ContactEntity"}, false, new Callable<KiloTaggingCoalescing_2>() {
         @Override
         public KiloTaggingCoalescing_2 call() throws Exception {
            // Runs on Room's background executor each time the LiveData becomes active or the
            // table is invalidated.
            Cursor _cursor = DBUtil.query(PickSpecialBaselines_2.this.database, _statement, false, null);
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfCallscreenid = CursorUtil.getColumnIndexOrThrow(_cursor, "callscreenid");
               int _cursorIndexOfMRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
               int _cursorIndexOfMCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
               int _cursorIndexOfMNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
               // Stays null when no row matches, so observers receive null for an unknown id.
               KiloTaggingCoalescing_2 _result = null;
               // Only the first row is read; since id is the lookup key, at most one row is
               // expected.
               if (_cursor.moveToFirst()) {
                  ContactData _tmpUser;
                  // Contact data is rebuilt only if at least one of its five columns is non-null;
                  // a row with all five NULL maps back to a null ContactData, matching how the
                  // writer stores a missing one.
                  if (!_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfCallscreenid) || !_cursor.isNull(_cursorIndexOfMRegionCode) || !_cursor.isNull(_cursorIndexOfMCountryCode) || !_cursor.isNull(_cursorIndexOfMNationalNumber)) {
                     PhoneNumber _tmpUserMajorPhoneNumber = null;
                     // The phone object exists only when at least one phone column is set, e.g. a
                     // row with name "Ann" and three NULL phone columns gives a ContactData named
                     // Ann with no phone.
                     if (!_cursor.isNull(_cursorIndexOfMRegionCode) || !_cursor.isNull(_cursorIndexOfMCountryCode) || !_cursor.isNull(_cursorIndexOfMNationalNumber)) {
                        _tmpUserMajorPhoneNumber = new PhoneNumber();
                        _tmpUserMajorPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfMRegionCode));
                        _tmpUserMajorPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfMCountryCode));
                        _tmpUserMajorPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfMNationalNumber));
                     }

                     _tmpUser = new ContactData();
                     _tmpUser.name = _cursor.getString(_cursorIndexOfName);
                     _tmpUser.KiloCounterHomepage = _cursor.getString(_cursorIndexOfCallscreenid);
                     _tmpUser.CtAlwaysPresenters = _tmpUserMajorPhoneNumber;
                  } else {
                     _tmpUser = null;
                  }

                  _result = new KiloTaggingCoalescing_2();
                  _result.KiloTaggingCoalescing = _cursor.getString(_cursorIndexOfId);
                  _result.ChewaSymbolsDependency = _tmpUser;
               }

               return _result;
            } finally {
               _cursor.close();
            }
         }

         // The pooled query lives as long as this callable.
         @Override
         protected void finalize() {
            // Returns the pooled query to Room's pool only once the callable is garbage collected,
            // since each rerun reuses the same bound statement.
            _statement.release();
         }
      });
   }

   /**
    * Clears the table in one transaction; observers of every LiveData above are notified
    * afterwards because the table changed.
    */
   @Override
   public void DestGatherRecovery() {
      this.database.assertNotSuspendingTransaction();
      // Acquired before the transaction starts and released only in the finally block, so the
      // pooled statement is returned even when the delete throws.
      SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllStatement.release(_stmt);
      }

   }

   /**
    * Observes every row, sorted by name; in SQLite NULL sorts first in ascending order, so rows
    * with no name appear at the front.
    */
   @Override
   public LiveData<List<KiloTaggingCoalescing_2>> IoEnabledExposures() {
      // The query has no parameters, so the argument count passed to acquire is zero.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactEntity ORDER BY name ASC", 0);
      return this.database.getInvalidationTracker().createLiveData(new String[]{"ContactEntity"}, false, new Callable<List<KiloTaggingCoalescing_2>>() {
         @Override
         public List<KiloTaggingCoalescing_2> call() throws Exception {
            Cursor _cursor = DBUtil.query(PickSpecialBaselines_2.this.database, _statement, false, null);
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfCallscreenid = CursorUtil.getColumnIndexOrThrow(_cursor, "callscreenid");
               int _cursorIndexOfMRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
               int _cursorIndexOfMCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
               int _cursorIndexOfMNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
               // Sized from the cursor count to avoid regrowth; an empty table yields an empty
               // list, never null.
               List<KiloTaggingCoalescing_2> _result = new ArrayList<>(_cursor.getCount());

               // Each row is mapped with the same null rules as the single-row lookup, so list and
               // single results agree for the same row.
               while(_cursor.moveToNext()) {
                  ContactData _tmpUser;
                  if (!_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfCallscreenid) || !_cursor.isNull(_cursorIndexOfMRegionCode) || !_cursor.isNull(_cursorIndexOfMCountryCode) || !_cursor.isNull(_cursorIndexOfMNationalNumber)) {
                     PhoneNumber _tmpUserMajorPhoneNumber = null;
                     if (!_cursor.isNull(_cursorIndexOfMRegionCode) || !_cursor.isNull(_cursorIndexOfMCountryCode) || !_cursor.isNull(_cursorIndexOfMNationalNumber)) {
                        _tmpUserMajorPhoneNumber = new PhoneNumber();
                        _tmpUserMajorPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfMRegionCode));
                        _tmpUserMajorPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfMCountryCode));
                        _tmpUserMajorPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfMNationalNumber));
                     }

                     _tmpUser = new ContactData();
                     _tmpUser.name = _cursor.getString(_cursorIndexOfName);
                     _tmpUser.KiloCounterHomepage = _cursor.getString(_cursorIndexOfCallscreenid);
                     _tmpUser.CtAlwaysPresenters = _tmpUserMajorPhoneNumber;
                  } else {
                     _tmpUser = null;
                  }

                  KiloTaggingCoalescing_2 _item = new KiloTaggingCoalescing_2();
                  _item.KiloTaggingCoalescing = _cursor.getString(_cursorIndexOfId);
                  _item.ChewaSymbolsDependency = _tmpUser;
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

   /**
    * Counts rows by national number only, so two contacts with equal mNationalNumber but different
    * country codes are both counted.
    */
   @Override
   public int KiloTaggingCoalescing(final long phoneNumber) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM ContactEntity where mNationalNumber=?", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, phoneNumber);
      // Unlike the LiveData reads, this runs synchronously on the caller's thread, so it must not
      // be called on the main thread when Room forbids that.
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      try {
         int _result;
         // count(*) always returns one row, so the zero fallback covers only an empty cursor.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }
         return _result;
      } finally {
         _cursor.close();
         // Released right after use because, unlike the LiveData queries, no later rerun needs
         // this statement.
         _statement.release();
      }
   }

   /**
    * Observes rows matching both a national number and an exact name; both values are bound once
    * and stay fixed for this LiveData.
    */
   @Override
   public LiveData<List<KiloTaggingCoalescing_2>> NibMinderDecoration(final long phoneNumber, final String userName) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactEntity where mNationalNumber=? and name=?", 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, phoneNumber);
      ++_argIndex;
      // A null name binds NULL, and name = NULL is never true in SQL, so the list stays empty for
      // a null userName.
      if (userName == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, userName);
      }

      return this.database.getInvalidationTracker().createLiveData(new String[]{"ContactEntity"}, false, new Callable<List<KiloTaggingCoalescing_2>>() {
         @Override
         public List<KiloTaggingCoalescing_2> call() throws Exception {
            Cursor _cursor = DBUtil.query(PickSpecialBaselines_2.this.database, _statement, false, null);
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfCallscreenid = CursorUtil.getColumnIndexOrThrow(_cursor, "callscreenid");
               int _cursorIndexOfMRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
               int _cursorIndexOfMCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
               int _cursorIndexOfMNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
               // Result order is whatever SQLite returns, since this query has no ORDER BY.
               List<KiloTaggingCoalescing_2> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  ContactData _tmpUser;
                  // The same five-column check as in the other readers; with both filters set,
                  // matched rows always have a name and a number, so ContactData is always built
                  // here.
                  if (!_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfCallscreenid) || !_cursor.isNull(_cursorIndexOfMRegionCode) || !_cursor.isNull(_cursorIndexOfMCountryCode) || !_cursor.isNull(_cursorIndexOfMNationalNumber)) {
                     PhoneNumber _tmpUserMajorPhoneNumber = null;
                     if (!_cursor.isNull(_cursorIndexOfMRegionCode) || !_cursor.isNull(_cursorIndexOfMCountryCode) || !_cursor.isNull(_cursorIndexOfMNationalNumber)) {
                        _tmpUserMajorPhoneNumber = new PhoneNumber();
                        _tmpUserMajorPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfMRegionCode));
                        _tmpUserMajorPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfMCountryCode));
                        _tmpUserMajorPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfMNationalNumber));
                     }

                     _tmpUser = new ContactData();
                     _tmpUser.name = _cursor.getString(_cursorIndexOfName);
                     _tmpUser.KiloCounterHomepage = _cursor.getString(_cursorIndexOfCallscreenid);
                     _tmpUser.CtAlwaysPresenters = _tmpUserMajorPhoneNumber;
                  } else {
                     _tmpUser = null;
                  }

                  KiloTaggingCoalescing_2 _item = new KiloTaggingCoalescing_2();
                  // The id comes from the row itself, letting a caller pass an item straight to
                  // the update or delete methods.
                  _item.KiloTaggingCoalescing = _cursor.getString(_cursorIndexOfId);
                  _item.ChewaSymbolsDependency = _tmpUser;
                  _result.add(_item);
               }

               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // Frees the pooled query in the same way as the other LiveData readers once the
            // callable is no longer referenced.
            _statement.release();
         }
      });
   }
}

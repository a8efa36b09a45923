/*
 * Implements the database declared in DatabaseManager: it lazily creates one DAO object per table,
 * builds the SQLite open helper, and wipes all tables on demand. On first creation, the open
 * helper's delegate creates the three tables and room_master_table. It drops the three tables on
 * destructive migration, and on each open it compares the live schema column by column with the
 * expected one before handing the database out. Table names, column types and NOT NULL flags in
 * createAllTables, onValidateSchema, createInvalidationTracker and clearAllTables must all agree
 * with each other and with the migrations that reach version 4.
 */
package com.torneria.freecall.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torneria.freecall.common.db.ChewaSymbolsDependency.CallRecordDao;
import com.torneria.freecall.common.db.ChewaSymbolsDependency.CallRecordDaoImpl;
import com.torneria.freecall.common.db.contact.ContactDao;
import com.torneria.freecall.common.db.contact.ContactDaoImpl;
import com.torneria.freecall.common.db.contact.SystemContactDao;
import com.torneria.freecall.common.db.contact.SystemContactDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DatabaseManager_Impl extends DatabaseManager {
  /**
   * volatile lets the unlocked read in the getter see a fully constructed DAO once another thread
   * has published it inside the lock.
   */
  private volatile CallRecordDao callRecordDao;

  private volatile ContactDao contactDao;

  private volatile SystemContactDao systemContactDao;

  @Override
  public CallRecordDao getCallRecordDao() {
    if (callRecordDao != null) {
      return callRecordDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops two threads that both passed the outer null check
        // from each creating a DAO.
        if(callRecordDao == null) {
          callRecordDao = new CallRecordDaoImpl(this);
        }
        return callRecordDao;
      }
    }
  }

  @Override
  public ContactDao getContactDao() {
    if (contactDao != null) {
      return contactDao;
    } else {
      synchronized(this) {
        if(contactDao == null) {
          contactDao = new ContactDaoImpl(this);
        }
        return contactDao;
      }
    }
  }

  @Override
  public SystemContactDao getSystemContactDao() {
    if (systemContactDao != null) {
      return systemContactDao;
    } else {
      synchronized(this) {
        if(systemContactDao == null) {
          systemContactDao = new SystemContactDaoImpl(this);
        }
        return systemContactDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, since deleting rows and vacuuming can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables end up empty or, if any
      // delete throws, none change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `callrecord`");
      _db.execSQL("DELETE FROM `ContactEntity`");
      _db.execSQL("DELETE FROM `SystemContactEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so a failed delete still closes the transaction, rolling it
      // back because setTransactionSuccessful was not reached.
      super.endTransaction();
      // A full WAL checkpoint copies pending log pages into the main file before VACUUM rebuilds
      // it; the cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables or views exist, so both maps are empty; the tracker watches the three
    // table names, which must match the names in the CREATE statements exactly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "callrecord","ContactEntity","SystemContactEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 here matches the version in the @Database annotation on DatabaseManager.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column lists here must stay identical to the expectations in onValidateSchema; an entity
        // change needs both edited plus a migration from version 4.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `callrecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactName` TEXT, `countryCode` INTEGER NOT NULL, `phoneNumber` INTEGER NOT NULL, `regionCode` TEXT, `userName` TEXT, `avatarUrl` TEXT, `callDurationInSecond` INTEGER NOT NULL, `spendCredit` INTEGER NOT NULL, `callDate` INTEGER NOT NULL, `callStatus` INTEGER NOT NULL)");
        // Composite index over countryCode then phoneNumber, so lookups by both, or by countryCode
        // alone, can use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_callrecord_countryCode_phoneNumber` ON `callrecord` (`countryCode`, `phoneNumber`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactEntity` (`id` TEXT NOT NULL, `name` TEXT, `callscreenid` TEXT, `mRegionCode` TEXT, `mCountryCode` INTEGER, `mNationalNumber` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SystemContactEntity` (`id` TEXT NOT NULL, `isStarContact` INTEGER NOT NULL, `name` TEXT, `mOriginalNumber` TEXT, `mDataId` TEXT, `mSysContactId` TEXT, `mRawContactId` TEXT, `mStarStatus` INTEGER, `mColumnAccountType` TEXT, `mRegionCode` TEXT, `mCountryCode` INTEGER, `mNationalNumber` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, the same string passed as the second argument of the
        // RoomOpenHelper constructor below; a stored value that matches neither accepted hash
        // makes the open fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22f0b6e09350662771e568d7e916fbba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the schema is recreated from scratch; registered callbacks are told after the
        // drop via onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `callrecord`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SystemContactEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is initialized, since the
        // tracker sets up its bookkeeping on that connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration runs; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCallrecord = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, SQL type, NOT NULL flag and primary-key position, e.g. id is
        // INTEGER, NOT NULL and first key column, while contactName is nullable and not part of
        // the key.
        _columnsCallrecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCallrecord.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0, null, 1));
        _columnsCallrecord.put("countryCode", new TableInfo.Column("countryCode", "INTEGER", true, 0, null, 1));
        _columnsCallrecord.put("phoneNumber", new TableInfo.Column("phoneNumber", "INTEGER", true, 0, null, 1));
        _columnsCallrecord.put("regionCode", new TableInfo.Column("regionCode", "TEXT", false, 0, null, 1));
        _columnsCallrecord.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsCallrecord.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        _columnsCallrecord.put("callDurationInSecond", new TableInfo.Column("callDurationInSecond", "INTEGER", true, 0, null, 1));
        _columnsCallrecord.put("spendCredit", new TableInfo.Column("spendCredit", "INTEGER", true, 0, null, 1));
        _columnsCallrecord.put("callDate", new TableInfo.Column("callDate", "INTEGER", true, 0, null, 1));
        _columnsCallrecord.put("callStatus", new TableInfo.Column("callStatus", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallrecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallrecord = new HashSet<TableInfo.Index>(1);
        _indicesCallrecord.add(new TableInfo.Index("index_callrecord_countryCode_phoneNumber", false, Arrays.asList("countryCode", "phoneNumber")));
        final TableInfo _infoCallrecord = new TableInfo("callrecord", _columnsCallrecord, _foreignKeysCallrecord, _indicesCallrecord);
        // TableInfo.read takes the table's real columns, foreign keys and indices from the open
        // database; any difference returns a failed result carrying both descriptions, and Room
        // then refuses to open.
        final TableInfo _existingCallrecord = TableInfo.read(_db, "callrecord");
        if (! _infoCallrecord.equals(_existingCallrecord)) {
          return new RoomOpenHelper.ValidationResult(false, "callrecord(com.torneria.freecall.common.db.entity.CallRecordEntity).\n"
                  + " Expected:\n" + _infoCallrecord + "\n"
                  + " Found:\n" + _existingCallrecord);
        }
        final HashMap<String, TableInfo.Column> _columnsContactEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsContactEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsContactEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // callscreenid is expected as nullable TEXT, which is what the 2 to 3 migration's ADD
        // COLUMN produces.
        _columnsContactEntity.put("callscreenid", new TableInfo.Column("callscreenid", "TEXT", false, 0, null, 1));
        _columnsContactEntity.put("mRegionCode", new TableInfo.Column("mRegionCode", "TEXT", false, 0, null, 1));
        _columnsContactEntity.put("mCountryCode", new TableInfo.Column("mCountryCode", "INTEGER", false, 0, null, 1));
        _columnsContactEntity.put("mNationalNumber", new TableInfo.Column("mNationalNumber", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactEntity = new TableInfo("ContactEntity", _columnsContactEntity, _foreignKeysContactEntity, _indicesContactEntity);
        final TableInfo _existingContactEntity = TableInfo.read(_db, "ContactEntity");
        if (! _infoContactEntity.equals(_existingContactEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactEntity(com.torneria.freecall.common.db.entity.ContactEntity).\n"
                  + " Expected:\n" + _infoContactEntity + "\n"
                  + " Found:\n" + _existingContactEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSystemContactEntity = new HashMap<String, TableInfo.Column>(12);
        // Columns are compared by name through the map, so the different column order in the 3 to
        // 4 migration's CREATE TABLE still validates, while type and NOT NULL must match, e.g.
        // isStarContact is the only non-key column required NOT NULL.
        _columnsSystemContactEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSystemContactEntity.put("isStarContact", new TableInfo.Column("isStarContact", "INTEGER", true, 0, null, 1));
        _columnsSystemContactEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSystemContactEntity.put("mOriginalNumber", new TableInfo.Column("mOriginalNumber", "TEXT", false, 0, null, 1));
        _columnsSystemContactEntity.put("mDataId", new TableInfo.Column("mDataId", "TEXT", false, 0, null, 1));
        _columnsSystemContactEntity.put("mSysContactId", new TableInfo.Column("mSysContactId", "TEXT", false, 0, null, 1));
        _columnsSystemContactEntity.put("mRawContactId", new TableInfo.Column("mRawContactId", "TEXT", false, 0, null, 1));
        _columnsSystemContactEntity.put("mStarStatus", new TableInfo.Column("mStarStatus", "INTEGER", false, 0, null, 1));
        _columnsSystemContactEntity.put("mColumnAccountType", new TableInfo.Column("mColumnAccountType", "TEXT", false, 0, null, 1));
        _columnsSystemContactEntity.put("mRegionCode", new TableInfo.Column("mRegionCode", "TEXT", false, 0, null, 1));
        _columnsSystemContactEntity.put("mCountryCode", new TableInfo.Column("mCountryCode", "INTEGER", false, 0, null, 1));
        _columnsSystemContactEntity.put("mNationalNumber", new TableInfo.Column("mNationalNumber", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemContactEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemContactEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemContactEntity = new TableInfo("SystemContactEntity", _columnsSystemContactEntity, _foreignKeysSystemContactEntity, _indicesSystemContactEntity);
        final TableInfo _existingSystemContactEntity = TableInfo.read(_db, "SystemContactEntity");
        if (! _infoSystemContactEntity.equals(_existingSystemContactEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SystemContactEntity(com.torneria.freecall.common.db.entity.SystemContactEntity).\n"
                  + " Expected:\n" + _infoSystemContactEntity + "\n"
                  + " Found:\n" + _existingSystemContactEntity);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "22f0b6e09350662771e568d7e916fbba", "415570164936ad30385e1d2ee5354da9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite implementation is whatever factory the Room builder configured; this class
    // supplies only the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}

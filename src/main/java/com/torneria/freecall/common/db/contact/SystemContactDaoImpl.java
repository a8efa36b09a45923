/*
 * Maps SystemContactEntity objects to rows of the SystemContactEntity table in a Room database and
 * back, flattening each entity's nested contact data and phone number into twelve columns. The
 * constructor builds four writers on the same database: an insert-or-replace adapter, a
 * delete-by-id adapter, an update-by-id adapter and a shared delete-all statement. Each public
 * write wraps its writer in a transaction that commits only when no exception is thrown. The count
 * runs at once on the caller's thread. The other reads return LiveData whose callable re-queries
 * whenever the invalidation tracker reports a change to the table, and each rebuilds the nested
 * objects with the same rule: a nested object stays null only when all of its columns are NULL.
 */
package com.torneria.freecall.common.db.contact;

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
import com.torneria.freecall.common.contact.SystemContactData;
import com.torneria.freecall.common.db.entity.SystemContactEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one writer per kind of write so their statements are reused across calls instead of being
 * prepared for each one; all of them share the database passed to the constructor.
 */
public final class SystemContactDaoImpl implements SystemContactDao {
    /**
     * Source of transactions, queries and the invalidation tracker for every method; the writers
     * are built on this same instance, so their statements run inside the transactions opened
     * here.
     */
    private final RoomDatabase database;

    /**
     * Writes whole entities with INSERT OR REPLACE, so a row that conflicts with an existing key
     * is replaced rather than making the insert fail.
     */
    private final EntityInsertionAdapter<SystemContactEntity> insertionAdapter;

    /**
     * Deletes by matching the `id` column only; the other fields of the passed entity are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<SystemContactEntity> deletionAdapter;

    /**
     * Rewrites all twelve columns of the row whose `id` matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<SystemContactEntity> updateAdapter;

    /**
     * A single DELETE with no parameters, acquired and released around each use in deleteAll.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public SystemContactDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SystemContactEntity>(database) {
            @Override
            public String createQuery() {
                // The column order here is the placeholder order that bind follows: 1 is id, 2 is
                // isStarContact, 3 to 9 are the contact data fields and 10 to 12 are the phone
                // number parts; a change to one side needs the same change in bind and in the
                // update query.
                return "INSERT OR REPLACE INTO `SystemContactEntity` (`id`,`isStarContact`,`name`,`mOriginalNumber`,`mDataId`,`mSysContactId`,`mRawContactId`,`mStarStatus`,`mColumnAccountType`,`mRegionCode`,`mCountryCode`,`mNationalNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final SystemContactEntity value) {
                // SQLite placeholders start at 1; a null id is stored as NULL rather than causing
                // a failure while binding.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                // isStarContact is always bound as a number, so this column is never NULL for rows
                // written here.
                stmt.bindLong(2, value.isStarContact);
                final SystemContactData _tmpContactData = value.contactData;
                // When contactData is null, columns 3 to 12 are all set to NULL, which is the
                // exact pattern the readers turn back into a null contactData.
                if (_tmpContactData != null) {
                    if (_tmpContactData.name == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmpContactData.name);
                    }
                    if (_tmpContactData.originalNumber == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpContactData.originalNumber);
                    }
                    if (_tmpContactData.dataId == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpContactData.dataId);
                    }
                    if (_tmpContactData.sysContactId == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpContactData.sysContactId);
                    }
                    if (_tmpContactData.rawContactId == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpContactData.rawContactId);
                    }
                    // starStatus always goes in as a number, so any non-null contactData leaves
                    // column 8 non-NULL and reads back as an object, even when all of its string
                    // fields are null.
                    stmt.bindLong(8, _tmpContactData.starStatus);
                    if (_tmpContactData.columnAccountType == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpContactData.columnAccountType);
                    }
                    final PhoneNumber _tmpPhoneNumber = _tmpContactData.phoneNumber;
                    // A null phone number sets columns 10 to 12 to NULL; a non-null one always
                    // writes numbers into 11 and 12, so it reads back as a PhoneNumber even when
                    // its region code is null.
                    if (_tmpPhoneNumber != null) {
                        if (_tmpPhoneNumber.getRegionCode() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, _tmpPhoneNumber.getRegionCode());
                        }
                        // Country code and national number are stored as integers; the readers
                        // fetch them with getInt and getLong, matching the PhoneNumber setters.
                        stmt.bindLong(11, _tmpPhoneNumber.getCountryCode());
                        stmt.bindLong(12, _tmpPhoneNumber.getNationalNumber());
                    } else {
                        stmt.bindNull(10);
                        stmt.bindNull(11);
                        stmt.bindNull(12);
                    }
                } else {
                    // Column 8 must be set to NULL here too; otherwise the readers' all-NULL test
                    // would fail and a contact data object would appear where none was written.
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SystemContactEntity>(database) {
            @Override
            public String createQuery() {
                // A null id binds NULL, and `id` = NULL is never true in SQL, so such an entity
                // deletes no row.
                return "DELETE FROM `SystemContactEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final SystemContactEntity value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SystemContactEntity>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation throw and undo this statement,
                // after which update ends its transaction without marking it successful.
                // Placeholder 13 reuses the same id as placeholder 1, so the row keeps its id, and
                // an entity whose id has no row changes nothing.
                return "UPDATE OR ABORT `SystemContactEntity` SET `id` = ?,`isStarContact` = ?,`name` = ?,`mOriginalNumber` = ?,`mDataId` = ?,`mSysContactId` = ?,`mRawContactId` = ?,`mStarStatus` = ?,`mColumnAccountType` = ?,`mRegionCode` = ?,`mCountryCode` = ?,`mNationalNumber` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final SystemContactEntity value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                stmt.bindLong(2, value.isStarContact);
                final SystemContactData _tmpContactData = value.contactData;
                // Placeholders 2 to 12 are bound exactly as in the insertion adapter; both must
                // stay in step with the column lists of their queries.
                if (_tmpContactData != null) {
                    if (_tmpContactData.name == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmpContactData.name);
                    }
                    if (_tmpContactData.originalNumber == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpContactData.originalNumber);
                    }
                    if (_tmpContactData.dataId == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpContactData.dataId);
                    }
                    if (_tmpContactData.sysContactId == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpContactData.sysContactId);
                    }
                    if (_tmpContactData.rawContactId == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpContactData.rawContactId);
                    }
                    stmt.bindLong(8, _tmpContactData.starStatus);
                    if (_tmpContactData.columnAccountType == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpContactData.columnAccountType);
                    }
                    final PhoneNumber _tmpPhoneNumber = _tmpContactData.phoneNumber;
                    if (_tmpPhoneNumber != null) {
                        if (_tmpPhoneNumber.getRegionCode() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, _tmpPhoneNumber.getRegionCode());
                        }
                        stmt.bindLong(11, _tmpPhoneNumber.getCountryCode());
                        stmt.bindLong(12, _tmpPhoneNumber.getNationalNumber());
                    } else {
                        stmt.bindNull(10);
                        stmt.bindNull(11);
                        stmt.bindNull(12);
                    }
                } else {
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                // WHERE `id` = ?
                if (value.id == null) {
                    // A null id here makes the WHERE clause match no row, so updating such an
                    // entity is a no-op.
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.id);
                }
            }
        };
        // Like any other write, this delete is seen by the invalidation tracker, so active
        // LiveData from this class re-query and get an empty list, or null for
        // getSystemContactById.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM SystemContactEntity";
                return query;
            }
        };
    }

    @Override
    public void insert(final SystemContactEntity... contacts) {
        // Room's guard against running this blocking call while a suspending transaction is in
        // progress; it runs before beginTransaction so nothing is left open when it throws.
        this.database.assertNotSuspendingTransaction();
        // All entities share one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the ones already written. For example, with three
        // entities where the second fails, none of the three is stored.
        this.database.beginTransaction();
        try {
            // An empty varargs array inserts nothing but still opens and commits an empty
            // transaction.
            this.insertionAdapter.insert(contacts);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction sits in the finally so the transaction is closed on both the success
            // and the failure path; skipping it would leave the database inside an open
            // transaction.
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<SystemContactEntity> contacts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same all-or-nothing batch as insert, taking a List; an empty list commits an empty
            // transaction.
            this.insertionAdapter.insert(contacts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final SystemContactEntity... contacts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity inside this transaction and returns
            // the total number of rows removed, which is discarded; entities with no matching row
            // are passed over without error.
            this.deletionAdapter.handleMultiple(contacts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final SystemContactEntity contact) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, which is discarded here, so the caller
            // cannot tell whether a row with this id existed.
            this.updateAdapter.handle(contact);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the finally
        // after endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public LiveData<List<SystemContactEntity>> getAllSystemContacts() {
        // NOCASE folds only ASCII letters, and SQLite sorts NULL before any text in ascending
        // order. For example, names NULL, "bob", "Alice" come back as NULL, "Alice", "bob".
        final String _sql = "SELECT * FROM SystemContactEntity ORDER BY name COLLATE NOCASE ASC";
        // The query is acquired once per call and kept by the callable for every re-run; it is
        // released only from finalize, so call must not release it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs when the LiveData becomes active and again each time the tracker sees
        // the SystemContactEntity table change; false means the query is not wrapped in a
        // transaction.
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"SystemContactEntity"}, false, new Callable<List<SystemContactEntity>>() {
                    @Override
                    public List<SystemContactEntity> call() throws Exception {
                        // false skips copying the cursor into memory, and the null argument means
                        // no cancellation signal is passed.
                        final Cursor _cursor = DBUtil.query(SystemContactDaoImpl.this.database, _statement, false, null);
                        try {
                            // Indexes are looked up by name once before the loop; a missing column
                            // throws here, so a schema rename of any of these twelve fails loudly
                            // instead of producing shifted values.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfIsStarContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarContact");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfMOriginalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOriginalNumber");
                            final int _cursorIndexOfMDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDataId");
                            final int _cursorIndexOfMSysContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mSysContactId");
                            final int _cursorIndexOfMRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRawContactId");
                            final int _cursorIndexOfMStarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarStatus");
                            final int _cursorIndexOfMColumnAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mColumnAccountType");
                            final int _cursorIndexOfMRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
                            final int _cursorIndexOfMCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
                            final int _cursorIndexOfMNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
                            // The list is presized to the row count, so an empty table yields an
                            // empty, non-null list.
                            final List<SystemContactEntity> _result = new ArrayList<SystemContactEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                // The embedded contact data stays null when all of its columns are null
                                final SystemContactData _tmpContactData;
                                // Example: a row written with contactData null has columns 3 to 12
                                // all NULL, takes the else branch and yields null; a row with only
                                // mStarStatus set still builds an object whose string fields are
                                // null.
                                if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMOriginalNumber) && _cursor.isNull(_cursorIndexOfMDataId) && _cursor.isNull(_cursorIndexOfMSysContactId) && _cursor.isNull(_cursorIndexOfMRawContactId) && _cursor.isNull(_cursorIndexOfMStarStatus) && _cursor.isNull(_cursorIndexOfMColumnAccountType) && _cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode) && _cursor.isNull(_cursorIndexOfMNationalNumber))) {
                                    final PhoneNumber _tmpPhoneNumber;
                                    // The phone number is null only when all three of its columns
                                    // are NULL; if only the region code is NULL, a PhoneNumber is
                                    // still built with a null region code.
                                    if (_cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode) && _cursor.isNull(_cursorIndexOfMNationalNumber)) {
                                        _tmpPhoneNumber = null;
                                    } else {
                                        _tmpPhoneNumber = new PhoneNumber();
                                        _tmpPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfMRegionCode));
                                        _tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfMCountryCode));
                                        _tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfMNationalNumber));
                                    }
                                    _tmpContactData = new SystemContactData();
                                    _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
                                    _tmpContactData.originalNumber = _cursor.getString(_cursorIndexOfMOriginalNumber);
                                    _tmpContactData.dataId = _cursor.getString(_cursorIndexOfMDataId);
                                    _tmpContactData.sysContactId = _cursor.getString(_cursorIndexOfMSysContactId);
                                    _tmpContactData.rawContactId = _cursor.getString(_cursorIndexOfMRawContactId);
                                    _tmpContactData.starStatus = _cursor.getInt(_cursorIndexOfMStarStatus);
                                    _tmpContactData.columnAccountType = _cursor.getString(_cursorIndexOfMColumnAccountType);
                                    _tmpContactData.phoneNumber = _tmpPhoneNumber;
                                } else {
                                    _tmpContactData = null;
                                }
                                // One outer entity is created for every row, whether or not its
                                // contactData is null.
                                final SystemContactEntity _item = new SystemContactEntity();
                                _item.id = _cursor.getString(_cursorIndexOfId);
                                _item.isStarContact = _cursor.getInt(_cursorIndexOfIsStarContact);
                                _item.contactData = _tmpContactData;
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed at the end of every run because the callable
                            // may run many times; the query object stays alive for the next run.
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Returns the query object to Room only when this callable is garbage
                        // collected, which follows once the LiveData holding it is no longer
                        // referenced.
                        _statement.release();
                    }
                });
    }

    @Override
    public int countByNationalNumber(final long phoneNumber) {
        // Runs synchronously on the caller's thread and returns a plain count, unlike the LiveData
        // readers that run later on invalidation.
        final String _sql = "SELECT count(*) FROM SystemContactEntity where mNationalNumber=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, phoneNumber);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // count(*) always yields exactly one row, so the 0 fallback only guards against an
            // empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released here rather than in a finalize because this query is used once and not
            // kept.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<SystemContactEntity>> getSystemContactsByNumberAndName(final long phoneNumber, final String name) {
        // Both conditions must hold, and name = ? uses SQLite's default case-sensitive comparison,
        // unlike the NOCASE ordering in getAllSystemContacts; so "alice" does not match a stored
        // "Alice".
        final String _sql = "SELECT * FROM SystemContactEntity where mNationalNumber=? and name=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, phoneNumber);
        _argIndex = 2;
        // A null name binds NULL, and name = NULL is never true, so in that case the LiveData
        // always delivers an empty list.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Same re-query and finalize-release pattern as getAllSystemContacts; the bound number and
        // name stay fixed for the life of this LiveData.
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"SystemContactEntity"}, false, new Callable<List<SystemContactEntity>>() {
                    @Override
                    public List<SystemContactEntity> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(SystemContactDaoImpl.this.database, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfIsStarContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarContact");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfMOriginalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOriginalNumber");
                            final int _cursorIndexOfMDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDataId");
                            final int _cursorIndexOfMSysContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mSysContactId");
                            final int _cursorIndexOfMRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRawContactId");
                            final int _cursorIndexOfMStarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarStatus");
                            final int _cursorIndexOfMColumnAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mColumnAccountType");
                            final int _cursorIndexOfMRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
                            final int _cursorIndexOfMCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
                            final int _cursorIndexOfMNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
                            final List<SystemContactEntity> _result = new ArrayList<SystemContactEntity>(_cursor.getCount());
                            // The query has no ORDER BY, so the order of matching rows is whatever
                            // SQLite returns.
                            while (_cursor.moveToNext()) {
                                final SystemContactData _tmpContactData;
                                // Same rebuild rule as in getAllSystemContacts; the blocks must
                                // stay identical so every reader restores the same nested objects
                                // from the same row.
                                if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMOriginalNumber) && _cursor.isNull(_cursorIndexOfMDataId) && _cursor.isNull(_cursorIndexOfMSysContactId) && _cursor.isNull(_cursorIndexOfMRawContactId) && _cursor.isNull(_cursorIndexOfMStarStatus) && _cursor.isNull(_cursorIndexOfMColumnAccountType) && _cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode) && _cursor.isNull(_cursorIndexOfMNationalNumber))) {
                                    final PhoneNumber _tmpPhoneNumber;
                                    if (_cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode) && _cursor.isNull(_cursorIndexOfMNationalNumber)) {
                                        _tmpPhoneNumber = null;
                                    } else {
                                        _tmpPhoneNumber = new PhoneNumber();
                                        _tmpPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfMRegionCode));
                                        _tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfMCountryCode));
                                        _tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfMNationalNumber));
                                    }
                                    _tmpContactData = new SystemContactData();
                                    _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
                                    _tmpContactData.originalNumber = _cursor.getString(_cursorIndexOfMOriginalNumber);
                                    _tmpContactData.dataId = _cursor.getString(_cursorIndexOfMDataId);
                                    _tmpContactData.sysContactId = _cursor.getString(_cursorIndexOfMSysContactId);
                                    _tmpContactData.rawContactId = _cursor.getString(_cursorIndexOfMRawContactId);
                                    _tmpContactData.starStatus = _cursor.getInt(_cursorIndexOfMStarStatus);
                                    _tmpContactData.columnAccountType = _cursor.getString(_cursorIndexOfMColumnAccountType);
                                    _tmpContactData.phoneNumber = _tmpPhoneNumber;
                                } else {
                                    _tmpContactData = null;
                                }
                                final SystemContactEntity _item = new SystemContactEntity();
                                _item.id = _cursor.getString(_cursorIndexOfId);
                                _item.isStarContact = _cursor.getInt(_cursorIndexOfIsStarContact);
                                _item.contactData = _tmpContactData;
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
    public LiveData<SystemContactEntity> getSystemContactById(final String contactId) {
        // A null contactId binds NULL, and id = NULL never matches, so the LiveData then always
        // delivers null.
        final String _sql = "SELECT * FROM SystemContactEntity where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (contactId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contactId);
        }
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"SystemContactEntity"}, false, new Callable<SystemContactEntity>() {
                    @Override
                    public SystemContactEntity call() throws Exception {
                        final Cursor _cursor = DBUtil.query(SystemContactDaoImpl.this.database, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfIsStarContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarContact");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfMOriginalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOriginalNumber");
                            final int _cursorIndexOfMDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDataId");
                            final int _cursorIndexOfMSysContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mSysContactId");
                            final int _cursorIndexOfMRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRawContactId");
                            final int _cursorIndexOfMStarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarStatus");
                            final int _cursorIndexOfMColumnAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mColumnAccountType");
                            final int _cursorIndexOfMRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
                            final int _cursorIndexOfMCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
                            final int _cursorIndexOfMNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
                            final SystemContactEntity _result;
                            // Only the first row is turned into an entity; an empty result gives
                            // null, which observers receive as a null value rather than an error.
                            if (_cursor.moveToFirst()) {
                                final SystemContactData _tmpContactData;
                                if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMOriginalNumber) && _cursor.isNull(_cursorIndexOfMDataId) && _cursor.isNull(_cursorIndexOfMSysContactId) && _cursor.isNull(_cursorIndexOfMRawContactId) && _cursor.isNull(_cursorIndexOfMStarStatus) && _cursor.isNull(_cursorIndexOfMColumnAccountType) && _cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode) && _cursor.isNull(_cursorIndexOfMNationalNumber))) {
                                    final PhoneNumber _tmpPhoneNumber;
                                    if (_cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode) && _cursor.isNull(_cursorIndexOfMNationalNumber)) {
                                        _tmpPhoneNumber = null;
                                    } else {
                                        _tmpPhoneNumber = new PhoneNumber();
                                        _tmpPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfMRegionCode));
                                        _tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfMCountryCode));
                                        _tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfMNationalNumber));
                                    }
                                    _tmpContactData = new SystemContactData();
                                    _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
                                    _tmpContactData.originalNumber = _cursor.getString(_cursorIndexOfMOriginalNumber);
                                    _tmpContactData.dataId = _cursor.getString(_cursorIndexOfMDataId);
                                    _tmpContactData.sysContactId = _cursor.getString(_cursorIndexOfMSysContactId);
                                    _tmpContactData.rawContactId = _cursor.getString(_cursorIndexOfMRawContactId);
                                    _tmpContactData.starStatus = _cursor.getInt(_cursorIndexOfMStarStatus);
                                    _tmpContactData.columnAccountType = _cursor.getString(_cursorIndexOfMColumnAccountType);
                                    _tmpContactData.phoneNumber = _tmpPhoneNumber;
                                } else {
                                    _tmpContactData = null;
                                }
                                _result = new SystemContactEntity();
                                // Reads the same twelve columns as the list readers, with the
                                // rebuild above applied to this single row.
                                _result.id = _cursor.getString(_cursorIndexOfId);
                                _result.isStarContact = _cursor.getInt(_cursorIndexOfIsStarContact);
                                _result.contactData = _tmpContactData;
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Same release-on-collection as the other LiveData readers, since every
                        // re-run of call reuses this query.
                        _statement.release();
                    }
                });
    }
}

/*
 * Stores and reads contact rows in the SystemContactEntity table of a Room database, spreading
 * each row's embedded contact data and phone number across twelve columns. The constructor builds
 * the insert, delete and update adapters and a shared delete-all statement once. Each write method
 * runs them inside its own transaction, which commits only if no exception is thrown. The read
 * methods return LiveData that re-runs its query whenever the table changes, rebuilding the nested
 * objects from the cursor, and one synchronous method counts rows. Insert-or-replace, update and
 * single delete all match rows on the id column.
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
import com.torneria.freecall.common.contact.SystemContactData;
import com.torneria.freecall.common.db.entity.ChewaSymbolsDependency_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements NibMinderDecoration_2 over one RoomDatabase, so every query and write here targets
 * the SystemContactEntity table through that database.
 */
public final class DestGatherRecovery_2 implements NibMinderDecoration_2 {
    /**
     * Shared by every adapter, statement and LiveData below; all writes begin and end their
     * transactions on it.
     */
    private final RoomDatabase database;

    /**
     * Binds all twelve columns of a ChewaSymbolsDependency_2 and runs INSERT OR REPLACE, so
     * inserting a row whose id already exists overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<ChewaSymbolsDependency_2> insertionAdapter;

    /**
     * Deletes by id only; the other fields of the passed object are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<ChewaSymbolsDependency_2> deletionAdapter;

    /**
     * Rewrites all twelve columns of the row whose id matches, using the same column order as the
     * insert plus the id again as parameter 13.
     */
    private final EntityDeletionOrUpdateAdapter<ChewaSymbolsDependency_2> updateAdapter;

    /**
     * Compiled once and reused through acquire and release; it clears the whole table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds each adapter with its SQL and binding logic up front, so the write methods only
     * choose which adapter to call.
     */
    public DestGatherRecovery_2(RoomDatabase _db) {
        this.database = _db;
        // Column layout used by every bind and every read: id, isStarContact, then the embedded
        // SystemContactData as name, mOriginalNumber, mDataId, mSysContactId, mRawContactId,
        // mStarStatus, mColumnAccountType, and finally its PhoneNumber as mRegionCode,
        // mCountryCode, mNationalNumber.
        this.insertionAdapter = new EntityInsertionAdapter<ChewaSymbolsDependency_2>(_db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a repeated id replace the stored row, so calling the insert
                // methods with fresh data works as an upsert.
                return "INSERT OR REPLACE INTO `SystemContactEntity` (`id`,`isStarContact`,`name`,`mOriginalNumber`,`mDataId`,`mSysContactId`,`mRawContactId`,`mStarStatus`,`mColumnAccountType`,`mRegionCode`,`mCountryCode`,`mNationalNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter indexes are 1-based and must follow the column order in the INSERT text
            // above; shifting one index writes a value into the wrong column.
            @Override
            public void bind(SupportSQLiteStatement stmt, ChewaSymbolsDependency_2 value) {
                // String fields are bound with bindNull when null, since bindString does not take
                // a null value.
                if (value.ChewaSymbolsDependency == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.ChewaSymbolsDependency);
                }
                // Primitive fields cannot be null, so they go straight to bindLong; an int such as
                // 1 is stored as the integer 1.
                stmt.bindLong(2, value.PickSpecialBaselines);
                // When the embedded contact data is present, mStarStatus (parameter 8) is always
                // bound as a number. That non-null column is what lets the read side tell a
                // present but mostly empty contact apart from a missing one.
                final SystemContactData _tmp = value.IoEnabledExposures;
                if (_tmp != null) {
                    if (_tmp.name == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmp.name);
                    }
                    if (_tmp.KiloCounterHomepage == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmp.KiloCounterHomepage);
                    }
                    if (_tmp.MixStringsExbibits == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmp.MixStringsExbibits);
                    }
                    if (_tmp.TightPersistAdvertise == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmp.TightPersistAdvertise);
                    }
                    if (_tmp.LaTouchesConforming == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmp.LaTouchesConforming);
                    }
                    stmt.bindLong(8, _tmp.SemiLevelsGibibits);
                    if (_tmp.EtherSendingMilliseconds == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmp.EtherSendingMilliseconds);
                    }
                    // The phone number is a second level of nesting; its three columns are null
                    // only when the PhoneNumber object itself is null.
                    final PhoneNumber _tmp_1 = _tmp.CtAlwaysPresenters;
                    if (_tmp_1 != null) {
                        if (_tmp_1.getRegionCode() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, _tmp_1.getRegionCode());
                        }
                        // Country code and national number are primitives here, so a present
                        // PhoneNumber always writes non-null values to columns 11 and 12, for
                        // example 44 and 2079460000.
                        stmt.bindLong(11, _tmp_1.getCountryCode());
                        stmt.bindLong(12, _tmp_1.getNationalNumber());
                    } else {
                        // A missing PhoneNumber nulls all three of its columns, which the readers
                        // recognise as "no phone number".
                        stmt.bindNull(10);
                        stmt.bindNull(11);
                        stmt.bindNull(12);
                    }
                } else {
                    // A missing contact data object nulls all ten embedded columns, parameters 3
                    // through 12, which the readers map back to a null IoEnabledExposures.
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
        // Only the id is bound; with a null id the WHERE clause compares against NULL, which in
        // SQL matches no row, so nothing is deleted.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChewaSymbolsDependency_2>(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SystemContactEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChewaSymbolsDependency_2 value) {
                if (value.ChewaSymbolsDependency == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.ChewaSymbolsDependency);
                }
            }
        };
        // Uses OR ABORT, so a constraint failure stops the statement and the surrounding
        // transaction is rolled back instead of committed.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChewaSymbolsDependency_2>(_db) {
            @Override
            public String createQuery() {
                // The SET list repeats the insert column order; the WHERE id uses the object's
                // current id, so changing the id through update is not possible with this binding.
                return "UPDATE OR ABORT `SystemContactEntity` SET `id` = ?,`isStarContact` = ?,`name` = ?,`mOriginalNumber` = ?,`mDataId` = ?,`mSysContactId` = ?,`mRawContactId` = ?,`mStarStatus` = ?,`mColumnAccountType` = ?,`mRegionCode` = ?,`mCountryCode` = ?,`mNationalNumber` = ? WHERE `id` = ?";
            }

            // Parameters 1 to 12 carry the same null rules as the insert binding, and parameter 13
            // feeds the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, ChewaSymbolsDependency_2 value) {
                if (value.ChewaSymbolsDependency == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.ChewaSymbolsDependency);
                }
                stmt.bindLong(2, value.PickSpecialBaselines);
                final SystemContactData _tmp = value.IoEnabledExposures;
                if (_tmp != null) {
                    if (_tmp.name == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmp.name);
                    }
                    if (_tmp.KiloCounterHomepage == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmp.KiloCounterHomepage);
                    }
                    if (_tmp.MixStringsExbibits == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmp.MixStringsExbibits);
                    }
                    if (_tmp.TightPersistAdvertise == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmp.TightPersistAdvertise);
                    }
                    if (_tmp.LaTouchesConforming == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmp.LaTouchesConforming);
                    }
                    stmt.bindLong(8, _tmp.SemiLevelsGibibits);
                    if (_tmp.EtherSendingMilliseconds == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmp.EtherSendingMilliseconds);
                    }
                    final PhoneNumber _tmp_1 = _tmp.CtAlwaysPresenters;
                    if (_tmp_1 != null) {
                        if (_tmp_1.getRegionCode() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, _tmp_1.getRegionCode());
                        }
                        stmt.bindLong(11, _tmp_1.getCountryCode());
                        stmt.bindLong(12, _tmp_1.getNationalNumber());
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
                // The id is bound again for the WHERE clause.
                if (value.ChewaSymbolsDependency == null) {
                    // A null id makes the WHERE clause match nothing, so the update changes zero
                    // rows without error.
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.ChewaSymbolsDependency);
                }
            }
        };
        // Has no parameters, so one compiled statement can be reused across calls without
        // rebinding.
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SystemContactEntity";
                return _query;
            }
        };
    }

    /**
     * Inserts every given contact in one transaction: if the third of five fails,
     * setTransactionSuccessful is skipped and none of the five stay written.
     */
    @Override
    public void AnonWeeklyNeighbour(final ChewaSymbolsDependency_2... contacts) {
        // Room refuses to mix this blocking transaction with a suspending one on the same thread,
        // so the check runs before beginTransaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(contacts);
            this.database.setTransactionSuccessful();
        } finally {
            // Always runs, committing when the success flag was set and rolling back otherwise.
            this.database.endTransaction();
        }
    }

    /**
     * Deletes each given contact by id in one transaction; contacts whose id matches no row are
     * skipped.
     */
    @Override
    public void SlabInsertsYesterday(final ChewaSymbolsDependency_2... contacts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple binds and runs the delete once per contact on the shared statement.
            this.deletionAdapter.handleMultiple(contacts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Watches the single row with the given id; the LiveData emits null when no row matches,
     * including when contactId is null, since "id = NULL" matches nothing.
     */
    @Override
    public LiveData<ChewaSymbolsDependency_2> ChewaSymbolsDependency(final String contactId) {
        // The id is bound once here; the same statement is reused every time the LiveData re-runs
        // its query.
        final String _sql = "SELECT * FROM SystemContactEntity where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (contactId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contactId);
        }
        // The callable is run again each time SystemContactEntity is invalidated by a write, so
        // observers get the row's latest state; false means the query is not wrapped in a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"SystemContactEntity"}, false, new Callable<ChewaSymbolsDependency_2>() {
            @Override
            public ChewaSymbolsDependency_2 call() throws Exception {
                // The trailing arguments ask for no cancellation signal and leave the cursor
                // uncopied.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name so SELECT * can return them in any order; a
                    // missing column throws instead of reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsStarContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarContact");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOriginalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOriginalNumber");
                    final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDataId");
                    final int _cursorIndexOfSysContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mSysContactId");
                    final int _cursorIndexOfRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRawContactId");
                    final int _cursorIndexOfStarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarStatus");
                    final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mColumnAccountType");
                    final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
                    final int _cursorIndexOfNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
                    final ChewaSymbolsDependency_2 _result;
                    // Only the first row is used; an empty result yields null.
                    if(_cursor.moveToFirst()) {
                        final SystemContactData _tmpContactData;
                        // The embedded object is rebuilt only if at least one of its ten columns
                        // is non-null; since the insert binding always writes mStarStatus for a
                        // present object, a stored non-null contact data never reads back as null.
                        if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOriginalNumber) && _cursor.isNull(_cursorIndexOfDataId) && _cursor.isNull(_cursorIndexOfSysContactId) && _cursor.isNull(_cursorIndexOfRawContactId) && _cursor.isNull(_cursorIndexOfStarStatus) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
                            _tmpContactData = null;
                        } else {
                            final PhoneNumber _tmpPhoneNumber;
                            // Same rule one level down: a PhoneNumber is created if any of its
                            // three columns is set, otherwise CtAlwaysPresenters stays null.
                            if (!(_cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber))) {
                                _tmpPhoneNumber = new PhoneNumber();
                                _tmpPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfRegionCode));
                                _tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfCountryCode));
                                _tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfNationalNumber));
                            } else {
                                _tmpPhoneNumber = null;
                            }
                            // Each field is filled from its column by the same mapping the insert
                            // binding uses, so a row reads back into the fields it came from.
                            _tmpContactData = new SystemContactData();
                            _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
                            _tmpContactData.KiloCounterHomepage = _cursor.getString(_cursorIndexOfOriginalNumber);
                            _tmpContactData.MixStringsExbibits = _cursor.getString(_cursorIndexOfDataId);
                            _tmpContactData.TightPersistAdvertise = _cursor.getString(_cursorIndexOfSysContactId);
                            _tmpContactData.LaTouchesConforming = _cursor.getString(_cursorIndexOfRawContactId);
                            _tmpContactData.SemiLevelsGibibits = _cursor.getInt(_cursorIndexOfStarStatus);
                            _tmpContactData.EtherSendingMilliseconds = _cursor.getString(_cursorIndexOfAccountType);
                            _tmpContactData.CtAlwaysPresenters = _tmpPhoneNumber;
                        }
                        _result = new ChewaSymbolsDependency_2();
                        _result.ChewaSymbolsDependency = _cursor.getString(_cursorIndexOfId);
                        _result.PickSpecialBaselines = _cursor.getInt(_cursorIndexOfIsStarContact);
                        _result.IoEnabledExposures = _tmpContactData;
                    } else {
                        // No matching row gives null rather than an empty object.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement cannot be released after the first query because later re-runs still
            // need it, so its release waits for the callable to be finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Watches all contacts and emits the full list again after every change to the table.
     */
    @Override
    public LiveData<List<ChewaSymbolsDependency_2>> IoEnabledExposures() {
        // COLLATE NOCASE sorts without regard to case, so "alice" comes before "Bob"; in SQLite,
        // rows with a null name sort first in ascending order.
        final String _sql = "SELECT * FROM SystemContactEntity ORDER BY name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Has no bound arguments, so the acquired statement needs no setup before being handed to
        // the LiveData.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"SystemContactEntity"}, false, new Callable<List<ChewaSymbolsDependency_2>>() {
            @Override
            public List<ChewaSymbolsDependency_2> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsStarContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarContact");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOriginalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOriginalNumber");
                    final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDataId");
                    final int _cursorIndexOfSysContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mSysContactId");
                    final int _cursorIndexOfRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRawContactId");
                    final int _cursorIndexOfStarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarStatus");
                    final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mColumnAccountType");
                    final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
                    final int _cursorIndexOfNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
                    // The list is pre-sized to the row count; an empty table gives an empty list,
                    // never null.
                    final List<ChewaSymbolsDependency_2> _result = new ArrayList<ChewaSymbolsDependency_2>(_cursor.getCount());
                    // Each row goes through the same null checks as the single-row read, producing
                    // one new object per row.
                    while(_cursor.moveToNext()) {
                        final ChewaSymbolsDependency_2 _item;
                        final SystemContactData _tmpContactData;
                        if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOriginalNumber) && _cursor.isNull(_cursorIndexOfDataId) && _cursor.isNull(_cursorIndexOfSysContactId) && _cursor.isNull(_cursorIndexOfRawContactId) && _cursor.isNull(_cursorIndexOfStarStatus) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
                            _tmpContactData = null;
                        } else {
                            final PhoneNumber _tmpPhoneNumber;
                            if (!(_cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber))) {
                                _tmpPhoneNumber = new PhoneNumber();
                                _tmpPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfRegionCode));
                                _tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfCountryCode));
                                _tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfNationalNumber));
                            } else {
                                _tmpPhoneNumber = null;
                            }
                            _tmpContactData = new SystemContactData();
                            _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
                            _tmpContactData.KiloCounterHomepage = _cursor.getString(_cursorIndexOfOriginalNumber);
                            _tmpContactData.MixStringsExbibits = _cursor.getString(_cursorIndexOfDataId);
                            _tmpContactData.TightPersistAdvertise = _cursor.getString(_cursorIndexOfSysContactId);
                            _tmpContactData.LaTouchesConforming = _cursor.getString(_cursorIndexOfRawContactId);
                            _tmpContactData.SemiLevelsGibibits = _cursor.getInt(_cursorIndexOfStarStatus);
                            _tmpContactData.EtherSendingMilliseconds = _cursor.getString(_cursorIndexOfAccountType);
                            _tmpContactData.CtAlwaysPresenters = _tmpPhoneNumber;
                        }
                        _item = new ChewaSymbolsDependency_2();
                        _item.ChewaSymbolsDependency = _cursor.getString(_cursorIndexOfId);
                        _item.PickSpecialBaselines = _cursor.getInt(_cursorIndexOfIsStarContact);
                        _item.IoEnabledExposures = _tmpContactData;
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
     * Updates one contact, matched by its id, inside a transaction; if no row has that id, nothing
     * changes and no error is raised.
     */
    @Override
    public void SizeSwahiliIncorrect(final ChewaSymbolsDependency_2 systemContacts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the object's twelve columns and its id into the shared update statement
            // and executes it.
            this.updateAdapter.handle(systemContacts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes every row from the table in one transaction.
     */
    @Override
    public void DestGatherRecovery() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released only after it ends,
        // so it stays available for the whole delete.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Deleting rows here invalidates the table, so any LiveData from the read methods
            // re-queries and observers see an empty list or null.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Handing the statement back lets the next call reuse the compiled delete instead of
            // preparing it again.
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * List form of the insert-or-replace: the whole list is written in one transaction and rolled
     * back entirely if any row fails.
     */
    @Override
    public void PickSpecialBaselines(final List<ChewaSymbolsDependency_2> contacts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(contacts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Watches rows whose national number and name both match exactly; a null name matches nothing,
     * because "name = NULL" is never true in SQL.
     */
    @Override
    public LiveData<List<ChewaSymbolsDependency_2>> NibMinderDecoration(final long phone,
            final String name) {
        // Matching is on mNationalNumber only, so the same national number with a different
        // country code still matches.
        final String _sql = "SELECT * FROM SystemContactEntity where mNationalNumber=? and name=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, phone);
        _argIndex = 2;
        // The phone number is a primitive and is always bound; only the name needs a null check.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Like the other LiveData reads, the query is re-run on every change to
        // SystemContactEntity, so the list follows inserts and deletes of matching rows.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"SystemContactEntity"}, false, new Callable<List<ChewaSymbolsDependency_2>>() {
            @Override
            public List<ChewaSymbolsDependency_2> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsStarContact = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarContact");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOriginalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOriginalNumber");
                    final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "mDataId");
                    final int _cursorIndexOfSysContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mSysContactId");
                    final int _cursorIndexOfRawContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRawContactId");
                    final int _cursorIndexOfStarStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStarStatus");
                    final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "mColumnAccountType");
                    final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
                    final int _cursorIndexOfNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
                    // An empty list, not null, is emitted when nothing matches.
                    final List<ChewaSymbolsDependency_2> _result = new ArrayList<ChewaSymbolsDependency_2>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChewaSymbolsDependency_2 _item;
                        final SystemContactData _tmpContactData;
                        // Rows are rebuilt with the same rules as the other readers, so a matched
                        // contact reads back with the same null pattern it was written with.
                        if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOriginalNumber) && _cursor.isNull(_cursorIndexOfDataId) && _cursor.isNull(_cursorIndexOfSysContactId) && _cursor.isNull(_cursorIndexOfRawContactId) && _cursor.isNull(_cursorIndexOfStarStatus) && _cursor.isNull(_cursorIndexOfAccountType) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber)) {
                            _tmpContactData = null;
                        } else {
                            final PhoneNumber _tmpPhoneNumber;
                            if (!(_cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfNationalNumber))) {
                                _tmpPhoneNumber = new PhoneNumber();
                                _tmpPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfRegionCode));
                                _tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfCountryCode));
                                _tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfNationalNumber));
                            } else {
                                _tmpPhoneNumber = null;
                            }
                            _tmpContactData = new SystemContactData();
                            _tmpContactData.name = _cursor.getString(_cursorIndexOfName);
                            _tmpContactData.KiloCounterHomepage = _cursor.getString(_cursorIndexOfOriginalNumber);
                            _tmpContactData.MixStringsExbibits = _cursor.getString(_cursorIndexOfDataId);
                            _tmpContactData.TightPersistAdvertise = _cursor.getString(_cursorIndexOfSysContactId);
                            _tmpContactData.LaTouchesConforming = _cursor.getString(_cursorIndexOfRawContactId);
                            _tmpContactData.SemiLevelsGibibits = _cursor.getInt(_cursorIndexOfStarStatus);
                            _tmpContactData.EtherSendingMilliseconds = _cursor.getString(_cursorIndexOfAccountType);
                            _tmpContactData.CtAlwaysPresenters = _tmpPhoneNumber;
                        }
                        _item = new ChewaSymbolsDependency_2();
                        _item.ChewaSymbolsDependency = _cursor.getString(_cursorIndexOfId);
                        _item.PickSpecialBaselines = _cursor.getInt(_cursorIndexOfIsStarContact);
                        _item.IoEnabledExposures = _tmpContactData;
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
     * Counts stored rows with the given national number, blocking the calling thread, and returns
     * the total, for example 2 when two contacts share it.
     */
    @Override
    public int KiloTaggingCoalescing(final long phone) {
        // count(*) always returns exactly one row, 0 when nothing matches.
        final String _sql = "SELECT count(*) FROM SystemContactEntity where mNationalNumber=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, phone);
        // This read runs outside any transaction and is checked the same way as the write methods
        // before the query.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // The count sits in column 0 of the single result row.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // Only reached if the cursor has no row at all.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // This statement is used once, so it is released right after the cursor closes, unlike
            // the LiveData reads, which keep theirs for later re-runs.
            _statement.release();
        }
    }
}

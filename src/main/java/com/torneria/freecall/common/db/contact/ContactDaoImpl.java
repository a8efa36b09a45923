/*
 * Maps ContactEntity objects to rows of the ContactEntity table through the Room library. Each
 * ContactEntity carries an id and an optional ContactData, whose name, call screen id and optional
 * PhoneNumber are flattened into six columns. The constructor builds one reusable statement
 * adapter per write: insert-or-replace, delete by id, update by id, and delete all. Each write
 * method wraps its adapter in a transaction, so a batch commits or rolls back as a whole. The read
 * methods return LiveData that reruns its query whenever the table changes and rebuilds the nested
 * objects with the same null rules the writers use, while countByNationalNumber queries
 * synchronously on the caller's thread.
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
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.db.entity.ContactEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContactDaoImpl implements ContactDao {
	/**
	 * Database handle shared by every adapter and query; it owns the transactions and the
	 * invalidation tracker that drives the LiveData reads.
	 */
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

	private final EntityDeletionOrUpdateAdapter<ContactEntity> __deletionAdapterOfContactEntity;

	private final EntityDeletionOrUpdateAdapter<ContactEntity> __updateAdapterOfContactEntity;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public ContactDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		// Binding order must match the INSERT column list: 1 id, 2 name, 3 callscreenid, 4 to 6
		// the phone number parts. A null contactData, or a null phoneNumber inside it, becomes SQL
		// NULL in every column it would have filled, which is what lets the readers turn an
		// all-NULL group back into a null object.
		this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
			@Override
			public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
				if (value.id == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.id);
				}
				if (value.contactData != null) {
					if (value.contactData.name == null) {
						stmt.bindNull(2);
					} else {
						stmt.bindString(2, value.contactData.name);
					}
					if (value.contactData.callScreenId == null) {
						stmt.bindNull(3);
					} else {
						stmt.bindString(3, value.contactData.callScreenId);
					}
					if (value.contactData.phoneNumber != null) {
						if (value.contactData.phoneNumber.getRegionCode() == null) {
							stmt.bindNull(4);
						} else {
							stmt.bindString(4, value.contactData.phoneNumber.getRegionCode());
						}
						// Country code and national number go through bindLong and are never bound
						// as NULL, so a present PhoneNumber always fills these two columns even
						// when its region code is null.
						stmt.bindLong(5, value.contactData.phoneNumber.getCountryCode());
						stmt.bindLong(6, value.contactData.phoneNumber.getNationalNumber());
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

			@Override
			public String createQuery() {
				// With REPLACE, a new row that violates a unique constraint replaces the
				// conflicting row instead of failing the insert.
				return "INSERT OR REPLACE INTO `ContactEntity` (`id`,`name`,`callscreenid`,`mRegionCode`,`mCountryCode`,`mNationalNumber`) VALUES (?,?,?,?,?,?)";
			}
		};
		this.__deletionAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
			@Override
			public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
				// Only the id is bound. With a null id the WHERE clause compares against NULL,
				// which matches no row, so nothing is deleted.
				if (value.id == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.id);
				}
			}

			@Override
			public String createQuery() {
				return "DELETE FROM `ContactEntity` WHERE `id` = ?";
			}
		};
		this.__updateAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
			@Override
			public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
				if (value.id == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.id);
				}
				if (value.contactData != null) {
					if (value.contactData.name == null) {
						stmt.bindNull(2);
					} else {
						stmt.bindString(2, value.contactData.name);
					}
					if (value.contactData.callScreenId == null) {
						stmt.bindNull(3);
					} else {
						stmt.bindString(3, value.contactData.callScreenId);
					}
					if (value.contactData.phoneNumber != null) {
						if (value.contactData.phoneNumber.getRegionCode() == null) {
							stmt.bindNull(4);
						} else {
							stmt.bindString(4, value.contactData.phoneNumber.getRegionCode());
						}
						stmt.bindLong(5, value.contactData.phoneNumber.getCountryCode());
						stmt.bindLong(6, value.contactData.phoneNumber.getNationalNumber());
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
				// Parameter 7 is the WHERE id and repeats the entity's own id, so the row is found
				// by its id and columns 1 to 6 rewrite it in place. A null id matches nothing and
				// changes zero rows.
				if (value.id == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.id);
				}
			}

			@Override
			public String createQuery() {
				// OR ABORT makes a constraint violation throw, so update never reaches
				// setTransactionSuccessful and the transaction rolls back.
				return "UPDATE OR ABORT `ContactEntity` SET `id` = ?,`name` = ?,`callscreenid` = ?,`mRegionCode` = ?,`mCountryCode` = ?,`mNationalNumber` = ? WHERE `id` = ?";
			}
		};
		// Compiled once and handed out through acquire and release, so repeated deleteAll calls
		// reuse the same statement.
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM ContactEntity";
			}
		};
	}

	@Override
	public void insert(ContactEntity... entity) {
		// All given entities are written in one transaction. If any insert throws,
		// setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfContactEntity.insert(entity);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void delete(ContactEntity... entity) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// handleMultiple runs the id-only DELETE once per entity. The count of deleted rows it
			// returns is dropped, so entities with no stored row pass without notice.
			__deletionAdapterOfContactEntity.handleMultiple(entity);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void update(ContactEntity entity) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__updateAdapterOfContactEntity.handle(entity);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before the transaction and released only in finally, after
		// endTransaction, so it is handed back even when the delete throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}

	@Override
	public LiveData<ContactEntity> getContactById(String id) {
		// Arguments are bound once here. The Callable reruns the same bound statement on every
		// table change, so the statement stays alive as long as the LiveData and is released only
		// in finalize.
		final String _sql = "SELECT * FROM ContactEntity where id=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (id == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, id);
		}
		// The LiveData watches only the ContactEntity table. Any write to that table through this
		// database re-executes call() and posts the new result.
		return __db.getInvalidationTracker().createLiveData(new String[] { "ContactEntity" }, false,
				new Callable<ContactEntity>() {
					@Override
					public ContactEntity call() throws Exception {
						final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
						try {
							final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
							final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
							final int _cursorIndexOfCallscreenid = CursorUtil.getColumnIndexOrThrow(_cursor, "callscreenid");
							final int _cursorIndexOfMRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
							final int _cursorIndexOfMCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
							final int _cursorIndexOfMNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
							final ContactEntity _result;
							// Only the first row is read. With no match the LiveData value is
							// null, and that includes a null id, because id=NULL is never true in
							// SQL.
							if (_cursor.moveToFirst()) {
								ContactData _tmpContactData;
								// contactData stays null only when all five of its columns are
								// NULL. For example, a row with name 'Ann' and NULL phone columns
								// gives a ContactData whose phoneNumber is null, mirroring how the
								// insert adapter writes null objects.
								if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCallscreenid)
										&& _cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode)
										&& _cursor.isNull(_cursorIndexOfMNationalNumber)) {
									_tmpContactData = null;
								} else {
									PhoneNumber _tmpPhoneNumber;
									// The PhoneNumber is rebuilt as soon as at least one of its
									// three columns is non-NULL.
									if (_cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode)
											&& _cursor.isNull(_cursorIndexOfMNationalNumber)) {
										_tmpPhoneNumber = null;
									} else {
										_tmpPhoneNumber = new PhoneNumber();
										_tmpPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfMRegionCode));
										_tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfMCountryCode));
										_tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfMNationalNumber));
									}
									_tmpContactData = new ContactData();
									_tmpContactData.name = _cursor.getString(_cursorIndexOfName);
									_tmpContactData.callScreenId = _cursor.getString(_cursorIndexOfCallscreenid);
									_tmpContactData.phoneNumber = _tmpPhoneNumber;
								}
								_result = new ContactEntity();
								_result.id = _cursor.getString(_cursorIndexOfId);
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
						_statement.release();
					}
				});
	}

	@Override
	public LiveData<List<ContactEntity>> getAllContacts() {
		// With no COLLATE clause, SQLite's default binary ordering applies, so uppercase names
		// sort before lowercase ('Zoe' before 'adam') and rows with a NULL name come first.
		final String _sql = "SELECT * FROM ContactEntity ORDER BY name ASC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return __db.getInvalidationTracker().createLiveData(new String[] { "ContactEntity" }, false,
				new Callable<List<ContactEntity>>() {
					@Override
					public List<ContactEntity> call() throws Exception {
						final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
						try {
							final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
							final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
							final int _cursorIndexOfCallscreenid = CursorUtil.getColumnIndexOrThrow(_cursor, "callscreenid");
							final int _cursorIndexOfMRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
							final int _cursorIndexOfMCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
							final int _cursorIndexOfMNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
							// The list capacity is sized from the row count. An empty table yields
							// an empty list, never null.
							final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
							while (_cursor.moveToNext()) {
								final ContactEntity _item;
								ContactData _tmpContactData;
								if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCallscreenid)
										&& _cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode)
										&& _cursor.isNull(_cursorIndexOfMNationalNumber)) {
									_tmpContactData = null;
								} else {
									PhoneNumber _tmpPhoneNumber;
									if (_cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode)
											&& _cursor.isNull(_cursorIndexOfMNationalNumber)) {
										_tmpPhoneNumber = null;
									} else {
										_tmpPhoneNumber = new PhoneNumber();
										_tmpPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfMRegionCode));
										_tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfMCountryCode));
										_tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfMNationalNumber));
									}
									_tmpContactData = new ContactData();
									_tmpContactData.name = _cursor.getString(_cursorIndexOfName);
									_tmpContactData.callScreenId = _cursor.getString(_cursorIndexOfCallscreenid);
									_tmpContactData.phoneNumber = _tmpPhoneNumber;
								}
								_item = new ContactEntity();
								_item.id = _cursor.getString(_cursorIndexOfId);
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
	public LiveData<List<ContactEntity>> getContactsByNumberAndName(long phoneNum, String callerName) {
		// Both conditions must hold. A null callerName binds NULL, and name=NULL is never true, so
		// such a call always yields an empty list.
		final String _sql = "SELECT * FROM ContactEntity where mNationalNumber=? and name=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, phoneNum);
		_argIndex = 2;
		if (callerName == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, callerName);
		}
		return __db.getInvalidationTracker().createLiveData(new String[] { "ContactEntity" }, false,
				new Callable<List<ContactEntity>>() {
					@Override
					public List<ContactEntity> call() throws Exception {
						final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
						try {
							final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
							final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
							final int _cursorIndexOfCallscreenid = CursorUtil.getColumnIndexOrThrow(_cursor, "callscreenid");
							final int _cursorIndexOfMRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegionCode");
							final int _cursorIndexOfMCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mCountryCode");
							final int _cursorIndexOfMNationalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mNationalNumber");
							final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
							while (_cursor.moveToNext()) {
								final ContactEntity _item;
								ContactData _tmpContactData;
								if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCallscreenid)
										&& _cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode)
										&& _cursor.isNull(_cursorIndexOfMNationalNumber)) {
									_tmpContactData = null;
								} else {
									PhoneNumber _tmpPhoneNumber;
									if (_cursor.isNull(_cursorIndexOfMRegionCode) && _cursor.isNull(_cursorIndexOfMCountryCode)
											&& _cursor.isNull(_cursorIndexOfMNationalNumber)) {
										_tmpPhoneNumber = null;
									} else {
										_tmpPhoneNumber = new PhoneNumber();
										_tmpPhoneNumber.setRegionCode(_cursor.getString(_cursorIndexOfMRegionCode));
										_tmpPhoneNumber.setCountryCode(_cursor.getInt(_cursorIndexOfMCountryCode));
										_tmpPhoneNumber.setNationalNumber(_cursor.getLong(_cursorIndexOfMNationalNumber));
									}
									_tmpContactData = new ContactData();
									_tmpContactData.name = _cursor.getString(_cursorIndexOfName);
									_tmpContactData.callScreenId = _cursor.getString(_cursorIndexOfCallscreenid);
									_tmpContactData.phoneNumber = _tmpPhoneNumber;
								}
								_item = new ContactEntity();
								_item.id = _cursor.getString(_cursorIndexOfId);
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
	public int countByNationalNumber(long phoneNum) {
		// Runs synchronously and blocks the caller until the count is read, unlike the LiveData
		// queries.
		final String _sql = "SELECT count(*) FROM ContactEntity where mNationalNumber=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, phoneNum);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _result;
			// count(*) always returns exactly one row, so the zero fallback only guards against an
			// empty cursor.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			// Released right after use because, unlike the LiveData queries, nothing reruns this
			// statement.
			_statement.release();
		}
	}

	@Override
	public void insertAll(List<ContactEntity> entities) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// Uses the same single-transaction batching as the varargs insert. An empty list
			// commits a transaction that writes nothing.
			__insertionAdapterOfContactEntity.insert(entities);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
}

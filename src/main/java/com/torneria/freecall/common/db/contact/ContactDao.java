/*
 * Declares Room access to the ContactEntity table. It offers live reads of all contacts ordered by
 * name, of one contact by id, and of the contacts matching a national number and a name. It also
 * provides a blocking count by number, inserts that replace on conflict, updates, deletes by
 * entity and a wipe of every row.
 */
package com.torneria.freecall.common.db.contact;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torneria.freecall.common.db.entity.ContactEntity;

import java.util.List;

@Dao
public interface ContactDao {

    @Update
    void update(ContactEntity entity);

    /**
     * Without a COLLATE clause, SQLite compares names by byte, so upper case sorts first: for
     * example, Zoe comes before bob.
     */
    @Query("SELECT * FROM ContactEntity ORDER BY name ASC")
    LiveData<List<ContactEntity>> getAllContacts();

    @Query("SELECT * FROM ContactEntity where id=:contactId")
    LiveData<ContactEntity> getContactById(String contactId);

    @Query("SELECT * FROM ContactEntity where mNationalNumber=:phone and name=:name")
    LiveData<List<ContactEntity>> getContactsByNumberAndName(long phone, String name);

    @Query("SELECT count(*) FROM ContactEntity where mNationalNumber=:phone")
    int countByNationalNumber(long phone);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContactEntity... entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ContactEntity> entities);

    @Delete
    void delete(ContactEntity... entity);

    @Query("DELETE FROM ContactEntity")
    void deleteAll();
}

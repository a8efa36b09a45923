/*
 * Declares the Room data-access operations for SystemContactEntity rows: replace-on-conflict
 * inserts, delete and update, LiveData reads that refresh on table changes, and a synchronous
 * count by national number.
 */
package com.torneria.freecall.common.db.contact;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torneria.freecall.common.db.entity.SystemContactEntity;

import java.util.List;

@Dao
public interface SystemContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SystemContactEntity... entities);

    @Delete
    void delete(SystemContactEntity... entities);

    @Update
    void update(SystemContactEntity entity);

    @Query("DELETE FROM SystemContactEntity")
    void deleteAll();

    @Query("SELECT * FROM SystemContactEntity where id=:contactId")
    LiveData<SystemContactEntity> getSystemContactById(String contactId);

    /**
     * NOCASE makes the name ordering ignore ASCII letter case, so 'adam' sorts before 'Zoe'.
     */
    @Query("SELECT * FROM SystemContactEntity ORDER BY name COLLATE NOCASE ASC")
    LiveData<List<SystemContactEntity>> getAllSystemContacts();

    /**
     * A null name never matches, since name=NULL is not true in SQL.
     */
    @Query("SELECT * FROM SystemContactEntity where mNationalNumber=:phone and name=:name")
    LiveData<List<SystemContactEntity>>  getSystemContactsByNumberAndName(long phone, String name);

    @Query("SELECT count(*) FROM SystemContactEntity where mNationalNumber=:phone")
    int countByNationalNumber(long phone);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SystemContactEntity> entities);
}

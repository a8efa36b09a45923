/*
 * Declares Room access to the SystemContactEntity table, mapped to ChewaSymbolsDependency_2. It
 * offers live reads of all contacts sorted by name without regard to case, of one contact by id,
 * and of the contacts matching a national number and a name. It also provides a blocking count by
 * number, inserts from varargs or a list that replace on conflict, updates, deletes by entity and
 * a wipe of every row.
 */
package com.torneria.freecall.common.db.ChewaSymbolsDependency;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torneria.freecall.common.db.entity.ChewaSymbolsDependency_2;

import java.util.List;

@Dao
public interface SystemContactDao {

    @Update
    void updateSystemContact(ChewaSymbolsDependency_2 contact);

    @Query("SELECT * FROM SystemContactEntity ORDER BY name COLLATE NOCASE ASC")
    LiveData<List<ChewaSymbolsDependency_2>> getAllSystemContactsLive();

    @Query("SELECT * FROM SystemContactEntity where id=:contactId")
    LiveData<ChewaSymbolsDependency_2> getSystemContactLive(String contactId);

    @Query("SELECT * FROM SystemContactEntity where mNationalNumber=:phone and name=:name")
    LiveData<List<ChewaSymbolsDependency_2>> getSystemContactsLive(long phone, String name);

    /**
     * Returns 0 when no row has that number. Unlike the LiveData reads here, it runs synchronously
     * on the calling thread.
     */
    @Query("SELECT count(*) FROM SystemContactEntity where mNationalNumber=:phone")
    int countByPhone(long phone);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSystemContacts(ChewaSymbolsDependency_2... contacts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSystemContactList(List<ChewaSymbolsDependency_2> contacts);

    @Delete
    void deleteSystemContacts(ChewaSymbolsDependency_2... contacts);

    @Query("DELETE FROM SystemContactEntity")
    void deleteAll();
}

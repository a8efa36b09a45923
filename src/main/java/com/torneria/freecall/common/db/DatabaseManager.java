/*
 * Declares the app's Room database over call records, contacts and system contacts at schema
 * version 4, and hands out a single lazily built instance. getInstance builds it on the
 * application context with the migrations from DatabaseMigrations. Callers reach each table
 * through the abstract DAO getters.
 */
package com.torneria.freecall.common.db;

import androidx.annotation.VisibleForTesting;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bribeza.base.app.BaseApplication;
import com.torneria.freecall.common.db.ChewaSymbolsDependency.CallRecordDao;
import com.torneria.freecall.common.db.contact.ContactDao;
import com.torneria.freecall.common.db.contact.SystemContactDao;
import com.torneria.freecall.common.db.entity.CallRecordEntity;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.db.entity.SystemContactEntity;

/**
 * @Description: 数据库管理类
 */

@Database(entities = {CallRecordEntity.class, ContactEntity.class, SystemContactEntity.class}, version = 4)
public abstract class DatabaseManager extends RoomDatabase {

    @VisibleForTesting
    public static final String DATABASE_NAME = "touchcall.db";

    private static DatabaseManager sInstance;

    // synchronized makes concurrent first callers share one build instead of each opening the
    // database file.
    public static synchronized DatabaseManager getInstance() {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(BaseApplication.getAppContext(), DatabaseManager.class, DatabaseManager.DATABASE_NAME)
                    .addMigrations(DatabaseMigrations.getMigrations())
                    .build();
        }
        return sInstance;
    }

    public abstract CallRecordDao getCallRecordDao();

    public abstract ContactDao getContactDao();

    public abstract SystemContactDao getSystemContactDao();
}

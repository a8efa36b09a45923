/*
 * Lists the schema steps that take an older database up to version 4; Room applies them one after
 * another, starting from the version found on disk. getMigrations returns them as the array
 * registered in DatabaseManager's builder.
 */
package com.torneria.freecall.common.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigrations {

    public static Migration[] getMigrations() {

        return new Migration[]{MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4};
    }

    /**
     * Version 2 changed no schema, but the empty step still lets Room walk from 1 to 2 instead of
     * failing to find a path.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

        }
    };

    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a nullable TEXT column, matching what schema validation expects for
            // callscreenid; existing rows get null.
            database.execSQL("ALTER TABLE 'ContactEntity' ADD COLUMN 'callscreenid' TEXT");
        }
    };


    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //备注：使用sql语句时，记得确认一下字段类型，不然会导致对应字段对应不上报错
            database.execSQL("CREATE TABLE SystemContactEntity(" +
                    "id TEXT NOT NULL primary key, " +
                    "mCountryCode INTEGER, " +
                    "name TEXT, " +
                    "mNationalNumber INTEGER, " +
                    "mOriginalNumber TEXT, " +
                    "mRegionCode TEXT, " +
                    "isStarContact INTEGER NOT NULL, " +
                    "mStarStatus INTEGER, " +
                    "mSysContactId TEXT, " +
                    "mRawContactId TEXT, " +
                    "mDataId TEXT, " +
                    "mColumnAccountType TEXT)");
        }
    };
}

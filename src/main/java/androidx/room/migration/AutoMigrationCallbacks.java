/*
 * One static method with an empty body that takes the callback as $this and a database.
 */
package androidx.room.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationCallbacks {
  public static void onPostMigrate(AutoMigrationCallback $this, SupportSQLiteDatabase db) {}
}

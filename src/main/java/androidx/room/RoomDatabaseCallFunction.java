/*
 * Function bound to one RoomDatabase. Apply casts its input to SupportSQLiteDatabase, passes it to
 * that database's KiloTaggingCoalescing method and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RoomDatabaseCallFunction implements Function {
  public final RoomDatabase database;

  public RoomDatabaseCallFunction(RoomDatabase database) {
    this.database = database;
  }

  @Override
  public final Object apply(Object obj) {
    database.KiloTaggingCoalescing((SupportSQLiteDatabase) obj);
    return null;
  }
}

/*
 * Function that captures an int version. Apply casts its input to SupportSQLiteDatabase, passes it
 * with the database to an AutoClosingSupportSQLiteDatabase helper and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetVersionFunction implements Function {
  public final int version;

  public SetVersionFunction(int version) {
    this.version = version;
  }

  @Override
  public final Object apply(Object obj) {
    AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setVersion$1(version,
        (SupportSQLiteDatabase) obj);
    return null;
  }
}

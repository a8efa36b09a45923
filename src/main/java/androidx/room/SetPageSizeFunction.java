/*
 * Function that captures a long page size. Apply casts its input to SupportSQLiteDatabase, passes
 * it with the database to an AutoClosingSupportSQLiteDatabase helper and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetPageSizeFunction implements Function {
  public final long pageSize;

  public SetPageSizeFunction(long pageSize) {
    this.pageSize = pageSize;
  }

  @Override
  public final Object apply(Object obj) {
    AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setPageSize$3(pageSize,
        (SupportSQLiteDatabase) obj);
    return null;
  }
}

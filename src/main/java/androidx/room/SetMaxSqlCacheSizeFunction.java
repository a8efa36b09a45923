/*
 * Function that captures an int cache size. Apply casts its input to SupportSQLiteDatabase, passes
 * the size and the database to an AutoClosingSupportSQLiteDatabase helper and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetMaxSqlCacheSizeFunction implements Function {
  public final int cacheSize;

  public SetMaxSqlCacheSizeFunction(int cacheSize) {
    this.cacheSize = cacheSize;
  }

  @Override
  public final Object apply(Object obj) {
    AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setMaxSqlCacheSize$11(cacheSize,
        (SupportSQLiteDatabase) obj);
    return null;
  }
}

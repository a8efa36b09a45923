/*
 * Function that captures a SQL string and its bind arguments. On apply it casts its input to
 * SupportSQLiteDatabase, passes all three to an AutoClosingSupportSQLiteDatabase helper and
 * returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlFunction implements Function {
  public final String sql;

  public final Object[] bindArgs;

  public ExecSqlFunction(String sql, Object[] bindArgs) {
    this.sql = sql;
    this.bindArgs = bindArgs;
  }

  @Override
  public final Object apply(Object obj) {
    AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$execSQL$8(sql, bindArgs,
        (SupportSQLiteDatabase) obj);
    return null;
  }
}

/*
 * Function holding one SQL string. Apply casts its input to SupportSQLiteDatabase, passes the
 * string and the database to an AutoClosingSupportSQLiteDatabase helper and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExecSqlSimpleFunction implements Function {
  public final String sql;

  public ExecSqlSimpleFunction(String sql) {
    this.sql = sql;
  }

  @Override
  public final Object apply(Object obj) {
    AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$execSQL$7(sql,
        (SupportSQLiteDatabase) obj);
    return null;
  }
}

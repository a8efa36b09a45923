/*
 * Stateless Function, reachable only through INSTANCE because its constructor is private. Apply
 * casts its input to SupportSQLiteStatement, hands it to an AutoClosingSupportSqliteStatement
 * helper and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExecuteStatementFunction implements Function {
  public static final ExecuteStatementFunction INSTANCE = new ExecuteStatementFunction();

  private ExecuteStatementFunction() {}

  @Override
  public final Object apply(Object p0) {
    AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement._lambda$execute$1((SupportSQLiteStatement) p0);
    return null;
  }
}

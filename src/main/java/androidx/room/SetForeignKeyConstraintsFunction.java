/*
 * Function that captures one boolean flag. Apply casts its input to SupportSQLiteDatabase, passes
 * the flag and the database to an AutoClosingSupportSQLiteDatabase helper and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetForeignKeyConstraintsFunction implements Function {
  public final boolean enabled;

  public SetForeignKeyConstraintsFunction(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final Object apply(Object obj) {
    AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setForeignKeyConstraintsEnabled$12(enabled,
        (SupportSQLiteDatabase) obj);
    return null;
  }
}

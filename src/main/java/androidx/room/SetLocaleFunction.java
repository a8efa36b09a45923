/*
 * Function that captures a Locale. Apply casts its input to SupportSQLiteDatabase, passes the
 * locale and the database to an AutoClosingSupportSQLiteDatabase helper and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class SetLocaleFunction implements Function {
  public final Locale locale;

  public SetLocaleFunction(Locale locale) {
    this.locale = locale;
  }

  @Override
  public final Object apply(Object obj) {
    AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setLocale$10(locale,
        (SupportSQLiteDatabase) obj);
    return null;
  }
}

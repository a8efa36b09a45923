/*
 * Stateless singleton Function, since its constructor is private. Apply casts its input to
 * SupportSQLiteDatabase, passes it to an AutoClosingSupportSQLiteDatabase helper and returns null.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PokeOpenFunction implements Function {
  public static final PokeOpenFunction INSTANCE = new PokeOpenFunction();

  private PokeOpenFunction() {}

  @Override
  public final Object apply(Object obj) {
    AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$pokeOpen$0((SupportSQLiteDatabase) obj);
    return null;
  }
}

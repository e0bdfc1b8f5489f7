/*
 * Dagger factory that supplies the Room AppDatabase by handing a Context from its provider to
 * DatabaseModule.provideDatabase.
 */
package ru.alnora.teremoktv.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.alnora.teremoktv.dao.AppDatabase;

public final class DatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The module builds a new database object on every call, so each get() yields a separate
    // AppDatabase instance.
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideDatabase(DatabaseModule module, Context applicationContext) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDatabase(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps DatabaseModule.provideSeriesDao. The module and the AppDatabase provider are stored, and
 * each get() reads the provider and passes the database to the static provideDao, which makes the
 * call and checks for null.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alnora.teremoktv.dao.AppDatabase;
import ru.alnora.teremoktv.dao.SeriesDao;

/**
 * Supplies SeriesDao by calling DatabaseModule.provideSeriesDao with the database from the
 * provider. Nothing is cached here, so each get() calls the module again.
 */
public final class SeriesDaoFactory implements Factory<SeriesDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public SeriesDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeriesDao get() {
    // The database provider is consulted on every call.
    return provideDao(module, databaseProvider.get());
  }

  public static SeriesDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new SeriesDaoFactory(module, databaseProvider);
  }

  /**
   * Although it is named provideDao, this calls provideSeriesDao; a null from it makes
   * checkNotNull throw NullPointerException.
   */
  public static SeriesDao provideDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideSeriesDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

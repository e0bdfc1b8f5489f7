package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alnora.teremoktv.dao.AppDatabase;
import ru.alnora.teremoktv.dao.SectionDao;

/**
 * Supplies SectionDao by calling DatabaseModule.provideUserDao with the database from the
 * provider. Nothing is cached here, so each get() calls the module again.
 */
public final class PrimaryDaoFactory implements Factory<SectionDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public PrimaryDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SectionDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static PrimaryDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new PrimaryDaoFactory(module, databaseProvider);
  }

  public static SectionDao provideDao(DatabaseModule instance, AppDatabase database) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

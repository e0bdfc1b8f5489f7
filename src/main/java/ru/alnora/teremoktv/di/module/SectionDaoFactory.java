/*
 * Adapts the SectionDao method of DatabaseModule to the Factory interface. The constructor keeps
 * the module and the database provider, and get() resolves the database before delegating to the
 * static provideDao.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alnora.teremoktv.dao.AppDatabase;
import ru.alnora.teremoktv.dao.SectionDao;

/**
 * Supplies SectionDao by calling DatabaseModule.provideSectionDao with the database from the
 * provider. Nothing is cached here, so each get() calls the module again.
 */
public final class SectionDaoFactory implements Factory<SectionDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public SectionDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SectionDao get() {
    return provideDao(module, databaseProvider.get());
  }

  /**
   * create only stores the two references.
   */
  public static SectionDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new SectionDaoFactory(module, databaseProvider);
  }

  /**
   * The static method is named provideDao but calls provideSectionDao on the module; checkNotNull
   * throws NullPointerException if that call returns null.
   */
  public static SectionDao provideDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNull(instance.provideSectionDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}

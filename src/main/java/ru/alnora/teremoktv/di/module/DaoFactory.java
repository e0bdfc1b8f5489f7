package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.alnora.teremoktv.dao.AppDatabase;
import ru.alnora.teremoktv.dao.VideoDao;

/**
 * Supplies the VideoDao, which DatabaseModule.provideAchievementDao takes from
 * appDatabase.getVideoDao(). The AppDatabase comes from its provider on each get().
 */
public final class DaoFactory implements Factory<VideoDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VideoDao get() {
    return provideAchievementDao(module, databaseProvider.get());
  }

  public static DaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoFactory(module, databaseProvider);
  }

  /**
   * A null DAO from the module throws.
   */
  public static VideoDao provideAchievementDao(DatabaseModule module, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(module.provideAchievementDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Comes after the database in the chain: its input has the AppDatabase type that DatabaseFactory
 * supplies. Each get() resolves that database before asking for the DAO.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.alnora.teremoktv.dao.AppDatabase;
import ru.alnora.teremoktv.dao.VideoDao;

/**
 * Supplies the VideoDao, which DatabaseModule.provideVideoDao takes from
 * appDatabase.getVideoDao(). The AppDatabase comes from its provider on each get().
 */
public final class VideoDaoFactory implements Factory<VideoDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public VideoDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VideoDao get() {
    // If the database provider builds a new AppDatabase per call, as DatabaseFactory does, each
    // get() returns a DAO from a different database object.
    return provideVideoDao(module, databaseProvider.get());
  }

  public static VideoDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new VideoDaoFactory(module, databaseProvider);
  }

  public static VideoDao provideVideoDao(DatabaseModule module, AppDatabase appDatabase) {
    // A null DAO throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideVideoDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

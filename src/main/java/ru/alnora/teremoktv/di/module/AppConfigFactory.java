package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alnora.teremoktv.schedulers.Schedulers;

/**
 * Supplies Schedulers. The module always returns AppSchedulers.INSTANCE, so every get() yields
 * that same object.
 */
public final class AppConfigFactory implements Factory<Schedulers> {
  private final AppModule module;

  public AppConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Schedulers get() {
    return provideAppConfig(module);
  }

  public static AppConfigFactory create(AppModule module) {
    return new AppConfigFactory(module);
  }

  public static Schedulers provideAppConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

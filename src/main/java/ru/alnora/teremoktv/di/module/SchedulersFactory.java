/*
 * Depends only on an AppModule and needs no providers. get() goes through the static
 * provideSchedulers, which rejects a null result.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alnora.teremoktv.schedulers.Schedulers;

/**
 * Supplies Schedulers. The module always returns AppSchedulers.INSTANCE, so every get() yields
 * that same object.
 */
public final class SchedulersFactory implements Factory<Schedulers> {
  /**
   * The only state, fixed at construction.
   */
  private final AppModule module;

  public SchedulersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Schedulers get() {
    // No caching here; each call asks the module again.
    return provideSchedulers(module);
  }

  public static SchedulersFactory create(AppModule module) {
    return new SchedulersFactory(module);
  }

  public static Schedulers provideSchedulers(AppModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

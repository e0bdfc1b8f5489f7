/*
 * Supplies Context by passing the application from its provider to AppModule.provideContext and
 * null-checking the result; the constructor only stores the module and provider.
 */
package ru.alnora.teremoktv.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alnora.teremoktv.TeremokApplication;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<TeremokApplication> applicationProvider;

  public ContextFactory(AppModule module, Provider<TeremokApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The application provider is read on every call, and the module then returns that
    // application's getApplicationContext().
    return provideContext(module, applicationProvider.get());
  }

  public static Context provideContext(AppModule instance, TeremokApplication application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor.
   */
  public static ContextFactory create(AppModule module,
      Provider<TeremokApplication> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }
}

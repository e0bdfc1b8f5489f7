/*
 * Supplies AuthStorage by passing SharedPreferences from its provider to
 * AppModule.provideKeyValueStorage. The constructor only stores both, and the static method
 * null-checks the module's result.
 */
package ru.alnora.teremoktv.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alnora.teremoktv.auth.AuthStorage;

public final class KeyValueStorageFactory implements Factory<AuthStorage> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public KeyValueStorageFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthStorage get() {
    // The module wraps the preferences in a new SharedPrefsAuthStorage each time, so repeated
    // get() calls return separate objects.
    return provideKeyValueStorage(module, preferencesProvider.get());
  }

  /**
   * create is equivalent to calling the constructor.
   */
  public static KeyValueStorageFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new KeyValueStorageFactory(module, preferencesProvider);
  }

  public static AuthStorage provideKeyValueStorage(AppModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideKeyValueStorage(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that returns a new VideoStorage on every get(), built around the Context its
 * provider hands back at that moment. create wraps a provider in a factory, and
 * provideVideoStorage builds the storage directly from a Context.
 */
package ru.alnora.teremoktv.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoStorageFactory implements Factory<VideoStorage> {
  private final Provider<Context> applicationProvider;

  public VideoStorageFactory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public VideoStorage getVideoStorage() {
    // The provider is queried on each call and no result is cached, so two get() calls give two
    // distinct VideoStorage objects.
    return provideVideoStorage(applicationProvider.get());
  }

  @Override
  public VideoStorage get() {
    return getVideoStorage();
  }

  public static VideoStorageFactory create(Provider<Context> applicationProvider) {
    return new VideoStorageFactory(applicationProvider);
  }

  public static VideoStorage provideVideoStorage(Context application) {
    return new VideoStorage(application);
  }
}

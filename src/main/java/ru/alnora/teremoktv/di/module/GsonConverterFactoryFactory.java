/*
 * Produces GsonConverterFactory by fetching a Gson from its provider on each get() and passing it
 * to NetworkModule.provideGsonConverterFactory, with a null check on the result.
 */
package ru.alnora.teremoktv.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public GsonConverterFactoryFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The converter uses whichever Gson the provider returns, so its field naming and date format
    // come from that instance.
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static GsonConverterFactoryFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new GsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule instance,
      Gson gson) {
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}

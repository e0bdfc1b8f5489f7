/*
 * Produces injected VideoPlayerFragment instances. The two providers are stored at construction.
 * They are asked for a child injector and a view-model factory each time createFragment or get
 * builds a new fragment.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Argument order is injector first, view-model factory second, the same as in create.
   */
  public VideoPlayerFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static VideoPlayerFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VideoPlayerFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  public static VideoPlayerFragment newFragment() {
    return new VideoPlayerFragment();
  }

  public VideoPlayerFragment createFragment() {
    VideoPlayerFragment instance = newFragment();
    // Works because VideoPlayerFragment is a BaseFragment, the parameter type of
    // injectChildInjector.
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    VideoPlayerFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    // Each Provider call gives a separate fragment.
    return createFragment();
  }
}

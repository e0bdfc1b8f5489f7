/*
 * Builds LoginFragment instances with three dependencies instead of the usual two: a child
 * injector, a view-model factory and a Schedulers object. Construction only stores the providers.
 * Every get or createFragment call constructs a new fragment and takes one value from each
 * provider, in the order injector, view-model factory, schedulers.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.schedulers.Schedulers;

public final class LoginFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only this factory among those here takes a Schedulers provider; it is the third constructor
   * argument.
   */
  private final Provider<Schedulers> schedulersProvider;

  public LoginFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Schedulers> schedulersProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static LoginFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Schedulers> schedulersProvider) {
    return new LoginFragmentFactory(injectorProvider, viewModelFactoryProvider, schedulersProvider);
  }

  public static LoginFragment newFragment() {
    return new LoginFragment();
  }

  public LoginFragment createFragment() {
    LoginFragment instance = newFragment();
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    LoginFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Last of the three injections; like the others, it overwrites the field with whatever the
    // provider returns.
    LoginFragmentInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return createFragment();
  }
}

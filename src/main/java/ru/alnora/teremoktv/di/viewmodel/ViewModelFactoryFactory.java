/*
 * Dagger factory that builds a ViewModelFactory from a map of ViewModel classes to providers of
 * those ViewModels.
 */
package ru.alnora.teremoktv.di.viewmodel;

import dagger.internal.Factory;
import androidx.lifecycle.ViewModel;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public ViewModelFactory get() {
    // The map comes from a provider on each get(); this class calls none of the ViewModel
    // providers inside it, only passes the map along.
    return newInstance(viewModelProviders.get());
  }

  public static ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new ViewModelFactoryFactory(viewModelProviders);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return new ViewModelFactory(viewModelProviders);
  }
}

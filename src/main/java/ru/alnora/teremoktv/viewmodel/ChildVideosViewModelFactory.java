/*
 * Creates ChildVideosViewModel instances for Dagger from two providers. get() and provideViewModel
 * read the profile provider and the scheduler provider afresh on each call and pass the values to
 * newInstance, which calls the view model constructor directly. create and the public constructor
 * both only store the two providers.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.content.ProfileInfo;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class ChildVideosViewModelFactory implements Factory {
    private final Provider<ProfileInfo> childProfileModelProvider;
    private final Provider<Schedulers> schedulersProvider;

    public ChildVideosViewModel provideViewModel() {
        return newInstance(this.childProfileModelProvider.get(), this.schedulersProvider.get());
    }

    public static ChildVideosViewModel newInstance(ProfileInfo childProfileModel, Schedulers schedulers) {
        return new ChildVideosViewModel(childProfileModel, schedulers);
    }

    public static ChildVideosViewModelFactory create(Provider<ProfileInfo> childProfileModelProvider, Provider<Schedulers> schedulersProvider) {
        return new ChildVideosViewModelFactory(childProfileModelProvider, schedulersProvider);
    }

    public ChildVideosViewModelFactory(Provider<ProfileInfo> childProfileModelProvider, Provider<Schedulers> schedulersProvider) {
        this.childProfileModelProvider = childProfileModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }
}

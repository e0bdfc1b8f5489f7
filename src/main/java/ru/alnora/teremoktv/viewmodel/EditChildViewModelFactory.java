/*
 * Creates EditChildViewModel instances for Dagger. provideViewModel, and get() through it, asks
 * the interactor provider and the scheduler provider for a value on every call and hands both to
 * newInstance, which calls the constructor. create and the public constructor only keep the
 * providers.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.content.ChildProfileInteractor;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class EditChildViewModelFactory implements Factory {
    private final Provider<ChildProfileInteractor> editChildModelProvider;
    private final Provider<Schedulers> schedulersProvider;

    public EditChildViewModel provideViewModel() {
        return newInstance(this.editChildModelProvider.get(), this.schedulersProvider.get());
    }

    public static EditChildViewModel newInstance(ChildProfileInteractor editChildModel, Schedulers schedulers) {
        return new EditChildViewModel(editChildModel, schedulers);
    }

    public static EditChildViewModelFactory create(Provider<ChildProfileInteractor> editChildModelProvider, Provider<Schedulers> schedulersProvider) {
        return new EditChildViewModelFactory(editChildModelProvider, schedulersProvider);
    }

    public EditChildViewModelFactory(Provider<ChildProfileInteractor> editChildModelProvider, Provider<Schedulers> schedulersProvider) {
        this.editChildModelProvider = editChildModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }
}

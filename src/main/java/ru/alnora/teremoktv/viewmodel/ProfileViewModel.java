/*
 * Loads account profile data for display together with a loading flag, and forwards child
 * selection to an AccountUseCase. loadProfile raises the flag on subscription. It lowers the flag
 * on the main thread for each delivered profile or on an error. Completion or disposal with
 * neither leaves the flag unchanged.
 */
package ru.alnora.teremoktv.viewmodel;

import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import ru.alnora.teremoktv.content.AccountUseCase;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class ProfileViewModel extends ViewModel {
    private final AccountUseCase mainModel;
    private final Schedulers schedulers;

    // emits true while the profile is loading
    private final Subject<Boolean> loadingSubject;

    public ProfileViewModel(AccountUseCase mainModel, Schedulers schedulers) {
        this.mainModel = mainModel;
        this.schedulers = schedulers;
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(Boolean.valueOf(true));
        this.loadingSubject = subject;
    }

    public final void selectChild(String childId) {
        this.mainModel.selectChild(childId);
    }

    public final Observable<Boolean> getLoading() {
        return this.loadingSubject;
    }

    public final Observable<ProfileData> loadProfile() {
        // doOnSubscribe precedes observeOn, so true is emitted on the subscribing thread. The
        // later callbacks run on the main thread.
        Observable<ProfileData> observable = this.mainModel.getProfile().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                ProfileViewModel.getLoadingSubject(ProfileViewModel.this).onNext(true);
            }
        }).observeOn(this.schedulers.mainThread()).doOnNext(new Consumer<ProfileData>() {
            @Override
            public void accept(ProfileData data) {
                ProfileViewModel.getLoadingSubject(ProfileViewModel.this).onNext(false);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                ProfileViewModel.getLoadingSubject(ProfileViewModel.this).onNext(false);
            }
        });
        return observable;
    }

    /**
     * Gives writable access to the flag that the loadProfile callbacks emit through.
     */
    public static final Subject<Boolean> getLoadingSubject(ProfileViewModel viewModel) {
        return viewModel.loadingSubject;
    }
}

/*
 * View model for adding a child and loading the profile, with one loading flag shared by both
 * operations. Each operation wraps an interactor Observable. Subscribing sets the flag true, later
 * callbacks run on the main thread, and a result or error sets the flag back to false. The flag
 * starts at true. reloadProfile only forwards to the interactor.
 */
package ru.alnora.teremoktv.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import ru.alnora.teremoktv.data.AddChildData;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.data.user.profile.Sex;
import ru.alnora.teremoktv.content.ProfileInteractor;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class AddChildViewModel extends ViewModel {
    private final ProfileInteractor addChildModel;
    private final Schedulers schedulers;
    /**
     * Both calls write to this one subject, so the last write wins. For example, a profile result
     * sets false even while an add is still running.
     */
    private final Subject<Boolean> loadingSubject;

    public final Observable<Boolean> getLoadingState() {
        return this.loadingSubject;
    }

    /**
     * Sex and avatarUri are both passed through unchanged. The result callback clears loading only
     * when data.isError(), and the error callback always clears it. After a successful add the
     * flag stays true.
     */
    public final Observable<AddChildData> addChild(String name, String birthday, Sex sex, String avatarUri) {
        // Unlike the list view models, there is no doFinally here. Disposing before any item or
        // error arrives leaves the flag at its last value.
        Observable<AddChildData> observable = this.addChildModel.addChild(name, birthday, sex, avatarUri).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                AddChildViewModel.access$getLoadingSubject$p(AddChildViewModel.this).onNext(true);
            }
        }).observeOn(this.schedulers.mainThread()).doOnNext(new Consumer<AddChildData>() {
            @Override
            public final void accept(AddChildData data) {
                if (data.isError()) {
                    AddChildViewModel.access$getLoadingSubject$p(AddChildViewModel.this).onNext(false);
                }

            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                AddChildViewModel.access$getLoadingSubject$p(AddChildViewModel.this).onNext(false);
            }
        });
        return observable;
    }

    public final Observable<ProfileData> loadProfile() {
        // Every profile item sets the flag false. If the interactor emits several profiles, each
        // one writes false again.
        Observable<ProfileData> observable = this.addChildModel.getProfile().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                AddChildViewModel.access$getLoadingSubject$p(AddChildViewModel.this).onNext(true);
            }
        }).observeOn(this.schedulers.mainThread()).doOnNext(new Consumer<ProfileData>() {
            @Override
            public final void accept(ProfileData data) {
                AddChildViewModel.access$getLoadingSubject$p(AddChildViewModel.this).onNext(false);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                AddChildViewModel.access$getLoadingSubject$p(AddChildViewModel.this).onNext(false);
            }
        });
        return observable;
    }

    /**
     * Only delegates to reloadProfile; the loading flag is left as it is.
     */
    public final void reloadProfile() {
        this.addChildModel.reloadProfile();
    }

    public AddChildViewModel(ProfileInteractor addChildModel, Schedulers schedulers) {
        super();
        this.addChildModel = addChildModel;
        this.schedulers = schedulers;
        // Seeded with true, so a screen observing the flag shows loading before either call is
        // made.
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(true);
        this.loadingSubject = subject;
    }

    public static final Subject<Boolean> access$getLoadingSubject$p(AddChildViewModel $this) {
        return $this.loadingSubject;
    }
}

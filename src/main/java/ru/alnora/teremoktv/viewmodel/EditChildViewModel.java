/*
 * Saves edits to a child profile and exposes the current name, avatar, sex and birth date as
 * main-thread streams, all read through a ChildProfileInteractor. saveChild raises a loading flag
 * on subscription. It lowers the flag only when the interactor reports an error result or the
 * stream fails, so a successful result leaves the flag at true. reloadProfile only forwards to the
 * interactor.
 */
package ru.alnora.teremoktv.viewmodel;

import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import ru.alnora.teremoktv.content.ChildProfileInteractor;
import ru.alnora.teremoktv.data.EditChildData;
import ru.alnora.teremoktv.data.user.profile.Sex;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class EditChildViewModel extends ViewModel {
    private final ChildProfileInteractor editChildModel;
    private final Schedulers schedulers;

    // emits true while the child is being saved
    private final Subject<Boolean> loadingSubject;

    public final Observable<EditChildData> saveChild(String name, String birthday, Sex sex, String childImageUrl) {
        // doOnSubscribe precedes observeOn, so the flag rises on the subscribing thread. The
        // result check and the error check below both run on the main thread.
        Observable<EditChildData> observable = this.editChildModel.editChild(name, birthday, sex, childImageUrl).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                EditChildViewModel.getLoadingSubject(EditChildViewModel.this).onNext(true);
            }
        }).observeOn(this.schedulers.mainThread()).doOnNext(new Consumer<EditChildData>() {
            @Override
            public void accept(EditChildData data) {
                // Example: a result whose isError() is true sets the flag to false and is still
                // passed on to the subscriber. A non-error result passes through with the flag
                // unchanged.
                if (data.isError()) {
                    EditChildViewModel.getLoadingSubject(EditChildViewModel.this).onNext(false);
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                EditChildViewModel.getLoadingSubject(EditChildViewModel.this).onNext(false);
            }
        });
        return observable;
    }

    public final Observable<String> getChildName() {
        Observable<String> observable = this.editChildModel.getChildName().observeOn(this.schedulers.mainThread());
        return observable;
    }

    public final Observable<String> getChildAvatar() {
        Observable<String> observable = this.editChildModel.getChildPic().observeOn(this.schedulers.mainThread());
        return observable;
    }

    public final Observable<Sex> getChildSex() {
        Observable<Sex> observable = this.editChildModel.getChildSex().observeOn(this.schedulers.mainThread());
        return observable;
    }

    public final Observable<String> getChildBirthday() {
        Observable<String> observable = this.editChildModel.getChildBirthdate().observeOn(this.schedulers.mainThread());
        return observable;
    }

    /**
     * Delegates to the interactor's reloadProfile; the loading flag is not touched.
     */
    public final void reloadProfile() {
        this.editChildModel.reloadProfile();
    }

    public EditChildViewModel(ChildProfileInteractor editChildModel, Schedulers schedulers) {
        this.editChildModel = editChildModel;
        this.schedulers = schedulers;
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(Boolean.valueOf(true));
        this.loadingSubject = subject;
    }

    /**
     * Gives direct write access to the subject that the saveChild callbacks emit through.
     */
    public static final Subject<Boolean> getLoadingSubject(EditChildViewModel viewModel) {
        return viewModel.loadingSubject;
    }
}

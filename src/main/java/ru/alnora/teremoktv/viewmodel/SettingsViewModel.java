/*
 * Keeps the settings screen's profile load and a loading flag. loadProfile wraps the account use
 * case's profile stream so that subscribing raises the flag and each delivered profile or an error
 * lowers it, and observeLoading hands the flag to the screen. The flag starts as true, so a screen
 * that observes before any load sees loading. logout only forwards to the use case.
 */
package ru.alnora.teremoktv.viewmodel;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;


import ru.alnora.teremoktv.content.AccountUseCase;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
    private final AccountUseCase mainModel;
    private final Schedulers schedulers;
    // Emits true while the profile is being loaded
    private final Subject<Boolean> loadingSubject;

    public SettingsViewModel(AccountUseCase mainModel, Schedulers schedulers) {
        super();
        // Kotlin's Intrinsics checks throw at once on a null argument, so a missing dependency
        // fails here rather than on first use.
        Intrinsics.checkParameterIsNotNull(mainModel, "mainModel");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.mainModel = mainModel;
        this.schedulers = schedulers;
        // A BehaviorSubject replays its latest value to each new subscriber, so a screen that
        // subscribes after a load has finished still gets the current state rather than waiting
        // for the next change.
        BehaviorSubject subject = BehaviorSubject.createDefault(true);
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDefault(true)");
        this.loadingSubject = subject;
    }

    public final Observable<Boolean> observeLoading() {
        return this.loadingSubject;
    }

    /**
     * Loading is set when the profile load starts and cleared on either a delivered profile or an
     * error.
     */
    public final Observable<ProfileData> loadProfile() {
        Observable<ProfileData> observable = this.mainModel.getProfile().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                // Runs when the returned observable is subscribed, before the profile request
                // starts, and on the subscribing thread, since it comes before observeOn.
                loadingSubject.onNext(true);
            }
        }).observeOn(this.schedulers.mainThread()).doOnNext(new Consumer<ProfileData>() {
            @Override
            public final void accept(ProfileData data) {
                // Placed after observeOn, so this clear and everything downstream run on the
                // main-thread scheduler.
                loadingSubject.onNext(false);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                // Without this the flag would stay true after a failed load, since no profile ever
                // arrives to clear it.
                loadingSubject.onNext(false);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "mainModel.getProfileData…ngSubject.onNext(false) }");
        return observable;
    }

    /**
     * Delegates to logout on the use case; no state in this view model is reset.
     */
    public final void logout() {
        this.mainModel.logout();
    }
}

/*
 * Connects the account use case to the main screen: sending a push token, posting purchase info
 * and reading the profile, each as an Observable that raises a shared loading flag on subscribe
 * and lowers it by that method's own rule. Video selection, profile reload and the premium check
 * are plain calls passed straight to the use case. Observers read the flag through getLoading,
 * which starts at true.
 */
package ru.alnora.teremoktv.viewmodel;

import java.util.HashMap;

import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import kotlin.jvm.internal.Intrinsics;
import ru.alnora.teremoktv.content.AccountUseCase;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.data.PurchaseData;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class MainViewModel extends ViewModel {
    private final AccountUseCase mainModel;
    private final Schedulers schedulers;
    /**
     * Seeded with true, written by the three stream methods and read through getLoading.
     */
    private final Subject<Boolean> loadingSubject;

    public MainViewModel(AccountUseCase mainModel, Schedulers schedulers) {
        super();
        Intrinsics.checkParameterIsNotNull(mainModel, "mainModel");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.mainModel = mainModel;
        this.schedulers = schedulers;
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(true);
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDefault(true)");
        this.loadingSubject = subject;
    }

    // Accessor used by the callbacks below
    public static final Subject access$getLoadingSubject$p(MainViewModel viewModel) {
        return viewModel.loadingSubject;
    }

    /**
     * Unlike the other streams, any result, true or false, clears the flag, and so does an error;
     * results reach subscribers on the main thread.
     */
    public final Observable<Boolean> sendFirebaseToken(String deviceToken, String deviceId) {
        Intrinsics.checkParameterIsNotNull(deviceToken, "deviceToken");
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        Observable<Boolean> result = this.mainModel.registerFirebase(deviceToken, deviceId).doOnSubscribe((new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                MainViewModel.access$getLoadingSubject$p(MainViewModel.this).onNext(true);
            }
        })).observeOn(this.schedulers.mainThread()).doOnNext((new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean sent) {
                MainViewModel.access$getLoadingSubject$p(MainViewModel.this).onNext(false);
            }
        })).doOnError((new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                MainViewModel.access$getLoadingSubject$p(MainViewModel.this).onNext(false);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "mainModel.sendFirebaseTo…ngSubject.onNext(false) }");
        return result;
    }

    public final Observable<PurchaseData> sendPurchaseInfo(HashMap<String, String> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The params map goes to postPurchase as given. Only a PurchaseData marked as error, or a
        // stream failure, clears the flag, so a successful purchase leaves it raised.
        Observable<PurchaseData> result = this.mainModel.postPurchase(params).doOnSubscribe((Consumer)(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                MainViewModel.access$getLoadingSubject$p(MainViewModel.this).onNext(true);
            }
        })).observeOn(this.schedulers.mainThread()).doOnNext((Consumer)(new Consumer<PurchaseData>() {
            @Override
            public final void accept(PurchaseData data) {
                if (data.isError()) {
                    MainViewModel.access$getLoadingSubject$p(MainViewModel.this).onNext(false);
                }

            }
        })).doOnError((Consumer)(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                MainViewModel.access$getLoadingSubject$p(MainViewModel.this).onNext(false);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "mainModel.sendPurchaseIn…ngSubject.onNext(false) }");
        return result;
    }

    /**
     * Passes the id straight to the use case; no stream or flag change is involved.
     */
    public final void selectVideo(String videoId) {
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        this.mainModel.selectVideo(videoId);
    }

    /**
     * Returns the subject itself as an Observable, so a new observer first gets the latest value
     * (true before any request) and then later changes. No thread switch is applied, so values
     * arrive on whichever thread set them.
     */
    public final Observable<Boolean> getLoading() {
        return this.loadingSubject;
    }

    /**
     * Uses the same flag rules as sendPurchaseInfo, applied to the profile stream.
     */
    public final Observable<ProfileData> getProfileData() {
        Observable<ProfileData> result = this.mainModel.getProfile().doOnSubscribe((new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                MainViewModel.access$getLoadingSubject$p(MainViewModel.this).onNext(true);
            }
        })).observeOn(this.schedulers.mainThread()).doOnNext((new Consumer<ProfileData>() {
            @Override
            public final void accept(ProfileData data) {
                if (data.isError()) {
                    MainViewModel.access$getLoadingSubject$p(MainViewModel.this).onNext(false);
                }

            }
        })).doOnError((new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                MainViewModel.access$getLoadingSubject$p(MainViewModel.this).onNext(false);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "mainModel.getProfileData…ngSubject.onNext(false) }");
        return result;
    }

    /**
     * Starts the reload on the use case and returns at once, without touching the loading flag.
     */
    public final void reloadProfile() {
        this.mainModel.reloadProfile();
    }

    /**
     * The answer comes only from the use case's isPremium; the view model keeps no login state of
     * its own.
     */
    public final boolean isLoggedIn() {
        return this.mainModel.isPremium();
    }
}

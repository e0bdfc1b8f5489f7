package ru.alnora.teremoktv.viewmodel;

import androidx.lifecycle.u;

import c.b.d.e_2;
import c.b.i.a_2;
import c.b.i.b_2;

import d.f.b.j;

import ru.alnora.teremoktv.content.AccountUseCase;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.rx.Schedulers;

public final class ProfileViewModel2 extends u {
    private final AccountUseCase mainModel;
    private final Schedulers schedulers;
    // Emits true while the profile is being loaded
    private final b_2<Boolean> loadingSubject;

    public ProfileViewModel2(AccountUseCase mainModel, Schedulers schedulers) {
        super();
        j.b(mainModel, "mainModel");
        j.b(schedulers, "schedulers");
        this.mainModel = mainModel;
        this.schedulers = schedulers;
        a_2 subject = a_2.b(true);
        j.a(subject, "BehaviorSubject.createDefault(true)");
        this.loadingSubject = (b_2) subject;
    }

    public final c.b.j<Boolean> observeLoading() {
        return this.loadingSubject;
    }

    /**
     * Loading is set when the profile load starts and cleared on either a delivered profile or an
     * error.
     */
    public final c.b.j<ProfileData> loadProfile() {
        c.b.j<ProfileData> observable = this.mainModel.getProfile().c(new e_2<c.b.b.b_2>() {
            @Override
            public final void a(c.b.b.b_2 disposable) {
                loadingSubject.b_(true);
            }
        }).a(this.schedulers.mainThread()).b(new e_2<ProfileData>() {
            @Override
            public final void a(ProfileData data) {
                loadingSubject.b_(false);
            }
        }).a(new e_2<Throwable>() {
            @Override
            public final void a(Throwable e) {
                loadingSubject.b_(false);
            }
        });
        j.a(observable, "mainModel.getProfileData…ngSubject.onNext(false) }");
        return observable;
    }

    /**
     * Delegates to refreshProfile on the use case; no state in this view model is reset.
     */
    public final void clearProfile() {
        this.mainModel.refreshProfile();
    }
}

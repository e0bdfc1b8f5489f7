/*
 * Wraps the registration use case's login, registration, profile and email-check streams so that
 * each request drives a shared loading flag, and adds local checks for email format and password
 * length. Every stream method has the same shape: it raises the flag on subscribe, moves results
 * to the main thread, and lowers the flag on an error item or a stream failure. Nothing runs until
 * the caller subscribes to the returned Observable. Each subscription repeats both the use-case
 * call and the flag updates.
 */
package ru.alnora.teremoktv.viewmodel;

import android.text.TextUtils;

import java.util.regex.Pattern;

import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import kotlin.jvm.internal.Intrinsics;
import ru.alnora.teremoktv.content.RegistrationUseCase;
import ru.alnora.teremoktv.data.AuthData;
import ru.alnora.teremoktv.data.CheckEmailData;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.data.user.profile.Sex;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class LoginViewModel extends ViewModel {
    private final RegistrationUseCase loginModel;
    private final Schedulers schedulers;
    private final Pattern emailPattern;
    /**
     * Starts as true. The request methods push true on subscribe and push false only for an error
     * result or a stream failure, so a successful result leaves it true.
     */
    private final Subject<Boolean> loadingSubject;

    public LoginViewModel(RegistrationUseCase loginModel, Schedulers schedulers) {
        super();
        Intrinsics.checkParameterIsNotNull(loginModel, "loginModel");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.loginModel = loginModel;
        this.schedulers = schedulers;
        // flag 2 is Pattern.CASE_INSENSITIVE
        this.emailPattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}$", 2);
        // Seeding with true means the flag reads true before any request has run.
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(true);
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDefault(true)");
        this.loadingSubject = subject;
    }

    // Accessor used by the callbacks below
    public static final Subject access$getLoadingSubject$p(LoginViewModel viewModel) {
        return viewModel.loadingSubject;
    }

    /**
     * Email and password go to authenticate exactly as given; neither is checked against
     * isEmailValid or isPasswordValid here.
     */
    public final Observable<AuthData> login(String email, String password) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        // doOnSubscribe comes before observeOn, so the flag is raised on the subscribing thread,
        // while the doOnNext and doOnError steps that follow observeOn run on the main thread.
        Observable<AuthData> result = this.loginModel.authenticate(email, password).doOnSubscribe((new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(true);
            }
        })).observeOn(this.schedulers.mainThread()).doOnNext((new Consumer<AuthData>() {
            @Override
            public final void accept(AuthData data) {
                // Only an AuthData marked as error clears the flag; a successful one leaves it
                // raised, and the item reaches the caller either way.
                if (data.isError()) {
                    LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(false);
                }

            }
        })).doOnError((new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // A thrown error also clears the flag before the error reaches the caller's
                // handler.
                LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(false);
            }
        }));
        // Throws if the chain is null; the string is only the message it reports.
        Intrinsics.checkExpressionValueIsNotNull(result, "loginModel.authenticate(ema…ngSubject.onNext(false) }");
        return result;
    }

    /**
     * The flag handling is the same as in login. imagePath is the only argument not null-checked,
     * so it can reach the use case's register as null.
     */
    public final Observable<AuthData> register(String email, String password, String name, String birthday, Sex sex, String imagePath) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(birthday, "birthday");
        Intrinsics.checkParameterIsNotNull(sex, "sex");
        Observable<AuthData> result = this.loginModel.register(email, password, name, birthday, sex, imagePath).doOnSubscribe((new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(true);
            }
        })).observeOn(this.schedulers.mainThread()).doOnNext((new Consumer<AuthData>() {
            @Override
            public final void accept(AuthData data) {
                if (data.isError()) {
                    LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(false);
                }

            }
        })).doOnError((new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(false);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "loginModel.register(…ngSubject.onNext(false) }");
        return result;
    }

    /**
     * At least six characters are needed: "12345" gives false and "123456" gives true, and an
     * empty string fails both tests.
     */
    public final boolean isPasswordValid(String password) {
        Intrinsics.checkParameterIsNotNull(password, "password");
        return !TextUtils.isEmpty(password) && password.length() > 5;
    }

    /**
     * Takes no input and follows the same flag rules: an error ProfileData or a failure lowers the
     * flag, and a good profile does not.
     */
    public final Observable<ProfileData> getProfile() {
        Observable<ProfileData> result = this.loginModel.getProfile().doOnSubscribe((new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(true);
            }
        })).observeOn(this.schedulers.mainThread()).doOnNext((new Consumer<ProfileData>() {
            @Override
            public final void accept(ProfileData data) {
                if (data.isError()) {
                    LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(false);
                }

            }
        })).doOnError((new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(false);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "loginModel.getProfileDat…ngSubject.onNext(false) }");
        return result;
    }

    public final boolean isEmailValid(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        CharSequence sequence = email;
        return !TextUtils.isEmpty(sequence) && this.emailPattern.matcher(sequence).matches();
    }

    /**
     * The same flag rules apply to the email check; the email is sent as given, without going
     * through isEmailValid.
     */
    public final Observable<CheckEmailData> checkEmail(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Observable<CheckEmailData> result = this.loginModel.getCheckEmail(email).doOnSubscribe((new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(true);
            }
        })).observeOn(this.schedulers.mainThread()).doOnNext((new Consumer<CheckEmailData>() {
            @Override
            public final void accept(CheckEmailData data) {
                if (data.isError()) {
                    LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(false);
                }

            }
        })).doOnError((new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                LoginViewModel.access$getLoadingSubject$p(LoginViewModel.this).onNext(false);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "loginModel.getCheckEmail(em…ngSubject.onNext(false) }");
        return result;
    }
}

/*
 * Wraps the registration API's logout, email check, login, registration and session creation as
 * Observables of ApiResult. Each method converts the API call with toObservable, subscribes on
 * schedulers.io(), logs errors and values through Timber, then hands the stream to
 * UtilsKt.toResult. Login and registration share one rule: as each response passes, a non-null
 * token and a non-null user id are written into tokenStorage, and clearSession calls
 * tokenStorage.logout() after a successful logout. Only clearSession retries, using retryWithDelay
 * from RetryingApiService.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.Observable;
import kotlin.Unit;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import ru.alnora.teremoktv.UtilsKt;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.registration.RegistrationApi;
import ru.alnora.teremoktv.data.user.ApiKey;
import ru.alnora.teremoktv.data.user.profile.Sex;
import ru.alnora.teremoktv.data.user.registration.Auth;
import ru.alnora.teremoktv.data.user.registration.AuthDataModel;
import ru.alnora.teremoktv.data.user.registration.CheckEmail;
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;
import ru.alnora.teremoktv.data.user.registration.CreateSessionDataModel;
import ru.alnora.teremoktv.data.user.registration.UserRegistration;
import ru.alnora.teremoktv.schedulers.Schedulers;
import timber.log.Timber;

public final class RegistrationRepository extends RetryingApiService {
    private final RegistrationApi api;
    private final Schedulers schedulers;
    /**
     * Written by login and register, and cleared by clearSession; the other methods never touch
     * it.
     */
    private final AuthInterceptor tokenStorage;

    /**
     * tokenStorage.logout() runs only inside the consumer that receives the Unit value, so nothing
     * stored is cleared unless that value arrives.
     */
    public final Observable<ApiResult<Unit>> clearSession() {
        // Up to 5 retries, each one only while retryWithDelay allows it
        Observable<Unit> result = api.logout()
                .retry(5L, new RetryPredicate(new Function1<Throwable, Boolean>() {
                    // retry(5L, ...) resubscribes only while this predicate returns true and fewer
                    // than five retries have run, so logout is attempted at most six times: one
                    // first try plus five repeats.
                    @Override
                    public Boolean invoke(Throwable throwable) {
                        // retryWithDelay is inherited from RetryingApiService; a false result
                        // stops retrying and lets the error reach LogoutErrorLogger.
                        return retryWithDelay(throwable);
                    }
                })).toObservable()
                .subscribeOn(schedulers.io()).doOnError(LogoutErrorLogger.INSTANCE)
                .doOnNext(new Consumer<Unit>() {
                    // Runs only for a value that follows a successful attempt; if every attempt
                    // fails, doOnError logs the error and the stored token and user id stay as
                    // they were.
                    public final void accept(Unit it) {
                        Timber.i(it.toString());
                        tokenStorage.logout();
                    }
                });
        // Every public method ends here, so each caller gets ApiResult values rather than the raw
        // API types.
        return UtilsKt.toResult(result);
    }

    public final Observable<ApiResult<CheckEmailDataModel>> checkEmail(String email) {
        // No retry here, unlike clearSession, so a single failed request goes straight to
        // CheckEmailErrorLogger and then to toResult.
        Observable<CheckEmailDataModel> result = api.checkEmail(new CheckEmail(email))
                .toObservable().subscribeOn(schedulers.io())
                .doOnError(CheckEmailErrorLogger.INSTANCE)
                .doOnNext(CheckEmailLogger.INSTANCE);
        return UtilsKt.toResult(result);
    }

    public final Observable<ApiResult<AuthDataModel>> login(final String email, String password) {
        Observable<AuthDataModel> result = api.authenticate(new Auth(email, password)).toObservable().subscribeOn(schedulers.io()).doOnError(AuthErrorLogger.INSTANCE).doOnNext(new Consumer<AuthDataModel>() {
            public final void accept(AuthDataModel it) {
                Timber.i(it.toString());
                // A null token leaves any session token stored earlier in place rather than
                // clearing it.
                String token = it.getToken();
                if (token != null) {
                    tokenStorage.setSessionToken(token);
                }

                // The Integer id is stored as its decimal string, for example 42 becomes "42"; a
                // null id leaves the stored id unchanged.
                Integer id = it.getUserID();
                if (id != null) {
                    tokenStorage.setUserId(String.valueOf(id));
                }

            }
        });
        return UtilsKt.toResult(result);
    }

    public final Observable<ApiResult<AuthDataModel>> register(String userEmail, String userPass, String childName, String birthDate, Sex sex, String base64pic) {
        // Stores the token and user id exactly as login does, so a registration response that
        // carries both leaves tokenStorage holding the new account's session.
        Observable<AuthDataModel> result = api.registerUser(new UserRegistration(userEmail, userPass, childName, birthDate, sex, base64pic)).toObservable().subscribeOn(schedulers.io()).doOnError(RegistrationErrorLogger.INSTANCE).doOnNext(new Consumer<AuthDataModel>() {
            public final void accept(AuthDataModel it) {
                Timber.i(it.toString());
                String token = it.getToken();
                if (token != null) {
                    tokenStorage.setSessionToken(token);
                }

                Integer id = it.getUserID();
                if (id != null) {
                    tokenStorage.setUserId(String.valueOf(id));
                }

            }
        });
        return UtilsKt.toResult(result);
    }

    /**
     * The request carries an ApiKey built only from pushToken, and the result is logged as an
     * Object through String.valueOf.
     */
    public final Observable<ApiResult<Object>> createSession(String pushToken, String deviceToken) {
        // Only the push token is set; the first four fields keep their defaults
        Observable<Object> result = api.createSession(
                        new CreateSessionDataModel(new ApiKey((String)null, (String)null, (String)null, (String)null, pushToken)))
                .toObservable().subscribeOn(schedulers.io())
                .doOnError(CreateSessionErrorLogger.INSTANCE).doOnNext(CreateSessionLogger.INSTANCE);
        return UtilsKt.toResult(result);
    }

    /**
     * The three dependencies are kept for the object's lifetime; schedulers.io() is looked up
     * again on each call.
     */
    public RegistrationRepository(RegistrationApi userRegistrationApiService, Schedulers schedulers, AuthInterceptor tokenStorage) {
        super();
        this.api = userRegistrationApiService;
        this.schedulers = schedulers;
        this.tokenStorage = tokenStorage;
    }
}

/*
 * Sign-in, sign-up, email checking and profile observation for the UI layer. Each method wraps a
 * RegistrationRepository or UserProfileManager stream in three steps: error logging, raw-result
 * logging, and a mapper. The mapper yields AuthData, CheckEmailData or ProfileData carrying either
 * a value or an error. A successful login or registration also asks UserProfileManager to reload
 * the profile.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import ru.alnora.teremoktv.api.RegistrationRepository;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.AuthData;
import ru.alnora.teremoktv.data.CheckEmailData;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.data.user.profile.Sex;
import ru.alnora.teremoktv.data.user.registration.AuthDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** Класс бизнес-логики авторизации и регистрации */
public final class RegistrationUseCase {

    /**
     * Handles checkEmail, login and register.
     */
    private final RegistrationRepository repository;
    
    /**
     * Provides the profile stream, and is asked to reload after a successful login or
     * registration.
     */
    private final UserProfileManager profileRepository;

    /**
     * Both dependencies must be non-null; either null throws before any field is assigned.
     */
    public RegistrationUseCase(RegistrationRepository repository, UserProfileManager profileRepository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        this.repository   = repository;
        this.profileRepository  = profileRepository;
    }

    /**
     * Built from ProfileErrorLogger, ProfileResultLogger and ProfileMapper.
     * AccountUseCase.getProfile builds the same chain from its own AccountProfile-prefixed
     * helpers.
     */
    public final Observable<ProfileData> getProfile() {
        Observable<ProfileData> profileObservable = profileRepository.getProfile()
                .doOnError(ProfileErrorLogger.INSTANCE)
                .doOnNext(ProfileResultLogger.INSTANCE)
                .map(ProfileMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(profileObservable, "profileRepository.getPro…  }\n                    }");
        return profileObservable;
    }

    /**
     * The email is sent as given, with no format check. CheckEmailMapper keeps only the returned
     * state or the error.
     */
    public final Observable<CheckEmailData> getCheckEmail(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Observable<CheckEmailData> getCheckEmail = repository.checkEmail(email)
                .doOnError(CheckEmailErrorLogger.INSTANCE)
                .doOnNext(CheckEmailResultLogger.INSTANCE)
                .map(CheckEmailMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(getCheckEmail, "repository.getCheckEmail…  }\n                    }");
        return getCheckEmail;
    }

    //Авторизовать с помощью email и password
    public final Observable<AuthData> authenticate(String email, String password) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        // Credentials go to login unchanged. The logging hooks see each result before the
        // anonymous mapper below converts it.
        Observable<AuthData> getAuthData = repository.login(email, password)
                .doOnError(AuthErrorLogger.INSTANCE)
                .doOnNext(AuthResultLogger.INSTANCE)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return map((ApiResult<AuthDataModel>) o);
                    }

                    // With data, starts a profile reload and returns AuthData whose first slot is
                    // the token (null if getData is null) and whose other three slots are null.
                    // Without data, only the fourth slot is set, holding the error.
                    public final AuthData map(ApiResult<AuthDataModel> apiResult) {
                        Intrinsics.checkParameterIsNotNull(apiResult, "it");
                        Timber.d("Mapping profile to Data...");
                        if (apiResult.hasData()) {
                            profileRepository.loadProfile();
                            return new AuthData(apiResult.getData() != null ? apiResult.getData().getToken() : null, null, null, null);
                        }
                        return new AuthData(null, null, null, apiResult.getError());
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(getAuthData, "repository.getAuthData(e…  }\n                    }");
        return getAuthData;
    }

    //Регистрация с нового аккаунта – авторизация + обновление профиля
    public final Observable<AuthData> register(String userEmail, String userPass,
                                          String childName, String birthDate,
                                          Sex sex, String childPic) {
        Intrinsics.checkParameterIsNotNull(userEmail, "userEmail");
        Intrinsics.checkParameterIsNotNull(userPass, "userPass");
        Intrinsics.checkParameterIsNotNull(childName, "childName");
        Intrinsics.checkParameterIsNotNull(birthDate, "birthDate");
        // childPic is the one argument left unchecked, so it may be null and is passed on to
        // register as is.
        Intrinsics.checkParameterIsNotNull(sex, "sex");
        Observable<AuthData> getAuthData = repository.register(userEmail, userPass, childName, birthDate, sex, childPic)
                .doOnError(RegistrationErrorLogger.INSTANCE)
                .doOnNext(RegistrationResultLogger.INSTANCE)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return map((ApiResult<AuthDataModel>) o);
                    }

                    // Same mapping as in authenticate, including the profile reload on success;
                    // only the log text differs.
                    public final AuthData map(ApiResult<AuthDataModel> apiResult) {
                        Intrinsics.checkParameterIsNotNull(apiResult, "it");
                        Timber.d("Mapping registration to Data...");
                        if (apiResult.hasData()) {
                            profileRepository.loadProfile();
                            return new AuthData(apiResult.getData() != null ? apiResult.getData().getToken() : null, null, null, null);
                        }
                        return new AuthData(null, null, null, apiResult.getError());
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(getAuthData, "repository.getUserRegist…  }\n                    }");
        return getAuthData;
    }
}

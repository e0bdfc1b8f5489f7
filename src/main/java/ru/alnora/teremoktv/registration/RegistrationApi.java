/*
 * Retrofit service for account access: checking an email, creating a session, registering, signing
 * in and logging out. Registration and sign-in share the AuthDataModel response type. Each call
 * returns a Single, sent on subscribe.
 */
package ru.alnora.teremoktv.registration;

import io.reactivex.Single;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.alnora.teremoktv.data.user.registration.Auth;
import ru.alnora.teremoktv.data.user.registration.AuthDataModel;
import ru.alnora.teremoktv.data.user.registration.CheckEmail;
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;
import ru.alnora.teremoktv.data.user.registration.CreateSessionDataModel;
import ru.alnora.teremoktv.data.user.registration.UserRegistration;

public interface RegistrationApi {

    @POST("module/v1.0/users/checkEMail")
    Single<CheckEmailDataModel> checkEmail(@Body CheckEmail checkEmail);

    /**
     * The response is typed Object, so it is not bound to a model class.
     */
    @POST("module/v1.0/users/createSession")
    Single<Object> createSession(@Body CreateSessionDataModel createSession);

    @POST("module/v1.0/users/userRegistration")
    Single<AuthDataModel> registerUser(@Body UserRegistration userRegistration);

    @POST("module/v1.0/users/auth")
    Single<AuthDataModel> authenticate(@Body Auth authentication);

    /**
     * POST with no body, answered with Unit.
     */
    @POST("module/v1.0/users/logout")
    Single<Unit> logout();
}

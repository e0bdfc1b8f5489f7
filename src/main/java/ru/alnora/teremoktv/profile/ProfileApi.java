/*
 * Retrofit service for the account profile: fetching it, adding, switching and editing children,
 * and uploading the user picture. Each call returns a Single from the RxJava call adapter, so the
 * request is sent only once it is subscribed.
 */
package ru.alnora.teremoktv.profile;

import io.reactivex.Single;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import ru.alnora.teremoktv.data.user.profile.AddChild;
import ru.alnora.teremoktv.data.user.profile.AddChildDataModel;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import ru.alnora.teremoktv.data.user.profile.SwitchChild;
import ru.alnora.teremoktv.data.user.profile.UploadPic;
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;

public interface ProfileApi {

    /**
     * POST with no body.
     */
    @POST("module/v1.0/profile/getProfile")
    Single<ProfileDataModel> getProfile();

    @POST("module/v1.0/profile/addChild")
    Single<AddChildDataModel> addChild(@Body AddChild addChild);


    @POST("module/v1.0/profile/switchChild")
    Single<Unit> switchChild(@Body SwitchChild switchChild);


    @PUT("module/v1.0/profile/uploadUserPic")
    Single<Unit> uploadUserPic(@Body UploadPic pic);

    /**
     * Reuses the AddChild body type for edits, and the reply maps to CheckEmailDataModel rather
     * than a profile model.
     */
    @PUT("module/v1.0/profile/editChild")
    Single<CheckEmailDataModel> editChild(@Body AddChild editChild);

}

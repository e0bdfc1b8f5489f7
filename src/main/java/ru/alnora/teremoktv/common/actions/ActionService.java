/*
 * Retrofit endpoints for user actions on videos: reporting a view, which returns a
 * ViewVideoDataModel, and marking a favorite, whose response is mapped to Unit. Each call is an
 * RxJava Single.
 */
package ru.alnora.teremoktv.common.actions;

import io.reactivex.Single;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.alnora.teremoktv.data.actions.ActionVideo;
import ru.alnora.teremoktv.data.actions.ViewVideo;
import ru.alnora.teremoktv.data.actions.ViewVideoDataModel;

public interface ActionService {
  @POST("module/v1.0/actions/viewVideo")
  Single<ViewVideoDataModel> viewVideo(@Body ViewVideo request);

  @POST("module/v1.0/actions/favVideo")
  Single<Unit> favoriteVideo(@Body ActionVideo request);
}

/*
 * Sends like and view actions for a video to the action service. Each method logs its arguments
 * and builds the request model. It turns the service's Single into an Observable subscribed on the
 * io scheduler, attaches its own error and result loggers and wraps the stream with
 * UtilsKt.toResult. Neither call adds a retry, so the first error goes straight to the logger.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.Observable;

import kotlin.Unit;

import ru.alnora.teremoktv.UtilsKt;
import ru.alnora.teremoktv.data.actions.ActionVideo;
import ru.alnora.teremoktv.data.actions.ViewVideo;
import ru.alnora.teremoktv.data.actions.ViewVideoDataModel;
import ru.alnora.teremoktv.common.ApiResult;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class VideoActionsApi extends RetryingApiService {
    private final ru.alnora.teremoktv.common.actions.ActionService actionsApi;
    private final ru.alnora.teremoktv.schedulers.Schedulers schedulers;


    public VideoActionsApi(ru.alnora.teremoktv.common.actions.ActionService actionsApiService, ru.alnora.teremoktv.schedulers.Schedulers schedulers) {

        Intrinsics.checkParameterIsNotNull(actionsApiService, "actionsApiService");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.actionsApi = actionsApiService;
        this.schedulers = schedulers;

    }


    // Send like to API
    public final Observable<ApiResult<Unit>> likeVideo(int videoId) {
        // Logged when the method is called, not when the returned Observable is subscribed, so
        // this line appears even if nobody subscribes.
        Timber.i("likeVideo " + videoId);
        Observable<Unit> favVid = this.actionsApi.favoriteVideo(new ActionVideo(videoId)).toObservable().subscribeOn(this.schedulers.io()).doOnError(LikeErrorLogger.INSTANCE).doOnNext(LikeResultLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(favVid, "actionsApiService.favVid\u2026Timber.i(it.toString()) }");
        return UtilsKt.toResult(favVid);
    }

    // Send view to API
    public final Observable<ApiResult<ViewVideoDataModel>> viewVideo(int videoId, long position) {
        Timber.i("viewVideo " + videoId + ", position: " + position);
        // The service's reply, a ViewVideoDataModel, is what the result logger prints and what the
        // ApiResult carries.
        Observable<ViewVideoDataModel> viewVideo = this.actionsApi.viewVideo(new ViewVideo(videoId, position)).toObservable().subscribeOn(this.schedulers.io()).doOnError(ViewErrorLogger.INSTANCE).doOnNext(ViewResultLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(viewVideo, "actionsApiService.viewVi\u2026Timber.i(it.toString()) }");
        return UtilsKt.toResult(viewVideo);
    }
}

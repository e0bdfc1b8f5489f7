package ru.alnora.teremoktv.api;

import kotlin.Unit;

import ru.alnora.teremoktv.UtilsKt;
import ru.alnora.teremoktv.data.actions.ActionVideo;
import ru.alnora.teremoktv.data.actions.ViewVideo;
import ru.alnora.teremoktv.data.actions.ViewVideoDataModel;
import ru.alnora.teremoktv.common.ApiResult;

/**
 * Holds no retry logic of its own. Unlike PurchaseApi, neither call here passes retryWithDelay, so
 * a failed like or view is only logged.
 */
public final class VideoActionsApi extends RetryingApiService {
    private final ru.alnora.teremoktv.common.actions.ActionService actionsApi;
    private final ru.alnora.teremoktv.rx.Schedulers schedulers;


    public VideoActionsApi(ru.alnora.teremoktv.common.actions.ActionService actionsApiService, ru.alnora.teremoktv.rx.Schedulers schedulers) {

        d.f.b.j.b(actionsApiService, "actionsApiService");
        d.f.b.j.b(schedulers, "schedulers");
        this.actionsApi = actionsApiService;
        this.schedulers = schedulers;

    }


    // Send like to API
    public final c.b.j<ApiResult<Unit>> likeVideo(int videoId) {
        h.a.a_2.b("likeVideo " + videoId);
        // Errors and results are logged as side effects. UtilsKt.toResult then wraps the stream
        // into ApiResult for callers.
        c.b.j<Unit> favVid = this.actionsApi.favoriteVideo(new ActionVideo(videoId)).b().b(this.schedulers.io()).a(LikeErrorLogger.INSTANCE).b(LikeResultLogger.INSTANCE);
        d.f.b.j.a(favVid, "actionsApiService.favVid\u2026Timber.i(it.toString()) }");
        return UtilsKt.toResult(favVid);
    }

    // Send view to API
    public final c.b.j<ApiResult<ViewVideoDataModel>> viewVideo(int videoId, long duration) {
        h.a.a_2.b("viewVideo " + videoId + ", position: " + duration);
        // The same pipeline as likeVideo, but the server reply is a ViewVideoDataModel, not Unit.
        c.b.j<ViewVideoDataModel> viewVideo = this.actionsApi.viewVideo(new ViewVideo(videoId, duration)).b().b(this.schedulers.io()).a(ViewErrorLogger.INSTANCE).b(ViewResultLogger.INSTANCE);
        d.f.b.j.a(viewVideo, "actionsApiService.viewVi\u2026Timber.i(it.toString()) }");
        return UtilsKt.toResult(viewVideo);
    }
}

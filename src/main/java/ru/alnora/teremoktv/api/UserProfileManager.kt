/*
 * Wraps the profile API calls and keeps the current profile result and premium flag in two
 * replayable subjects. addChild and editChild return cold streams that run only when the caller
 * subscribes. switchChild and uploadPic start their requests here. A successful switchChild
 * triggers loadProfile. loadProfile is the only writer of the profile subject, and on a result
 * with data it updates the stored premium flag and the interceptor's user id before emitting.
 */
package ru.alnora.teremoktv.api

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.alnora.teremoktv.common.AuthInterceptor
import ru.alnora.teremoktv.common.ApiResult as Result
import ru.alnora.teremoktv.profile.ProfileApi
import ru.alnora.teremoktv.data.user.profile.AddChild
import ru.alnora.teremoktv.data.user.profile.AddChildDataModel
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel
import ru.alnora.teremoktv.data.user.profile.Sex
import ru.alnora.teremoktv.data.user.profile.SwitchChild
import ru.alnora.teremoktv.data.user.profile.UploadPic
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel
import ru.alnora.teremoktv.schedulers.Schedulers
import ru.alnora.teremoktv.auth.AuthStorage
import ru.alnora.teremoktv.toResult
import timber.log.Timber

class UserProfileManager(private val userProfileApiService: ProfileApi, private val keyValueStorage: AuthStorage, private val schedulers: Schedulers, private val authInterceptor: AuthInterceptor) : RetryingApiService() {

    /**
     * Replays the latest profile result to each new subscriber; it stays empty until the first
     * loadProfile completes.
     */
    private val profileSubject: Subject<Result<ProfileDataModel>> = BehaviorSubject.create()
    /**
     * Holds the premium flag as last read back from storage.
     */
    private val premiumSubject: Subject<Boolean> = BehaviorSubject.create()

    /**
     * Seeding from storage means getPremium has a value before any profile is loaded.
     */
    init {
        premiumSubject.onNext(keyValueStorage.isPremium())
    }

    /**
     * A missing flag is stored as false. The subject then emits what storage returns, not the
     * argument, so it mirrors what was persisted.
     */
    private fun savePremium(premium: Boolean?) {
        keyValueStorage.setPremium(premium ?: false)
        premiumSubject.onNext(keyValueStorage.isPremium())
    }

    fun getProfile(): Observable<Result<ProfileDataModel>> = profileSubject

    fun addChild(childName: String, birthday: String, sex: Sex, avatar: String?): Observable<Result<AddChildDataModel>> {
        Timber.i("addChild: $childName")
        // Failed requests are resubscribed up to 5 times, subject to retryWithDelay. doOnError
        // sits before toResult, so the raw error is logged before conversion.
        return userProfileApiService.addChild(AddChild(childName, birthday, sex, avatar))
                .retry(5, this::retryWithDelay)
                .toObservable()
                .subscribeOn(schedulers.io())
                .doOnError { e: Throwable? ->
                    Timber.e(e?.localizedMessage)
                }
                .doOnNext { b: AddChildDataModel? ->
                    Timber.i(b.toString())
                }
                .toResult()
    }

    /**
     * Fire-and-forget: the disposable is dropped and callers get no result, only a later profile
     * refresh.
     */
    fun switchChild(childId: String) {
        Timber.i("switchChild: $childId")
        userProfileApiService.switchChild(SwitchChild(childId))
                .retry(5, this::retryWithDelay)
                .toObservable()
                .subscribeOn(schedulers.io())
                .doOnError { e: Throwable? ->
                    Timber.e(e?.localizedMessage)
                }
                .doOnNext { b: Unit? ->
                    Timber.i(b.toString())
                }
                .subscribe({
                    // Reloads the profile so subscribers of getProfile see the newly selected
                    // child.
                    loadProfile()
                }, { /* logged above */ })
    }

    fun editChild(childName: String, birthday: String, sex: Sex, avatar: String?): Observable<Result<CheckEmailDataModel>> {
        Timber.i("editChild: $childName")
        return userProfileApiService.editChild(AddChild(childName, birthday, sex, avatar))
                .retry(5, this::retryWithDelay)
                .toObservable()
                .subscribeOn(schedulers.io())
                .doOnError { e: Throwable? ->
                    Timber.e(e?.localizedMessage)
                }
                .doOnNext { b: CheckEmailDataModel? ->
                    Timber.i(b.toString())
                }
                .toResult()
    }

    /**
     * Returns the latest flag held by the subject, which is seeded at construction.
     */
    fun getPremium() = (premiumSubject as BehaviorSubject<Boolean>).value

    /**
     * Like switchChild, nothing is returned, and success does not reload the profile.
     */
    fun uploadPic(base64pic: String) {
        Timber.i("uploadPic: $base64pic")
        userProfileApiService.uploadUserPic(UploadPic(base64pic))
                .retry(5, this::retryWithDelay)
                .toObservable()
                .subscribeOn(schedulers.io())
                .doOnError { e: Throwable? ->
                    Timber.e(e?.localizedMessage)
                }
                .doOnNext { b: Unit? ->
                    Timber.i(b.toString())
                }
                .toResult()
                .subscribe()
    }

    /**
     * Returns null until loadProfile has emitted at least once.
     */
    fun getProfileValue() = (profileSubject as BehaviorSubject<Result<ProfileDataModel>>).value

    /**
     * Unlike the other calls, this request has no retry.
     */
    fun loadProfile() {
        Timber.i("loadProfile")
        userProfileApiService.getProfile()
                .toObservable()
                .subscribeOn(schedulers.io())
                .doOnError { e: Throwable? ->
                    Timber.e(e?.localizedMessage)
                }
                .toResult()
                // on success, store the premium flag and pass the user id on to the token holder
                .map {
                    // These side effects run on the io scheduler inside the stream, before
                    // subscribers receive the result.
                    if (it.hasData()) {
                        savePremium(it.data?.profile?.premium)
                        it.data?.profile?.userId?.let { id -> authInterceptor.setUserId(id.toString()) }
                    }
                    // Results without data still pass through, so getProfile subscribers also
                    // receive failures.
                    it
                }
                .subscribe { profile: Result<ProfileDataModel> ->
                    profileSubject.onNext(profile)
                }
    }
}

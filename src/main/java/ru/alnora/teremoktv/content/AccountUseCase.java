/*
 * Account operations for the UI layer. Each Observable method wraps a repository stream in three
 * steps: error logging, raw-result logging, and a mapper that turns ApiResult into a data object
 * carrying either a value or an error. A successful purchase, a successful logout and
 * reloadProfile all ask UserProfileManager to load the profile again. isPremium reads that
 * manager's current profile value synchronously. selectChild and selectVideo only forward to a
 * repository and return nothing to the caller.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import kotlin.Unit;

import java.util.HashMap;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.PurchaseApi;
import ru.alnora.teremoktv.api.RegistrationRepository;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.data.PurchaseData;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import ru.alnora.teremoktv.data.user.profile.UserProfileData;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/** Класс бизнес-логики аккаунта */
public final class AccountUseCase {

    /**
     * Reloaded after a successful purchase, by reloadProfile, and after logout's session
     * call succeeds. isPremium reads its value directly.
     */
    private final UserProfileManager profileRepository;

    /**
     * Private, and read only by postPurchase.
     */
    private final PurchaseApi purchaseRepository;

    /**
     * Supplies createSession for registerFirebase and clearSession for logout.
     */
    private final RegistrationRepository registrationRepository;
    
    /**
     * Receives the parsed video id from selectVideo.
     */
    private final ContentRepository contentRepository;
    

    /**
     * Each dependency is checked before any field is set, so a null argument throws and the
     * constructor never returns a partly built instance.
     */
    public AccountUseCase(UserProfileManager profileRepository, PurchaseApi purchaseRepository,
                          RegistrationRepository registrationRepository,
                          ContentRepository repository) {
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        Intrinsics.checkParameterIsNotNull(purchaseRepository, "purchaseRepository");
        Intrinsics.checkParameterIsNotNull(registrationRepository, "registrationRepository");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.profileRepository   = profileRepository;
        this.purchaseRepository  = purchaseRepository;
        this.registrationRepository = registrationRepository;
        this.contentRepository = repository;
    }

    //Отправить токен firebase
    public final Observable<Boolean> registerFirebase(String firebaseToken, String firebaseId) {
        // Both values go to registrationRepository.createSession. The Boolean is true only
        // when the result has data.
        Intrinsics.checkParameterIsNotNull(firebaseToken, "firebaseToken");
        Intrinsics.checkParameterIsNotNull(firebaseId, "firebaseId");
        // doOnError logs the failure and lets it continue downstream. doOnNext logs the raw
        // ApiResult before FirebaseMapper reduces it.
        Observable<Boolean> sessionCreated = registrationRepository.createSession(firebaseToken, firebaseId)
                .doOnError(FirebaseErrorLogger.INSTANCE)
                .doOnNext(FirebaseResultLogger.INSTANCE)
                .map(FirebaseMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(sessionCreated, "registrationRepository.s…s()\n                    }");
        return sessionCreated;
    }

    /**
     * The params map goes to sendPurchase as given; no keys or values are checked here.
     */
    public final Observable<PurchaseData> postPurchase(HashMap<String, String> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Observable<PurchaseData> purchasePost = purchaseRepository.sendPurchase(params)
                .doOnError(PurchaseErrorLogger.INSTANCE)
                .doOnNext(PurchaseResultLogger.INSTANCE)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return map((ApiResult<Unit>) o);
                    }

                    // The profile reload is a side effect inside map. It runs once per emission
                    // that has data, before the subscriber receives PurchaseData(true, null).
                    // Without data, the first slot is null and the error is carried.
                    public final PurchaseData map(ApiResult<Unit> apiResult) {
                        Intrinsics.checkParameterIsNotNull(apiResult, "it");
                        Timber.d("Mapping profile to Data...");
                        if (apiResult.hasData()) {
                            profileRepository.loadProfile();
                            return new PurchaseData(true, null);
                        }
                        return new PurchaseData(null, apiResult.getError());
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(purchasePost, "purchaseRepository.postP…  }\n                    }");
        return purchasePost;
    }

    public final void reloadProfile() {
        profileRepository.loadProfile();
    }

    /**
     * Forwards the id unchanged; a null id throws before switchChild is reached.
     */
    public final void selectChild(String childId) {
        Intrinsics.checkParameterIsNotNull(childId, "childId");
        profileRepository.switchChild(childId);
    }

    /**
     * Same pipeline shape as RegistrationUseCase.getProfile, but built from the
     * AccountProfile-prefixed logger and mapper singletons.
     */
    public final Observable<ProfileData> getProfile() {
        Observable<ProfileData> profileObservable = profileRepository.getProfile()
                .doOnError(AccountProfileErrorLogger.INSTANCE)
                .doOnNext(AccountProfileResultLogger.INSTANCE)
                .map(AccountProfileMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(profileObservable, "profileRepository.getPro…  }\n                    }");
        return profileObservable;
    }

    /**
     * Parses the id as a decimal int. "42" loads item 42. "abc" or " 42" (with a leading space)
     * throws NumberFormatException, which is caught and logged, so loadVideoItem is skipped.
     */
    public final void selectVideo(String videoId) {
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        try {
            int id = Integer.parseInt(videoId);
            contentRepository.loadVideoItem(id);
        } catch (Exception e) {
            Timber.e(e, e.getLocalizedMessage());
        }
    }


    //Проверка, активирован ли premium-доступ
    public final boolean isPremium() {
        // Reads the manager's current value directly instead of subscribing to any stream.
        ApiResult<ProfileDataModel> profile = profileRepository.getProfileValue();
        ProfileDataModel model;
        UserProfileData userProfile;
        Boolean premium;
        // A null at any link (profile value, data, user profile or premium flag) yields false;
        // only a premium flag of Boolean.TRUE gives true. For example, a null profile value
        // returns false.
        return (profile == null || (model = profile.getData()) == null || (userProfile = model.getProfile()) == null || (premium = userProfile.getPremium()) == null) ? false : premium.booleanValue();
    }

    //Выход из сессии, затем перезапрос профиля
    public final void logout() {
        // The request runs once this subscription is made. A result without data leaves the
        // profile as it was, since only a result with data triggers loadProfile.
        registrationRepository.clearSession()
                .subscribe(new Consumer<ApiResult<Unit>>() {
                    @Override
                    public final void accept(ApiResult<Unit> apiResult) {
                        if (apiResult.hasData()) {
                            profileRepository.loadProfile();
                        }
                    }
                });
    }
}

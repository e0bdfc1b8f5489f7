package ru.alnora.teremoktv.content;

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

/** Класс бизнес-логики аккаунта */
public final class AccountUseCase {

    /**
     * Reloaded after a successful purchase, by clearProfile, and after refreshProfile's session
     * call succeeds. isPremium reads its value directly.
     */
    private final UserProfileManager profileRepository;

    private final PurchaseApi purchaseRepository;

    private final RegistrationRepository registrationRepository;
    
    private final ContentRepository contentRepository;
    

    public AccountUseCase(UserProfileManager profileRepository, PurchaseApi purchaseRepository,
                          RegistrationRepository registrationRepository,
                          ContentRepository repository) {
        d.f.b.j.b(profileRepository, "profileRepository");
        d.f.b.j.b(purchaseRepository, "purchaseRepository");
        d.f.b.j.b(registrationRepository, "registrationRepository");
        d.f.b.j.b(repository, "repository");
        this.profileRepository   = profileRepository;
        this.purchaseRepository  = purchaseRepository;
        this.registrationRepository = registrationRepository;
        this.contentRepository = repository;
    }

    //Отправить токен firebase
    public final c.b.j<Boolean> registerFirebase(String firebaseToken, String firebaseId) {
        // Both values go to registrationRepository.loginWithFacebook. The Boolean is true only
        // when the result has data.
        d.f.b.j.b(firebaseToken, "firebaseToken");
        d.f.b.j.b(firebaseId, "firebaseId");
        c.b.j<Boolean> registration = registrationRepository.loginWithFacebook(firebaseToken, firebaseId)
                .a(FirebaseErrorLogger.INSTANCE)
                .b(FirebaseResultLogger.INSTANCE)
                .a(FirebaseMapper.INSTANCE);
        d.f.b.j.a(registration, "registrationRepository.s…s()\n                    }");
        return registration;
    }

    public final c.b.j<PurchaseData> postPurchase(HashMap<String, String> params) {
        // On success the profile is reloaded so the purchase shows up in it. On failure only the
        // error is kept.
        d.f.b.j.b(params, "params");
        c.b.j<PurchaseData> purchasePost = purchaseRepository.sendPurchase(params)
                .a(PurchaseErrorLogger.INSTANCE)
                .b(PurchaseResultLogger.INSTANCE)
                .a(new c.b.d.f_2() {
                    @Override
                    public Object a(Object o) {
                        return map((ApiResult<d.s>) o);
                    }

                    public final PurchaseData map(ApiResult<d.s> apiResult) {
                        d.f.b.j.b(apiResult, "it");
                        h.a.a_2.a("Mapping profile to Data...");
                        if (apiResult.hasData()) {
                            profileRepository.loadProfile();
                            return new PurchaseData(true, null);
                        }
                        return new PurchaseData(null, apiResult.getError(), 1, null);
                    }
                });
        d.f.b.j.a(purchasePost, "purchaseRepository.postP…  }\n                    }");
        return purchasePost;
    }

    /**
     * This works by calling loadProfile, the same call used for a reload.
     */
    public final void clearProfile() {
        profileRepository.loadProfile();
    }

    public final void selectChild(String childId) {
        d.f.b.j.b(childId, "childId");
        profileRepository.switchChild(childId);
    }

    public final c.b.j<ProfileData> getProfile() {
        c.b.j<ProfileData> profileObservable = profileRepository.getProfile()
                .a(AccountProfileErrorLogger.INSTANCE)
                .b(AccountProfileResultLogger.INSTANCE)
                .a(AccountProfileMapper.INSTANCE);
        d.f.b.j.a(profileObservable, "profileRepository.getPro…  }\n                    }");
        return profileObservable;
    }

    public final void markVideo(String videoId) {
        // videoId must parse as an int, so "12" loads item 12. For "abc" or "" the exception is
        // caught and nothing is loaded. The catch also covers anything loadVideoItem throws.
        d.f.b.j.b(videoId, "videoId");
        try {
            int id = Integer.parseInt(videoId);
            contentRepository.loadVideoItem(id);
        } catch (Exception e) {
            h.a.a_2.b((Throwable) e, e.getLocalizedMessage());
        }
    }


    //Проверка, активирован ли premium-доступ
    public final boolean isPremium() {
        // Reads the profile value already held, without a request. The result is false when there
        // is no value, no data, no profile or no premium flag.
        ApiResult<ProfileDataModel> profile = profileRepository.getProfileValue();
        ProfileDataModel model;
        UserProfileData userProfile;
        Boolean premium;
        return (profile == null || (model = profile.getData()) == null || (userProfile = model.getProfile()) == null || (premium = userProfile.getPremium()) == null) ? false : premium.booleanValue();
    }

    //Перезапрос профиля
    public final void refreshProfile() {
        // The profile is reloaded only if the session call's result has data. Empty results leave
        // the profile as it was.
        registrationRepository.clearSession()
                .d((c.b.d.e_2) new c.b.d.e_2<ApiResult<d.s>>() {
                    @Override
                    public final void a(ApiResult<d.s> apiResult) {
                        if (apiResult.hasData()) {
                            profileRepository.loadProfile();
                        }
                    }
                });
    }
}

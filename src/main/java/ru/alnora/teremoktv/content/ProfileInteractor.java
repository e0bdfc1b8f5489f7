/*
 * Wraps the profile repository so callers can reload the profile, stream it as ProfileData and add
 * a child as AddChildData. Both streams follow one pattern: the repository's Observable gets a
 * doOnError logger, then a doOnNext logger for the raw ApiResult, then a map. The map turns a
 * result with data into a value and otherwise carries the result's error. A successful add also
 * triggers a profile load through the same repository. The nested loggers and mapper have no
 * fields, so each one's single static instance is reused by every chain.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.AddChildData;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.data.user.profile.AddChildDataModel;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import ru.alnora.teremoktv.data.user.profile.Sex;
import ru.alnora.teremoktv.data.user.profile.UserProfileData;
import timber.log.Timber;

public final class ProfileInteractor {
    /**
     * Set once in the constructor and never replaced, so getProfile, reloadProfile and the
     * add-child reload all act on the same repository.
     */
    private final UserProfileManager profileRepository;

    public ProfileInteractor(UserProfileManager profileRepository) {
        // A null repository fails here at construction rather than at the first stream call.
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        this.profileRepository = profileRepository;
    }

    // Gives the add-child mapper access to the repository.
    public static final UserProfileManager getProfileRepository(ProfileInteractor interactor) {
        return interactor.profileRepository;
    }

    /**
     * Reloads the profile; nothing else is reset here.
     */
    public final void reloadProfile() {
        this.profileRepository.loadProfile();
    }

    public final Observable<ProfileData> getProfile() {
        // Errors pass through the error logger and still reach the subscriber; each emitted
        // ApiResult is logged before ProfileMapper converts it.
        Observable profile = this.profileRepository.getProfile()
                .doOnError(ru.alnora.teremoktv.content.ProfileInteractor.ProfileErrorLogger.INSTANCE)
                .doOnNext(ru.alnora.teremoktv.content.ProfileInteractor.ProfileResultLogger.INSTANCE)
                .map(ru.alnora.teremoktv.content.ProfileInteractor.ProfileMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(profile, "profileRepository.getPro…  }\n                    }");
        return profile;
    }

    public final Observable<AddChildData> addChild(String childName, String birthDate, Sex sex, String avatarUri) {
        // avatarUri is the one argument not checked, so it may be null and goes to the repository
        // as given.
        Intrinsics.checkParameterIsNotNull(childName, "childName");
        Intrinsics.checkParameterIsNotNull(birthDate, "birthDate");
        Intrinsics.checkParameterIsNotNull(sex, "sex");
        Observable addedChild = this.profileRepository.addChild(childName, birthDate, sex, avatarUri)
                .doOnError(ru.alnora.teremoktv.content.ProfileInteractor.AddChildErrorLogger.INSTANCE)
                .doOnNext(ru.alnora.teremoktv.content.ProfileInteractor.AddChildResultLogger.INSTANCE)
                .map((new Function<ApiResult<AddChildDataModel>, AddChildData>() {
                    @Override
                    public final AddChildData apply(ApiResult it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        Timber.d("Mapping registration to Data...");
                        AddChildData data;
                        if (it.hasData()) {
                            // Side effect inside map: a successful add asks the repository to load
                            // the profile again before the result is returned. This happens once
                            // per successful emission, and only while the stream is subscribed.
                            getProfileRepository(ProfileInteractor.this).loadProfile();
                            AddChildDataModel model = (AddChildDataModel) it.getData();
                            // If hasData() is true but the model is null, the result is an
                            // AddChildData whose id and error are both null.
                            data = new AddChildData(model != null ? model.getId() : null, null);
                        } else {
                            // On failure no reload happens and only the error is carried.
                            data = new AddChildData(null, it.getError());
                        }

                        return data;
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(addedChild, "profileRepository.addChi…  }\n                    }");
        return addedChild;
    }

    private static final class ProfileResultLogger<T> implements Consumer<ApiResult<ProfileDataModel>> {
        public static final ru.alnora.teremoktv.content.ProfileInteractor.ProfileResultLogger INSTANCE;

        static {
            // Created once when the nested class is initialised; the logger has no fields, so the
            // same instance can serve every getProfile chain.
            ru.alnora.teremoktv.content.ProfileInteractor.ProfileResultLogger logger = new ru.alnora.teremoktv.content.ProfileInteractor.ProfileResultLogger();
            INSTANCE = logger;
        }

        @Override
        public final void accept(ApiResult it) {
            // Logs the whole result at debug level, including whatever its toString() shows of the
            // profile data.
            Timber.d(it.toString());
        }
    }

    private static final class ProfileMapper<T, R> implements Function<ApiResult<ProfileDataModel>, ProfileData> {
        public static final ru.alnora.teremoktv.content.ProfileInteractor.ProfileMapper INSTANCE;

        static {
            ru.alnora.teremoktv.content.ProfileInteractor.ProfileMapper mapper = new ru.alnora.teremoktv.content.ProfileInteractor.ProfileMapper();
            INSTANCE = mapper;
        }

        @Override
        public final ProfileData apply(ApiResult it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Timber.d("Mapping profile to Data...");
            ProfileData profileData;
            if (it.hasData()) {
                ProfileDataModel model = (ProfileDataModel)it.getData();
                UserProfileData profile;
                // A result that reports data but holds no model gives ProfileData with a null
                // profile and a null error.
                if (model != null) {
                    profile = model.getProfile();
                } else {
                    profile = null;
                }

                profileData = new ProfileData(profile, null);
            } else {
                // On failure the profile is null and the result's error is passed through
                // unchanged.
                profileData = new ProfileData(null, it.getError());
            }

            return profileData;
        }
    }

    private static final class ProfileErrorLogger<T> implements Consumer<Throwable> {
        public static final ru.alnora.teremoktv.content.ProfileInteractor.ProfileErrorLogger INSTANCE;

        static {
            ru.alnora.teremoktv.content.ProfileInteractor.ProfileErrorLogger logger = new ru.alnora.teremoktv.content.ProfileInteractor.ProfileErrorLogger();
            INSTANCE = logger;
        }

        @Override
        public final void accept(Throwable it) {
            // The Kotlin check throws if the throwable is null, before anything is logged.
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            Timber.e(it.getLocalizedMessage());
        }
    }

    private static final class AddChildResultLogger<T> implements Consumer<ApiResult<AddChildDataModel>> {
        public static final ru.alnora.teremoktv.content.ProfileInteractor.AddChildResultLogger INSTANCE;

        static {
            ru.alnora.teremoktv.content.ProfileInteractor.AddChildResultLogger logger = new ru.alnora.teremoktv.content.ProfileInteractor.AddChildResultLogger();
            INSTANCE = logger;
        }

        @Override
        public final void accept(ApiResult it) {
            // Same debug logging as ProfileResultLogger, applied to add-child results.
            Timber.d(it.toString());
        }
    }

    private static final class AddChildErrorLogger<T> implements Consumer<Throwable> {
        public static final ru.alnora.teremoktv.content.ProfileInteractor.AddChildErrorLogger INSTANCE;

        static {
            ru.alnora.teremoktv.content.ProfileInteractor.AddChildErrorLogger logger = new ru.alnora.teremoktv.content.ProfileInteractor.AddChildErrorLogger();
            INSTANCE = logger;
        }

        @Override
        public final void accept(Throwable it) {
            // Only the localized message is logged, so the stack trace of a failed add-child
            // request is not written.
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            Timber.e(it.getLocalizedMessage());
        }
    }
}

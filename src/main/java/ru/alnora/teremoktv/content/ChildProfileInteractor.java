/*
 * Exposes child-profile operations as RxJava Observables built on a UserProfileManager, which is
 * the only state the class holds. editChild may upload a photo, then sends the edit and maps the
 * response to an EditChildData that holds either a state or an error. It reloads the profile when
 * the response has data. Each getter takes the manager's profile stream, logs errors and items
 * with its own logger singletons, and maps each item with a mapper for one field. Each call builds
 * a fresh chain.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.EditChildData;
import ru.alnora.teremoktv.data.user.profile.Sex;
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ChildProfileInteractor {

    private final UserProfileManager profileRepository;

    public ChildProfileInteractor(UserProfileManager profileRepository) {
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");

        this.profileRepository = profileRepository;
    }

    public final Observable<EditChildData> editChild(String childName, String birthDate, Sex sex, String currentPhotoPath) {
        Intrinsics.checkParameterIsNotNull(childName, "childName");
        Intrinsics.checkParameterIsNotNull(birthDate, "birthDate");
        Intrinsics.checkParameterIsNotNull(sex, "sex");

        // Runs at call time, before anyone subscribes to the returned Observable, and only when a
        // photo path is given.
        if(currentPhotoPath != null) profileRepository.uploadPic(currentPhotoPath);

        // In this operator order, both loggers see the raw ApiResult and any upstream error before
        // mapping. Errors are only logged, so they still reach the subscriber.
        Observable observable = this.profileRepository.editChild(childName, birthDate, sex, currentPhotoPath)
                .doOnError(EditErrorLogger.INSTANCE)
                .doOnNext(EditResponseLogger.INSTANCE)
                .map((new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toEditChildData((ApiResult<CheckEmailDataModel>) o);
                    }

                    // A result with data gives the model's state and no error; a null model gives
                    // a null state. Otherwise the result carries only the ApiResult's error.
                    public final EditChildData toEditChildData(ApiResult it) {
                        EditChildData response;
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        Timber.d("Mapping registration to Data...");
                        if (it.hasData()) {
                            // Side effect inside map: the profile reloads once for every emission
                            // that has data.
                            profileRepository.loadProfile();
                            CheckEmailDataModel model = (CheckEmailDataModel) it.getData();
                            response = new EditChildData(model != null ? model.getState() : null, null);
                        } else {
                            response = new EditChildData(null, it.getError());
                        }
                        return response;
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "profileRepository.editCh\u2026      }\n                }");
        return observable;
    }

    /**
     * Delegates straight to the manager, the same call editChild makes after an edit response that
     * has data.
     */
    public final void reloadProfile() {
        profileRepository.loadProfile();
    }

    /**
     * Same pipeline shape, using the name loggers and ChildNameMapper.
     */
    public final Observable<String> getChildName() {
        Observable observable = this.profileRepository.getProfile()
                .doOnError(NameErrorLogger.INSTANCE)
                .doOnNext(NameResponseLogger.INSTANCE)
                .map(ChildNameMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "profileRepository.getPro\u2026  }\n                    }");
        return observable;
    }

    /**
     * Emits the current child's birthdate, null, or the fallback date, as ChildBirthdateMapper
     * decides. When no child is current, the mapper's exception ends the stream with onError.
     */
    public final Observable<String> getChildBirthdate() {
        Observable observable = this.profileRepository.getProfile()
                .doOnError(BirthdateErrorLogger.INSTANCE)
                .doOnNext(BirthdateResponseLogger.INSTANCE)
                .map(ChildBirthdateMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "profileRepository.getPro\u2026  }\n                    }");
        return observable;
    }

    /**
     * Same shape, using ChildSexMapper: it emits Sex.MAN for a result without data, and errors
     * when no child is current.
     */
    public final Observable<Sex> getChildSex() {
        Observable observable = this.profileRepository.getProfile()
                .doOnError(SexErrorLogger.INSTANCE)
                .doOnNext(SexResponseLogger.INSTANCE)
                .map(ChildSexMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "profileRepository.getPro\u2026  }\n                    }");
        return observable;
    }

    /**
     * Same pipeline shape, using the picture loggers and ChildPicMapper.
     */
    public final Observable<String> getChildPic() {
        Observable observable = this.profileRepository.getProfile()
                .doOnError(PicErrorLogger.INSTANCE)
                .doOnNext(PicResponseLogger.INSTANCE)
                .map(ChildPicMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "profileRepository.getPro\u2026  }\n                    }");
        return observable;
    }
}

package ru.alnora.teremoktv.content;

import c.b.d.e_2;
import c.b.d.f_2;
import h.a.a_2;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.EditChildData;
import ru.alnora.teremoktv.data.user.profile.Sex;
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;

/**
 * Reads and edits the current child in the user's profile through UserProfileManager. Holds no
 * state besides that one reference.
 */
public final class ChildProfileInteractor {

    private final UserProfileManager profileRepository;

    public ChildProfileInteractor(UserProfileManager profileRepository) {
        d.f.b.j.b(profileRepository, "profileRepository");

        this.profileRepository = profileRepository;
    }

    /**
     * childName, birthDate and sex are required. currentPhotoPath may be null, in which case no
     * upload is started.
     */
    public final c.b.j<EditChildData> editChild(String childName, String birthDate, Sex sex, String currentPhotoPath) {
        d.f.b.j.b(childName, "childName");
        d.f.b.j.b(birthDate, "birthDate");
        d.f.b.j.b(sex, "sex");

        // Runs at call time, before the edit chain is built, and its return value is ignored. The
        // same path is still passed to editChild below.
        if(currentPhotoPath != null) profileRepository.uploadPic(currentPhotoPath);

        c.b.j observable = this.profileRepository.editChild(childName, birthDate, sex, currentPhotoPath)
                .a((e_2) EditErrorLogger.INSTANCE)
                .b((e_2) EditResponseLogger.INSTANCE)
                .a((f_2)(new f_2() {
                    @Override
                    public Object a(Object o) {
                        return toEditChildData((ApiResult<CheckEmailDataModel>) o);
                    }

                    // Having data means success, and no data means failure. The resulting
                    // EditChildData never carries both a state and an error.
                    public final EditChildData toEditChildData(ApiResult it) {
                        EditChildData response;
                        d.f.b.j.b(it, "it");
                        a_2.a("Mapping registration to Data...");
                        if (it.hasData()) {
                            // The profile is reloaded only after a successful edit. An error
                            // result reloads nothing.
                            profileRepository.loadProfile();
                            CheckEmailDataModel model = (CheckEmailDataModel) it.getData();
                            // Data may still be null on success, which gives a null state.
                            response = new EditChildData(model != null ? model.getState() : null, null, 2, null);
                        } else {
                            response = new EditChildData(null, it.getError(), 1, null);
                        }
                        return response;
                    }
                }));
        d.f.b.j.a(observable, "profileRepository.editCh\u2026      }\n                }");
        return observable;
    }

    /**
     * Nothing local is reset here. The only effect is a profile reload.
     */
    public final void clear() {
        profileRepository.loadProfile();
    }

    /**
     * Each getter calls getProfile on its own, so reading all four fields makes four separate
     * calls. The fallbacks and failures live in the mappers.
     */
    public final c.b.j<String> getChildName() {
        c.b.j observable = this.profileRepository.getProfile()
                .a((e_2) NameErrorLogger.INSTANCE)
                .b((e_2) NameResponseLogger.INSTANCE)
                .a((f_2) ChildNameMapper.INSTANCE);
        d.f.b.j.a(observable, "profileRepository.getPro\u2026  }\n                    }");
        return observable;
    }

    public final c.b.j<String> getChildBirthdate() {
        c.b.j observable = this.profileRepository.getProfile()
                .a((e_2) BirthdateErrorLogger.INSTANCE)
                .b((e_2) BirthdateResponseLogger.INSTANCE)
                .a((f_2) ChildBirthdateMapper.INSTANCE);
        d.f.b.j.a(observable, "profileRepository.getPro\u2026  }\n                    }");
        return observable;
    }

    public final c.b.j<Sex> getChildSex() {
        c.b.j observable = this.profileRepository.getProfile()
                .a((e_2) SexErrorLogger.INSTANCE)
                .b((e_2) SexResponseLogger.INSTANCE)
                .a((f_2) ChildSexMapper.INSTANCE);
        d.f.b.j.a(observable, "profileRepository.getPro\u2026  }\n                    }");
        return observable;
    }

    public final c.b.j<String> getChildPic() {
        c.b.j observable = this.profileRepository.getProfile()
                .a((e_2) PicErrorLogger.INSTANCE)
                .b((e_2) PicResponseLogger.INSTANCE)
                .a((f_2) ChildPicMapper.INSTANCE);
        d.f.b.j.a(observable, "profileRepository.getPro\u2026  }\n                    }");
        return observable;
    }
}

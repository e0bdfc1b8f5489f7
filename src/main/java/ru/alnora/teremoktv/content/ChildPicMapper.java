package ru.alnora.teremoktv.content;

import java.util.List;
import java.util.NoSuchElementException;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ChildItemDataModel;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import ru.alnora.teremoktv.data.user.profile.UserProfileData;

final class ChildPicMapper<T, R> implements c.b.d.f_2 {
    public static final ChildPicMapper INSTANCE = new ChildPicMapper();

    ChildPicMapper() {
    }

    @Override
    public Object a(Object o) {
        return a((ApiResult) o);
    }

    /**
     * Returns the picture of the first child whose current flag is true. When hasData is false,
     * the same fallback string as ChildNameMapper comes back.
     */
    public final String a(ApiResult<ProfileDataModel> apiResult) {
        if (!apiResult.hasData()) {
            return "Незнайка";
        }
        ProfileDataModel data = apiResult.getData();
        if (data != null) {
            UserProfileData profile = data.getProfile();
            if (profile != null) {
                List<ChildItemDataModel> children = profile.getChildren();
                if (children != null) {
                    // A non-null list with no current child throws NoSuchElementException. A null
                    // data, profile or list gives null instead.
                    for (ChildItemDataModel childItemDataModel : children) {
                        Boolean current = childItemDataModel.getCurrent();
                        if (current == null) {
                            d.f.b.j.a();
                        }
                        if (current.booleanValue()) {
                            if (childItemDataModel != null) {
                                return childItemDataModel.getChildPic();
                            }
                        }
                    }
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            }
        }
        return null;
    }
}

package ru.alnora.teremoktv.content;

import java.util.List;
import java.util.NoSuchElementException;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ChildItemDataModel;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import ru.alnora.teremoktv.data.user.profile.UserProfileData;

final class ChildNameMapper<T, R> implements c.b.d.f_2 {
    public static final ChildNameMapper INSTANCE = new ChildNameMapper();

    ChildNameMapper() {
    }

    @Override
    public Object a(Object o) {
        return a((ApiResult) o);
    }

    /**
     * Returns the name of the first child whose current flag is true, or the fixed fallback string
     * when hasData is false.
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
                    // Only the first current child counts. A non-null list with none current
                    // throws NoSuchElementException, while a null data, profile or list yields
                    // null.
                    for (ChildItemDataModel childItemDataModel : children) {
                        Boolean current = childItemDataModel.getCurrent();
                        if (current == null) {
                            d.f.b.j.a();
                        }
                        if (current.booleanValue()) {
                            if (childItemDataModel != null) {
                                return childItemDataModel.getChildName();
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

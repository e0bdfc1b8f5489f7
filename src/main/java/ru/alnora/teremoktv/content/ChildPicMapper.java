/*
 * Maps a profile ApiResult to the picture value of the current child, following the same lookup as
 * the name mapper. A result without data gives an empty string instead of a fallback name. Data
 * with a null model, profile or children list gives null.
 */
package ru.alnora.teremoktv.content;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.functions.Function;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ChildItemDataModel;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import ru.alnora.teremoktv.data.user.profile.UserProfileData;
import kotlin.jvm.internal.Intrinsics;

final class ChildPicMapper<T, R> implements Function {

    public static final ChildPicMapper INSTANCE = new ChildPicMapper();

    ChildPicMapper() {
    }

    /**
     * Untyped Function entry; casts and delegates to the typed overload below.
     */
    @Override
    public Object apply(Object o) {
        return apply((ApiResult<ProfileDataModel>) o);
    }

    /**
     * Returns the picture of the first child whose current flag is true.
     */
    public final String apply(ApiResult<ProfileDataModel> it) {
        // A null result fails here before hasData is consulted.
        Intrinsics.checkParameterIsNotNull(it, "it");
        String childPic;
        if (it.hasData()) {
            ProfileDataModel model = it.getData();
            if (model != null) {
                UserProfileData profile = model.getProfile();
                if (profile != null) {
                    List<ChildItemDataModel> children = profile.getChildren();
                    if (children != null) {
                        // first child marked as current; fails when there is none
                        Iterator<ChildItemDataModel> iterator = children.iterator();
                        ChildItemDataModel child;
                        Boolean current;
                        // Example: flags true, false stop at the first child and return its
                        // picture without reading the second flag. A child reached with a null
                        // flag throws. Running out of children throws NoSuchElementException, so
                        // an empty list never yields null.
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            child = iterator.next();
                            current = child.getCurrent();
                            if (current == null) {
                                Intrinsics.throwNpe();
                            }
                        } while (!current);
                        if (child != null) {
                            return child.getChildPic();
                        }
                    }
                }
            }
            childPic = null;
        } else {
            // An empty string, not null, is what a result without data maps to.
            childPic = "";
        }
        return childPic;
    }
}

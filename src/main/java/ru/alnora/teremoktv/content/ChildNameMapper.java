/*
 * Maps a profile ApiResult to the name of the child flagged as current, for an RxJava map step. A
 * result without data yields a fixed fallback name. Data whose model, profile or children list is
 * null yields null. Otherwise the children are scanned in list order.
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

final class ChildNameMapper<T, R> implements Function {

    public static final ChildNameMapper INSTANCE = new ChildNameMapper();

    ChildNameMapper() {
    }

    /**
     * Function entry point; casts the raw item and hands it to the typed overload.
     */
    @Override
    public Object apply(Object o) {
        return apply((ApiResult<ProfileDataModel>) o);
    }

    public final String apply(ApiResult<ProfileDataModel> it) {
        // Throws at once when the result itself is null, before any branch is taken.
        Intrinsics.checkParameterIsNotNull(it, "it");
        String childName;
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
                        // Example: current flags false, true, true return the second child's name,
                        // even if that name is null. An empty list, or one with no true flag, ends
                        // in NoSuchElementException. A null flag on any child visited before a
                        // match throws.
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
                            return child.getChildName();
                        }
                    }
                }
            }
            childName = null;
        } else {
            childName = "\u041d\u0435\u0437\u043d\u0430\u0439\u043a\u0430";
        }
        return childName;
    }
}

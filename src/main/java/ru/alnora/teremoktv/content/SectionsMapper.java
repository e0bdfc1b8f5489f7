/*
 * Converts one sections API result into a SectionsList. When the result has data, it holds the
 * mapped section rows and no error; otherwise it holds no rows and the result's error. It is a
 * shared, stateless map function used by SectionsUseCase.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.SectionData;
import ru.alnora.teremoktv.data.SectionDataModel;
import ru.alnora.teremoktv.data.SectionsList;
import ru.alnora.teremoktv.data.content.ContentMainDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class SectionsMapper<T, R> implements Function<ApiResult<ContentMainDataModel>, SectionsList> {
    public static final SectionsMapper INSTANCE = new SectionsMapper();

    SectionsMapper() {
    }

    @Override
    public final SectionsList apply(ApiResult<ContentMainDataModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Timber.d("Mapping sections to UIData...");
        List sectionList = new ArrayList();
        ContentMainDataModel result = it.getData();
        if (result != null) {
            Iterable<SectionDataModel> $receiver$iv = result.getSections();
            if ($receiver$iv != null) {
                for (SectionDataModel model : $receiver$iv) {
                    // Copies five model fields; the last three SectionData arguments are passed as
                    // null.
                    sectionList.add(new SectionData(model.getSectionId(), model.getSectionName(), model.getSectionAnimation(), model.getItemType(), model.getSectionDescription(), null, null, null));
                }
            }
        }
        // Rows are built before this check. For example, data with three sections gives three rows
        // and a null error, and null sections give an empty list; when hasData() is false, any
        // rows built are dropped.
        if (it.hasData()) {
            return new SectionsList(sectionList, null);
        }
        return new SectionsList(null, it.getError());
    }
}

/*
 * Converts one series API result into a SeriesList. When the result has data, it holds the mapped
 * series rows and no error; otherwise it holds no rows and the result's error. It is a shared,
 * stateless map function used by SeriesUseCase.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.SeriesData;
import ru.alnora.teremoktv.data.SeriesDataModel;
import ru.alnora.teremoktv.data.SeriesList;
import ru.alnora.teremoktv.data.content.ContentSectionDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class SeriesMapper<T, R> implements Function<ApiResult<ContentSectionDataModel>, SeriesList> {
    public static final SeriesMapper INSTANCE = new SeriesMapper();

    SeriesMapper() {
    }

    @Override
    public final SeriesList apply(ApiResult<ContentSectionDataModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Timber.d("Mapping series to UIData...");
        List list = new ArrayList();
        ContentSectionDataModel result = it.getData();
        if (result != null) {
            Iterable<SeriesDataModel> $receiver$iv = result.getSectionItems();
            if ($receiver$iv != null) {
                for (SeriesDataModel data : $receiver$iv) {
                    // Copies the five series fields, boxing the section id as an Integer for
                    // SeriesData.
                    list.add(new SeriesData(data.getSeriesId(), data.getSeriesName(), data.getSeriesDescription(), data.getSeriesImageUrl(), Integer.valueOf(data.getSectionId())));
                }
            }
        }
        // Rows are built before this check, so a result with data but null items gives an empty
        // list, and a failed result drops any rows already built.
        if (it.hasData()) {
            return new SeriesList(list, null);
        }
        return new SeriesList(null, it.getError());
    }
}

/*
 * Maps a catalog ApiResult to a SeriesList of SeriesData for the map step in SeriesCatalog. Each
 * section item becomes one SeriesData with its section id boxed. The final result depends only on
 * hasData.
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

final class SeriesListMapper<T, R> implements Function {
    public static final SeriesListMapper INSTANCE = new SeriesListMapper();

    SeriesListMapper() {
    }

    @Override
    public Object apply(Object o) {
        return apply((ApiResult) o);
    }

    public final SeriesList apply(ApiResult<ContentSectionDataModel> apiResult) {
        ArrayList arrayList = new ArrayList();
        Timber.d("Mapping series to UIData...");
        // A null model or item list leaves the list empty rather than failing.
        ContentSectionDataModel data = apiResult.getData();
        if (data != null) {
            List<SeriesDataModel> sectionItems = data.getSectionItems();
            if (sectionItems != null) {
                for (SeriesDataModel seriesDataModel : sectionItems) {
                    arrayList.add(new SeriesData(seriesDataModel.getSeriesId(), seriesDataModel.getSeriesName(), seriesDataModel.getSeriesDescription(), seriesDataModel.getSeriesImageUrl(), Integer.valueOf(seriesDataModel.getSectionId())));
                }
            }
        }
        // Without data, the built list is dropped and only getError is returned. With data, the
        // error slot is null.
        return apiResult.hasData() ? new SeriesList(arrayList, null) : new SeriesList(null, apiResult.getError());
    }
}

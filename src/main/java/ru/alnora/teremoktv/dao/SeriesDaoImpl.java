package ru.alnora.teremoktv.dao;

import androidx.i.a.f_2;
import androidx.room.d_2;
import androidx.room.k;

import ru.alnora.teremoktv.data.CopyrightDataModel;
import ru.alnora.teremoktv.data.SeriesDataModel;

public final class SeriesDaoImpl implements SeriesDao {
    private final k db;

    private final d_2<SeriesDataModel> __insertionAdapterOfSeriesDataModel;

    public SeriesDaoImpl(k db) {
        this.db = db;
        this.__insertionAdapterOfSeriesDataModel = new d_2<SeriesDataModel>(db) {
            @Override
            public String a() {
                return "INSERT OR REPLACE INTO `series` (`seriesId`,`seriesName`,`seriesDescription`,`seriesImageUrl`,`sectionId`,`id`,`name`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, SeriesDataModel value) {
                if (value.getSeriesId() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getSeriesId());
                }
                if (value.getSeriesName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getSeriesName());
                }
                if (value.getSeriesDescription() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getSeriesDescription());
                }
                if (value.getSeriesImageUrl() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getSeriesImageUrl());
                }
                // sectionId is bound with no null branch, unlike every other column here.
                stmt.a(5, value.getSectionId());
                final CopyrightDataModel _tmpSeriesCopyright = value.getSeriesCopyright();
                if (_tmpSeriesCopyright != null) {
                    if (_tmpSeriesCopyright.getCopyrightId() == null) {
                        stmt.a(6);
                    } else {
                        stmt.a(6, _tmpSeriesCopyright.getCopyrightId());
                    }
                    if (_tmpSeriesCopyright.getCopyrightName() == null) {
                        stmt.a(7);
                    } else {
                        stmt.a(7, _tmpSeriesCopyright.getCopyrightName());
                    }
                } else {
                    stmt.a(6);
                    stmt.a(7);
                }
            }
        };
    }
}

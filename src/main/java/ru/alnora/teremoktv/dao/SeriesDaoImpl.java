package ru.alnora.teremoktv.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.alnora.teremoktv.data.CopyrightDataModel;
import ru.alnora.teremoktv.data.SeriesDataModel;

public final class SeriesDaoImpl implements SeriesDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<SeriesDataModel> __insertionAdapterOfSeriesDataModel;

    public SeriesDaoImpl(RoomDatabase db) {
        this.db = db;
        // Created once per instance over db; createQuery and bind together define the only write
        // path shown here.
        this.__insertionAdapterOfSeriesDataModel = new EntityInsertionAdapter<SeriesDataModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `series` (`seriesId`,`seriesName`,`seriesDescription`,`seriesImageUrl`,`sectionId`,`id`,`name`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SeriesDataModel value) {
                if (value.getSeriesId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getSeriesId());
                }
                if (value.getSeriesName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSeriesName());
                }
                if (value.getSeriesDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSeriesDescription());
                }
                if (value.getSeriesImageUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSeriesImageUrl());
                }
                // Bound with no null test, unlike the other fields, so the section id always
                // reaches the row as a number.
                stmt.bindLong(5, value.getSectionId());
                final CopyrightDataModel _tmpSeriesCopyright = value.getSeriesCopyright();
                if (_tmpSeriesCopyright != null) {
                    if (_tmpSeriesCopyright.getCopyrightId() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindLong(6, _tmpSeriesCopyright.getCopyrightId());
                    }
                    if (_tmpSeriesCopyright.getCopyrightName() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpSeriesCopyright.getCopyrightName());
                    }
                } else {
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                }
            }
        };
    }
}

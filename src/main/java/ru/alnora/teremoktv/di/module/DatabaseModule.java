/*
 * Builds the app's Room database and hands out its section, series and video DAOs; each DAO method
 * only forwards to the AppDatabase it is given.
 */
package ru.alnora.teremoktv.di.module;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;
import ru.alnora.teremoktv.dao.AppDatabase;
import ru.alnora.teremoktv.dao.SectionDao;
import ru.alnora.teremoktv.dao.SeriesDao;
import ru.alnora.teremoktv.dao.VideoDao;

public final class DatabaseModule {
    public final AppDatabase provideDatabase(Context applicationContext) {
        Intrinsics.checkParameterIsNotNull(applicationContext, "applicationContext");
        // The name is the database file Room opens in the app's storage; keeping it fixed lets
        // later builds reopen the same data.
        RoomDatabase database = Room.databaseBuilder(applicationContext, AppDatabase.class, "mvvm-database").build();
        Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(app\u2026 \"mvvm-database\").build()");
        // The builder was created for AppDatabase.class, so the built object is that type.
        return (AppDatabase) database;
    }

    public final SectionDao provideSectionDao(AppDatabase appDatabase) {
        Intrinsics.checkParameterIsNotNull(appDatabase, "appDatabase");
        return appDatabase.getSectionDao();
    }

    public final SeriesDao provideSeriesDao(AppDatabase appDatabase) {
        Intrinsics.checkParameterIsNotNull(appDatabase, "appDatabase");
        return appDatabase.getSeriesDao();
    }

    public final VideoDao provideVideoDao(AppDatabase appDatabase) {
        Intrinsics.checkParameterIsNotNull(appDatabase, "appDatabase");
        return appDatabase.getVideoDao();
    }
}

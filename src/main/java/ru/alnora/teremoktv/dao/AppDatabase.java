/*
 * Room database exposing one DAO each for sections, series and videos.
 */
package ru.alnora.teremoktv.dao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
  public abstract SectionDao getSectionDao();
  public abstract SeriesDao getSeriesDao();
  public abstract VideoDao getVideoDao();
}

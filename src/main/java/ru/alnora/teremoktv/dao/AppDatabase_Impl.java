package ru.alnora.teremoktv.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Table definitions here must match the entity classes. Otherwise schema validation fails when the
 * database opens.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile SectionDao _sectionDao;

  private volatile SeriesDao _seriesDao;

  private volatile VideoDao _videoDao;

  @Override
  protected androidx.i.a.c_2 createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The identity hash written into room_master_table is compared with the one
    // passed below on later opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.i.a.b_2 _db) {
        _db.c("CREATE TABLE IF NOT EXISTS `sections` (`sectionId` INTEGER, `sectionName` TEXT, `sectionAnimation` TEXT, `sectionDescription` TEXT, `itemType` TEXT, PRIMARY KEY(`sectionId`))");
        // series.sectionId is the only NOT NULL column. Every other column, primary keys included,
        // accepts NULL.
        _db.c("CREATE TABLE IF NOT EXISTS `series` (`seriesId` INTEGER, `seriesName` TEXT, `seriesDescription` TEXT, `seriesImageUrl` TEXT, `sectionId` INTEGER NOT NULL, `id` INTEGER, `name` TEXT, PRIMARY KEY(`seriesId`))");
        _db.c("CREATE TABLE IF NOT EXISTS `copyright` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        // requestId holds the id of the download request started for a saved video.
        _db.c("CREATE TABLE IF NOT EXISTS `videos` (`videoId` INTEGER, `videoName` TEXT, `videoImageUrl` TEXT, `videoDescription` TEXT, `downloadLink` TEXT, `requestId` INTEGER, PRIMARY KEY(`videoId`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to the open helper below.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5993368893493df4f40246f63bfd73de')");
      }

      @Override
      public void dropAllTables(androidx.i.a.b_2 _db) {
        // Drops only the app tables, not room_master_table. Registered callbacks are then told of
        // the destructive migration.
        _db.c("DROP TABLE IF EXISTS `sections`");
        _db.c("DROP TABLE IF EXISTS `series`");
        _db.c("DROP TABLE IF EXISTS `copyright`");
        _db.c("DROP TABLE IF EXISTS `videos`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.i.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.i.a.b_2 _db) {
        // The connection is stored before internalInitialize and the callbacks run, so both can
        // use it.
        mDatabase = _db;
        internalInitialize(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.i.a.b_2 _db) {
        androidx.room.b.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(androidx.i.a.b_2 _db) {
      }

      // Builds the expected definition of each table and compares it with what is on disk. The
      // first table that differs fails validation, and the message gives both descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.i.a.b_2 _db) {
        final HashMap<String, androidx.room.b.f_2.a_2> _columnsSections = new HashMap<String, androidx.room.b.f_2.a_2>(5);
        _columnsSections.put("sectionId", new androidx.room.b.f_2.a_2("sectionId", "INTEGER", false, 1, null, 1));
        _columnsSections.put("sectionName", new androidx.room.b.f_2.a_2("sectionName", "TEXT", false, 0, null, 1));
        _columnsSections.put("sectionAnimation", new androidx.room.b.f_2.a_2("sectionAnimation", "TEXT", false, 0, null, 1));
        _columnsSections.put("sectionDescription", new androidx.room.b.f_2.a_2("sectionDescription", "TEXT", false, 0, null, 1));
        _columnsSections.put("itemType", new androidx.room.b.f_2.a_2("itemType", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.b.f_2.b_2> _foreignKeysSections = new HashSet<androidx.room.b.f_2.b_2>(0);
        final HashSet<androidx.room.b.f_2.d_2> _indicesSections = new HashSet<androidx.room.b.f_2.d_2>(0);
        final androidx.room.b.f_2 _infoSections = new androidx.room.b.f_2("sections", _columnsSections, _foreignKeysSections, _indicesSections);
        final androidx.room.b.f_2 _existingSections = androidx.room.b.f_2.a(_db, "sections");
        if (! _infoSections.equals(_existingSections)) {
          return new RoomOpenHelper.ValidationResult(false, "sections(ru.alnora.teremoktv.data.SectionDataModel).\n"
                  + " Expected:\n" + _infoSections + "\n"
                  + " Found:\n" + _existingSections);
        }
        // Expected columns must mirror the CREATE statement above. Change both together.
        final HashMap<String, androidx.room.b.f_2.a_2> _columnsSeries = new HashMap<String, androidx.room.b.f_2.a_2>(7);
        _columnsSeries.put("seriesId", new androidx.room.b.f_2.a_2("seriesId", "INTEGER", false, 1, null, 1));
        _columnsSeries.put("seriesName", new androidx.room.b.f_2.a_2("seriesName", "TEXT", false, 0, null, 1));
        _columnsSeries.put("seriesDescription", new androidx.room.b.f_2.a_2("seriesDescription", "TEXT", false, 0, null, 1));
        _columnsSeries.put("seriesImageUrl", new androidx.room.b.f_2.a_2("seriesImageUrl", "TEXT", false, 0, null, 1));
        _columnsSeries.put("sectionId", new androidx.room.b.f_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("id", new androidx.room.b.f_2.a_2("id", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("name", new androidx.room.b.f_2.a_2("name", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.b.f_2.b_2> _foreignKeysSeries = new HashSet<androidx.room.b.f_2.b_2>(0);
        final HashSet<androidx.room.b.f_2.d_2> _indicesSeries = new HashSet<androidx.room.b.f_2.d_2>(0);
        final androidx.room.b.f_2 _infoSeries = new androidx.room.b.f_2("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final androidx.room.b.f_2 _existingSeries = androidx.room.b.f_2.a(_db, "series");
        if (! _infoSeries.equals(_existingSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "series(ru.alnora.teremoktv.data.SeriesDataModel).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        final HashMap<String, androidx.room.b.f_2.a_2> _columnsCopyright = new HashMap<String, androidx.room.b.f_2.a_2>(2);
        _columnsCopyright.put("id", new androidx.room.b.f_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsCopyright.put("name", new androidx.room.b.f_2.a_2("name", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.b.f_2.b_2> _foreignKeysCopyright = new HashSet<androidx.room.b.f_2.b_2>(0);
        final HashSet<androidx.room.b.f_2.d_2> _indicesCopyright = new HashSet<androidx.room.b.f_2.d_2>(0);
        final androidx.room.b.f_2 _infoCopyright = new androidx.room.b.f_2("copyright", _columnsCopyright, _foreignKeysCopyright, _indicesCopyright);
        final androidx.room.b.f_2 _existingCopyright = androidx.room.b.f_2.a(_db, "copyright");
        if (! _infoCopyright.equals(_existingCopyright)) {
          return new RoomOpenHelper.ValidationResult(false, "copyright(ru.alnora.teremoktv.data.CopyrightDataModel).\n"
                  + " Expected:\n" + _infoCopyright + "\n"
                  + " Found:\n" + _existingCopyright);
        }
        final HashMap<String, androidx.room.b.f_2.a_2> _columnsVideos = new HashMap<String, androidx.room.b.f_2.a_2>(6);
        _columnsVideos.put("videoId", new androidx.room.b.f_2.a_2("videoId", "INTEGER", false, 1, null, 1));
        _columnsVideos.put("videoName", new androidx.room.b.f_2.a_2("videoName", "TEXT", false, 0, null, 1));
        _columnsVideos.put("videoImageUrl", new androidx.room.b.f_2.a_2("videoImageUrl", "TEXT", false, 0, null, 1));
        _columnsVideos.put("videoDescription", new androidx.room.b.f_2.a_2("videoDescription", "TEXT", false, 0, null, 1));
        _columnsVideos.put("downloadLink", new androidx.room.b.f_2.a_2("downloadLink", "TEXT", false, 0, null, 1));
        _columnsVideos.put("requestId", new androidx.room.b.f_2.a_2("requestId", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.b.f_2.b_2> _foreignKeysVideos = new HashSet<androidx.room.b.f_2.b_2>(0);
        final HashSet<androidx.room.b.f_2.d_2> _indicesVideos = new HashSet<androidx.room.b.f_2.d_2>(0);
        final androidx.room.b.f_2 _infoVideos = new androidx.room.b.f_2("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final androidx.room.b.f_2 _existingVideos = androidx.room.b.f_2.a(_db, "videos");
        if (! _infoVideos.equals(_existingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "videos(ru.alnora.teremoktv.data.VideoDataModel).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5993368893493df4f40246f63bfd73de", "637dad0df5f609be35fb7c8037c8345b");
    final androidx.i.a.c_2.b_2 _sqliteConfig = androidx.i.a.c_2.b_2.a(configuration.context)
        .a(configuration.name)
        .a(_openCallback)
        .a();
    // The configured factory decides which SQLite open helper backs the database.
    final androidx.i.a.c_2 _helper = configuration.sqliteOpenHelperFactory.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables listed here notify observers when they change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sections","series","copyright","videos");
  }

  // Double-checked lazy creation. The volatile field lets the unlocked read see a fully built DAO,
  // and the lock lets only one instance be created.
  @Override
  public SectionDao getSectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDaoImpl(this);
        }
        return _sectionDao;
      }
    }
  }

  // Same lazy, single-instance creation as getSectionDao.
  @Override
  public SeriesDao getSeriesDao() {
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          _seriesDao = new SeriesDaoImpl(this);
        }
        return _seriesDao;
      }
    }
  }

  // Same lazy, single-instance creation as getSectionDao.
  @Override
  public VideoDao getVideoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDaoImpl(this);
        }
        return _videoDao;
      }
    }
  }
}

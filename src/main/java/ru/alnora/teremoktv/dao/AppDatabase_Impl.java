/*
 * Concrete Room database: it builds the SQLite open helper, creates, drops and checks the four
 * tables, and hands out one lazily built DAO per type. On open, Room calls the delegate. A new
 * database gets the CREATE statements and the identity hash row. An existing one is compared table
 * by table with the expected columns, and any mismatch fails with a message showing both sides.
 * clearAllTables empties the data, and the invalidation tracker watches the same four tables.
 */
package ru.alnora.teremoktv.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so the unlocked first check in its getter sees an instance fully
  // built by another thread.
  private volatile SectionDao _sectionDao;

  private volatile SeriesDao _seriesDao;

  private volatile VideoDao _videoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version; the two strings after the delegate are the
    // identity hash, the same one written into room_master_table, and a legacy hash that Room also
    // accepts when it compares the stored value.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a repeat call from failing on tables already present; each key is a
        // nullable INTEGER PRIMARY KEY, and the only NOT NULL column is series.sectionId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`sectionId` INTEGER, `sectionName` TEXT, `sectionAnimation` TEXT, `sectionDescription` TEXT, `itemType` TEXT, PRIMARY KEY(`sectionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`seriesId` INTEGER, `seriesName` TEXT, `seriesDescription` TEXT, `seriesImageUrl` TEXT, `sectionId` INTEGER NOT NULL, `id` INTEGER, `name` TEXT, PRIMARY KEY(`seriesId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `copyright` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`videoId` INTEGER, `videoName` TEXT, `videoImageUrl` TEXT, `videoDescription` TEXT, `downloadLink` TEXT, `requestId` INTEGER, PRIMARY KEY(`videoId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id with INSERT OR REPLACE keeps a single identity row, which Room reads
        // back on later opens to compare with the expected hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5993368893493df4f40246f63bfd73de')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in the order they were created, and then each registered callback is
        // told that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `sections`");
        _db.execSQL("DROP TABLE IF EXISTS `series`");
        _db.execSQL("DROP TABLE IF EXISTS `copyright`");
        _db.execSQL("DROP TABLE IF EXISTS `videos`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before internalInitInvalidationTracker and the callbacks run, so both can
        // use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's full-text sync triggers are dropped before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Validation builds the expected shape of each table and compares it with what
      // TableInfo.read finds in the file, and the first table that differs stops the check. Column
      // arguments are name, type, not-null, primary-key position, default and origin; e.g.
      // sectionId has position 1 as the only key column, while 0 marks a column outside the key.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSections = new HashMap<String, TableInfo.Column>(5);
        _columnsSections.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", false, 1, null, 1));
        _columnsSections.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0, null, 1));
        _columnsSections.put("sectionAnimation", new TableInfo.Column("sectionAnimation", "TEXT", false, 0, null, 1));
        _columnsSections.put("sectionDescription", new TableInfo.Column("sectionDescription", "TEXT", false, 0, null, 1));
        _columnsSections.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSections = new TableInfo("sections", _columnsSections, _foreignKeysSections, _indicesSections);
        final TableInfo _existingSections = TableInfo.read(_db, "sections");
        if (! _infoSections.equals(_existingSections)) {
          // The message names the table, its entity class and both the expected and found layouts;
          // Room raises it as an error when opening.
          return new RoomOpenHelper.ValidationResult(false, "sections(ru.alnora.teremoktv.data.SectionDataModel).\n"
                  + " Expected:\n" + _infoSections + "\n"
                  + " Found:\n" + _existingSections);
        }
        final HashMap<String, TableInfo.Column> _columnsSeries = new HashMap<String, TableInfo.Column>(7);
        _columnsSeries.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 1, null, 1));
        _columnsSeries.put("seriesName", new TableInfo.Column("seriesName", "TEXT", false, 0, null, 1));
        _columnsSeries.put("seriesDescription", new TableInfo.Column("seriesDescription", "TEXT", false, 0, null, 1));
        _columnsSeries.put("seriesImageUrl", new TableInfo.Column("seriesImageUrl", "TEXT", false, 0, null, 1));
        // The only not-null column, matching NOT NULL in the CREATE statement; if the two differ,
        // validation of the series table fails.
        _columnsSeries.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        _columnsSeries.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableInfo _existingSeries = TableInfo.read(_db, "series");
        if (! _infoSeries.equals(_existingSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "series(ru.alnora.teremoktv.data.SeriesDataModel).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        final HashMap<String, TableInfo.Column> _columnsCopyright = new HashMap<String, TableInfo.Column>(2);
        _columnsCopyright.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCopyright.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCopyright = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCopyright = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCopyright = new TableInfo("copyright", _columnsCopyright, _foreignKeysCopyright, _indicesCopyright);
        final TableInfo _existingCopyright = TableInfo.read(_db, "copyright");
        if (! _infoCopyright.equals(_existingCopyright)) {
          return new RoomOpenHelper.ValidationResult(false, "copyright(ru.alnora.teremoktv.data.CopyrightDataModel).\n"
                  + " Expected:\n" + _infoCopyright + "\n"
                  + " Found:\n" + _existingCopyright);
        }
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(6);
        _columnsVideos.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 1, null, 1));
        _columnsVideos.put("videoName", new TableInfo.Column("videoName", "TEXT", false, 0, null, 1));
        _columnsVideos.put("videoImageUrl", new TableInfo.Column("videoImageUrl", "TEXT", false, 0, null, 1));
        _columnsVideos.put("videoDescription", new TableInfo.Column("videoDescription", "TEXT", false, 0, null, 1));
        _columnsVideos.put("downloadLink", new TableInfo.Column("downloadLink", "TEXT", false, 0, null, 1));
        _columnsVideos.put("requestId", new TableInfo.Column("requestId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final TableInfo _existingVideos = TableInfo.read(_db, "videos");
        if (! _infoVideos.equals(_existingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "videos(ru.alnora.teremoktv.data.VideoDataModel).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5993368893493df4f40246f63bfd73de", "637dad0df5f609be35fb7c8037c8345b");
    // The open helper gets the context, file name and this callback from the configuration, and
    // the configuration's helper factory builds it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Empties the four tables in one transaction; the schema stays.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sections`");
      _db.execSQL("DELETE FROM `series`");
      _db.execSQL("DELETE FROM `copyright`");
      _db.execSQL("DELETE FROM `videos`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only if setTransactionSuccessful was reached, so a
      // failure in any DELETE rolls back all four.
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow full-text tables and no views, so change notifications come only from
    // the four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sections","series","copyright","videos");
  }

  @Override
  public SectionDao getSectionDao() {
    // Double-checked lazy creation: the fast path skips locking once the field is set, and the
    // check inside synchronized makes two racing threads build only one DAO.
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

  @Override
  public SeriesDao getSeriesDao() {
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          // Same pattern, locking on the same database object as the other getters.
          _seriesDao = new SeriesDaoImpl(this);
        }
        return _seriesDao;
      }
    }
  }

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

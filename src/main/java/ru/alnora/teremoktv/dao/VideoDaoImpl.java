/*
 * Room implementation of VideoDao over the videos table. Insert and delete each run one statement
 * inside their own transaction, binding VideoDataModel fields to numbered placeholders, with null
 * fields bound as SQL NULL. getAllVideos returns a Single that runs the SELECT when subscribed and
 * builds a fresh list of models from the cursor.
 */
package ru.alnora.teremoktv.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

import ru.alnora.teremoktv.data.VideoDataModel;

public final class VideoDaoImpl implements VideoDao {
  private final RoomDatabase __db;

  /**
   * Both adapters are built once in the constructor and shared by all insert and delete calls.
   */
  private final EntityInsertionAdapter<VideoDataModel> __insertionAdapterOfVideoDataModel;

  private final EntityDeletionOrUpdateAdapter<VideoDataModel> __deletionAdapterOfVideoDataModel;

  public VideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoDataModel = new EntityInsertionAdapter<VideoDataModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row with the same videoId instead of failing; e.g. saving
        // video 7 twice leaves one row holding the later fields.
        return "INSERT OR REPLACE INTO `videos` (`videoId`,`videoName`,`videoImageUrl`,`videoDescription`,`downloadLink`,`requestId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDataModel value) {
        // Placeholder indexes are 1-based in the query's column order, and a null field binds NULL
        // rather than calling intValue on null.
        if (value.getVideoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVideoId().intValue());
        }
        if (value.getVideoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoName());
        }
        if (value.getVideoImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoImageUrl());
        }
        if (value.getVideoDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoDescription());
        }
        if (value.getDownloadLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadLink());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRequestId().intValue());
        }
      }
    };
    this.__deletionAdapterOfVideoDataModel = new EntityDeletionOrUpdateAdapter<VideoDataModel>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only, so the model's other fields are ignored; a null id binds
        // NULL, which matches no row because = NULL is never true in SQL.
        return "DELETE FROM `videos` WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDataModel value) {
        if (value.getVideoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getVideoId().intValue());
        }
      }
    };
  }

  @Override
  public Single<List<VideoDataModel>> getAllVideos() {
    final String _sql = "SELECT * FROM videos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VideoDataModel>>() {
      @Override
      public List<VideoDataModel> call() {
        // Runs each time the Single is subscribed, so each subscriber gets its own new list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfVideoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoImageUrl");
          final int _cursorIndexOfVideoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDescription");
          final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLink");
          final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<VideoDataModel> _result = new ArrayList<VideoDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoDataModel _item;
            _item = new VideoDataModel();
            final Integer _tmpVideoId;
            // Nullable integers are checked with isNull first because getInt has no null result;
            // string columns come back as null directly.
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
            }
            _item.setVideoId(_tmpVideoId);
            _item.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
            _item.setVideoImageUrl(_cursor.getString(_cursorIndexOfVideoImageUrl));
            _item.setVideoDescription(_cursor.getString(_cursorIndexOfVideoDescription));
            _item.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
            final Integer _tmpRequestId;
            if (_cursor.isNull(_cursorIndexOfRequestId)) {
              _tmpRequestId = null;
            } else {
              _tmpRequestId = _cursor.getInt(_cursorIndexOfRequestId);
            }
            _item.setRequestId(_tmpRequestId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a mapping step throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(VideoDataModel video) {
    // Refuses to run inside a suspending transaction, then writes in its own transaction, which
    // endTransaction rolls back unless setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoDataModel.insert(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VideoDataModel video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id and runs the DELETE inside the same transaction pattern as
      // insert.
      __deletionAdapterOfVideoDataModel.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

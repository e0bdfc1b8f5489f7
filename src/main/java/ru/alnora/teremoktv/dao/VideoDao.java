/*
 * Room access to saved videos: read all rows as a Single, insert one, delete one.
 */
package ru.alnora.teremoktv.dao;

import io.reactivex.Single;

import java.util.List;

import ru.alnora.teremoktv.data.VideoDataModel;

public interface VideoDao {
  Single<List<VideoDataModel>> getAllVideos();

  void insert(VideoDataModel video);

  void delete(VideoDataModel video);
}

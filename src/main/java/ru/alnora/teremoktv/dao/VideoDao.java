package ru.alnora.teremoktv.dao;

import java.util.List;

import ru.alnora.teremoktv.data.VideoDataModel;

/**
 * Access to the saved videos in the videos table.
 */
public interface VideoDao {
  /**
   * Reads every saved video. The query does not fix any order.
   */
  c.b.n<List<VideoDataModel>> getAllVideos();

  void insert(VideoDataModel video);

  void delete(VideoDataModel video);
}

/*
 * Retrofit endpoints for reading content: the main screen, a section, video lists, one video item,
 * search and the catalog. Each is a POST relative to the client's base URL and returns an RxJava
 * Single of the parsed model.
 */
package ru.alnora.teremoktv.common.content;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.alnora.teremoktv.data.content.ContentMainDataModel;
import ru.alnora.teremoktv.data.content.ContentSearchData;
import ru.alnora.teremoktv.data.content.ContentSearchDataModel;
import ru.alnora.teremoktv.data.content.ContentSectionData;
import ru.alnora.teremoktv.data.content.ContentSectionDataModel;
import ru.alnora.teremoktv.data.content.ContentVideoItemData;
import ru.alnora.teremoktv.data.content.ContentVideoItemDataModel;
import ru.alnora.teremoktv.data.content.ContentVideosData;
import ru.alnora.teremoktv.data.content.ContentVideosDataModel;

public interface ContentService {
  @POST("module/v1.0/content/main")
  Single<ContentMainDataModel> mainContent();

  @POST("module/v1.0/content/razd")
  Single<ContentSectionDataModel> sectionContent(@Body ContentSectionData request);

  @POST("module/v1.0/content/videos")
  Single<ContentVideosDataModel> videos(@Body ContentVideosData request);

  @POST("module/v1.0/content/videoItem")
  Single<ContentVideoItemDataModel> videoItem(@Body ContentVideoItemData request);

  @POST("module/v1.0/content/search")
  Single<ContentSearchDataModel> search(@Body ContentSearchData request);

  /**
   * Takes the same request type as search but returns the section model, so catalog results parse
   * like a section.
   */
  @POST("module/v1.0/content/catalog")
  Single<ContentSectionDataModel> catalog(@Body ContentSearchData request);
}

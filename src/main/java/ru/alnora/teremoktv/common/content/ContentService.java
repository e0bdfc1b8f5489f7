package ru.alnora.teremoktv.common.content;

import c.b.n;

import g.c.o;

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
  /**
   * The only call here with no argument.
   */
  @o(a = "module/v1.0/content/main")
  n<ContentMainDataModel> mainContent();

  @o(a = "module/v1.0/content/razd")
  n<ContentSectionDataModel> sectionContent(@g.c.a_2 ContentSectionData request);

  @o(a = "module/v1.0/content/videos")
  n<ContentVideosDataModel> videos(@g.c.a_2 ContentVideosData request);

  @o(a = "module/v1.0/content/videoItem")
  n<ContentVideoItemDataModel> videoItem(@g.c.a_2 ContentVideoItemData request);

  @o(a = "module/v1.0/content/search")
  n<ContentSearchDataModel> search(@g.c.a_2 ContentSearchData request);

  /**
   * Takes the same argument type as search but returns the same model as sectionContent. Its
   * result can therefore be handled like a section's.
   */
  @o(a = "module/v1.0/content/catalog")
  n<ContentSectionDataModel> catalog(@g.c.a_2 ContentSearchData request);
}

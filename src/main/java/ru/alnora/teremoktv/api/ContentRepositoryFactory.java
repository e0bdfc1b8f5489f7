package ru.alnora.teremoktv.api;

/**
 * A raw Factory whose get() returns ContentRepository. Parameters run api, schedulers, sectionDao,
 * seriesDao, videoDao, unlike the order the fields are declared in. newInstance passes them to
 * ContentRepository in that same order. The three DAO types differ, so swapping them does not
 * compile. Every provider is read on each get(), so each call builds a new repository.
 */
public final class ContentRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ru.alnora.teremoktv.common.content.ContentService> apiProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.dao.SectionDao> sectionDaoProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.dao.SeriesDao> seriesDaoProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.dao.VideoDao> videoDaoProvider;


    public ContentRepositoryFactory(javax.inject.Provider<ru.alnora.teremoktv.common.content.ContentService> apiProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.SectionDao> sectionDaoProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.SeriesDao> seriesDaoProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.VideoDao> videoDaoProvider) {
        this.apiProvider = apiProvider;
        this.schedulersProvider = schedulersProvider;
        this.sectionDaoProvider = sectionDaoProvider;
        this.seriesDaoProvider = seriesDaoProvider;
        this.videoDaoProvider = videoDaoProvider;
    }

    public static ContentRepository newInstance(ru.alnora.teremoktv.common.content.ContentService apiService, ru.alnora.teremoktv.schedulers.Schedulers schedulers, ru.alnora.teremoktv.dao.SectionDao sectionDao, ru.alnora.teremoktv.dao.SeriesDao seriesDao, ru.alnora.teremoktv.dao.VideoDao videoDao) {
        return new ContentRepository(apiService, schedulers, sectionDao, seriesDao, videoDao);
    }

    public static ContentRepositoryFactory create(javax.inject.Provider<ru.alnora.teremoktv.common.content.ContentService> apiProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.SectionDao> sectionDaoProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.SeriesDao> seriesDaoProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.VideoDao> videoDaoProvider) {
        return new ContentRepositoryFactory(apiProvider, schedulersProvider, sectionDaoProvider, seriesDaoProvider, videoDaoProvider);
    }

    @Override
    public ContentRepository get() {
        return newInstance(this.apiProvider.get(), this.schedulersProvider.get(), this.sectionDaoProvider.get(), this.seriesDaoProvider.get(), this.videoDaoProvider.get());
    }
}

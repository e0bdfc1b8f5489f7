package ru.alnora.teremoktv.api;

/**
 * A raw Factory whose get() returns ContentRepository. Parameters run api, schedulers, cacheDao,
 * userDao, videoDao, unlike the order the fields are declared in. newInstance passes them to
 * ContentRepository in that same order. The three DAO types differ, so swapping them does not
 * compile. Every provider is read on each get(), so each call builds a new repository.
 */
public final class RepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ru.alnora.teremoktv.common.content.ContentService> apiProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.dao.SectionDao> cacheDaoProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.dao.SeriesDao> userDaoProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.dao.VideoDao> videoDaoProvider;


    public RepositoryFactory(javax.inject.Provider<ru.alnora.teremoktv.common.content.ContentService> apiProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.SectionDao> cacheDaoProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.SeriesDao> userDaoProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.VideoDao> videoDaoProvider) {
        this.apiProvider = apiProvider;
        this.schedulersProvider = schedulersProvider;
        this.cacheDaoProvider = cacheDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.videoDaoProvider = videoDaoProvider;
    }

    public static ContentRepository newInstance(ru.alnora.teremoktv.common.content.ContentService apiService, ru.alnora.teremoktv.schedulers.Schedulers schedulers, ru.alnora.teremoktv.dao.SectionDao cacheDao, ru.alnora.teremoktv.dao.SeriesDao userDao, ru.alnora.teremoktv.dao.VideoDao videoDao) {
        return new ContentRepository(apiService, schedulers, cacheDao, userDao, videoDao);
    }

    public static RepositoryFactory create(javax.inject.Provider<ru.alnora.teremoktv.common.content.ContentService> apiProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.SectionDao> cacheDaoProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.SeriesDao> userDaoProvider, javax.inject.Provider<ru.alnora.teremoktv.dao.VideoDao> videoDaoProvider) {
        return new RepositoryFactory(apiProvider, schedulersProvider, cacheDaoProvider, userDaoProvider, videoDaoProvider);
    }

    @Override
    public ContentRepository get() {
        return newInstance(this.apiProvider.get(), this.schedulersProvider.get(), this.cacheDaoProvider.get(), this.userDaoProvider.get(), this.videoDaoProvider.get());
    }
}

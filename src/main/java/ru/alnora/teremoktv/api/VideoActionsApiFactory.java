/*
 * Dagger factory for VideoActionsApi that resolves the action service and scheduler providers on
 * every get and passes them to newInstance, so each call yields a new instance.
 */
package ru.alnora.teremoktv.api;

public final class VideoActionsApiFactory implements dagger.internal.Factory<VideoActionsApi> {
    private final javax.inject.Provider<ru.alnora.teremoktv.common.actions.ActionService> apiProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider;


    public VideoActionsApiFactory(javax.inject.Provider<ru.alnora.teremoktv.common.actions.ActionService> apiProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider) {
        this.apiProvider = apiProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Also usable directly; the constructor null-checks both arguments.
     */
    public static VideoActionsApi newInstance(ru.alnora.teremoktv.common.actions.ActionService apiService, ru.alnora.teremoktv.schedulers.Schedulers schedulers) {
        return new VideoActionsApi(apiService, schedulers);
    }

    public static VideoActionsApiFactory create(javax.inject.Provider<ru.alnora.teremoktv.common.actions.ActionService> apiProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider) {
        return new VideoActionsApiFactory(apiProvider, schedulersProvider);
    }

    @Override
    public VideoActionsApi get() {
        // The action service provider is read before the scheduler provider; a provider that
        // throws ends the call.
        return newInstance(this.apiProvider.get(), this.schedulersProvider.get());
    }
}

package ru.alnora.teremoktv.di.module;

import retrofit2.Retrofit;

import ru.alnora.teremoktv.common.actions.ActionsApiService;
import ru.alnora.teremoktv.common.content.ContentApiService;
import ru.alnora.teremoktv.common.purchase.PurchaseApiService;
import ru.alnora.teremoktv.common.user.profile.UserProfileApiService;
import ru.alnora.teremoktv.common.user.registration.UserRegistrationApiService;

/**
 * Модуль, создающий API-сервисы через Retrofit.
 */
public final class ApiServiceModule {

    /**
     * @param retrofit Instance of Retrofit
     * @return Api for content methods
     */
    public final ContentApiService provideContentApiService(Retrofit retrofit) {
        // Retrofit builds a proxy for the interface, so every service here shares the base URL,
        // client and converters of the given Retrofit. The class passed must be an interface, or
        // create throws.
        return retrofit.create(ContentApiService.class);
    }

    public final UserRegistrationApiService provideUserRegistrationApiService(Retrofit retrofit) {
        return retrofit.create(UserRegistrationApiService.class);
    }

    public final UserProfileApiService provideUserProfileApiService(Retrofit retrofit) {
        return retrofit.create(UserProfileApiService.class);
    }

    public final ActionsApiService provideActionsApiService(Retrofit retrofit) {
        return retrofit.create(ActionsApiService.class);
    }

    public final PurchaseApiService providePurchaseApiService(Retrofit retrofit) {
        return retrofit.create(PurchaseApiService.class);
    }


}

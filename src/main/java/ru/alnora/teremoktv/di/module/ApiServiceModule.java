/*
 * Turns one Retrofit instance into five API implementations, one per provide method, each by
 * calling retrofit.create on an interface class. The module holds no fields, so each call builds a
 * new proxy whose base URL, converters and call adapters come from the Retrofit passed in.
 */
package ru.alnora.teremoktv.di.module;

import retrofit2.Retrofit;

import ru.alnora.teremoktv.common.actions.ActionService;
import ru.alnora.teremoktv.common.content.ContentService;
import ru.alnora.teremoktv.network.purchase.PurchaseApi;
import ru.alnora.teremoktv.profile.ProfileApi;
import ru.alnora.teremoktv.registration.RegistrationApi;

/**
 * Модуль, создающий API-сервисы через Retrofit.
 */
public final class ApiServiceModule {

    /**
     * @param retrofit Instance of Retrofit
     * @return Api for content methods
     */
    public final ContentService provideContentApiService(Retrofit retrofit) {
        // Retrofit.create checks that the class is an interface and returns a proxy that maps each
        // annotated method to an HTTP call.
        return retrofit.create(ContentService.class);
    }

    public final RegistrationApi provideUserRegistrationApiService(Retrofit retrofit) {
        return retrofit.create(RegistrationApi.class);
    }

    public final ProfileApi provideUserProfileApiService(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    public final ActionService provideActionsApiService(Retrofit retrofit) {
        return retrofit.create(ActionService.class);
    }

    public final PurchaseApi providePurchaseApiService(Retrofit retrofit) {
        return retrofit.create(PurchaseApi.class);
    }


}

/*
 * Supplies app-wide basics from the application object: its context, a named preferences file, the
 * shared schedulers, and an AuthStorage backed by those preferences.
 */
package ru.alnora.teremoktv.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import ru.alnora.teremoktv.TeremokApplication;
import ru.alnora.teremoktv.schedulers.AppSchedulers;
import ru.alnora.teremoktv.schedulers.Schedulers;
import ru.alnora.teremoktv.auth.AuthStorage;
import ru.alnora.teremoktv.auth.SharedPrefsAuthStorage;

/**
 * Модуль предоставляет основные зависимости приложения, которые нужны на уровне всего приложения.
 */

public final class AppModule {

    public final Context provideContext(TeremokApplication application) {
        // The application context outlives any single screen, so holding it does not keep an
        // activity alive.
        return application.getApplicationContext();
    }


    public final SharedPreferences provideSharedPreferences(Context context) {
        // Mode 0 equals Context.MODE_PRIVATE, so only this app can read the file.
        return context.getSharedPreferences("teremok_storage", 0);
    }

    public final Schedulers provideSchedulers() {
        return AppSchedulers.INSTANCE;
    }

    public final AuthStorage provideKeyValueStorage(SharedPreferences preferences) {
        return new SharedPrefsAuthStorage(preferences);
    }


}

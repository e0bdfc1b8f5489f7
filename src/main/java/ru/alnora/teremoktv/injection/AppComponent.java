/*
 * Declares the app-wide injector for TeremokApplication and a builder that takes the application
 * before build.
 */
package ru.alnora.teremoktv.injection;

import dagger.android.AndroidInjector;

import ru.alnora.teremoktv.TeremokApplication;

public interface AppComponent extends AndroidInjector<TeremokApplication> {
    interface Builder {
        Builder setApplication(TeremokApplication application);

        AppComponent build();
    }
}

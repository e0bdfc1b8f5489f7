/*
 * Declares the MainActivity injector as a nested interface extending AndroidInjector, whose nested
 * Builder is an AndroidInjector.Factory for MainActivity.
 */
package ru.alnora.teremoktv.di.activity;

import dagger.android.AndroidInjector;

import ru.alnora.teremoktv.activities.MainActivity;

/**
 * Модуль с объявлением инъектора для MainActivity.
 */
public abstract class ActivityInjectorsModule {

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        interface Builder extends AndroidInjector.Factory<MainActivity> {
        }
    }
}

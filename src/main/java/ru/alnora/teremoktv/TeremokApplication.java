/*
 * Builds the Dagger application component lazily and hands it to DaggerApplication as the
 * injector, then sets up crash reporting, Hawk storage and Timber logging at startup. The
 * component is created by the inner ComponentProvider on first access and reused after that.
 */
package ru.alnora.teremoktv;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;


import io.fabric.sdk.android.Fabric;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import ru.alnora.teremoktv.injection.AppComponent;
import ru.alnora.teremoktv.injection.AppComponentImpl;

public final class TeremokApplication extends DaggerApplication {

    public static final Companion companion = new Companion(null);

    /**
     * Kotlin's lazy calls ComponentProvider only on the first getValue() and returns that same
     * component on every later call.
     */
    private final Lazy appComponentLazy = LazyKt.lazy(new ComponentProvider());

    private final AppComponent getAppComponent() {
        return (AppComponent) appComponentLazy.getValue();
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Routes through createComponent() so that an override of it also changes what the
        // injector is.
        return createComponent();
    }

    /**
     * Subclasses may override this to supply another component; applicationInjector() returns whatever it gives.
     */
    protected AppComponent createComponent() {
        return getAppComponent();
    }

    @Override
    public void onCreate() {
        // DaggerApplication.onCreate() is where injection happens, so it runs before the libraries
        // below are set up.
        super.onCreate();
        // Crash reporting
        Fabric.with(this, new com.crashlytics.android.Crashlytics());

        com.orhanobut.hawk.Hawk.init(this).build();
        // The debug log tree is planted unconditionally, in every build type.
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());

    }

    /**
     * Kotlin Function0 whose invoke() builds the component that the lazy holder caches.
     */
    private final class ComponentProvider extends Lambda implements Function0 {

        ComponentProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return buildComponent();
        }

        public final AppComponent buildComponent() {
            // Passes the enclosing application instance into the component builder.
            return AppComponentImpl.builder().setApplication(TeremokApplication.this).build();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

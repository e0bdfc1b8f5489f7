package ru.alnora.teremoktv;

import a.a.c_2;

import android.content.Context;

import c.a.a.a.i;

import d.f.b.g_2;
import d.f.b.k;
import d.f_2;

import ru.alnora.teremoktv.injection.AppComponent;
import ru.alnora.teremoktv.injection.AppComponentImpl;

public final class TeremokApplication extends c_2 {

    public static final Companion companion = new Companion(null);

    /**
     * Built by ComponentProvider, which injects this application; every component read goes
     * through this field.
     */
    private final d.e_2 appComponentLazy = f_2.a((d.f.a.a_2) new ComponentProvider());

    private final AppComponent getAppComponent() {
        return (AppComponent) appComponentLazy.a();
    }

    @Override
    public a.a.b_2 a() {
        return (a.a.b_2) createComponent();
    }

    /**
     * Subclasses may override this to supply another component; a() returns whatever it gives.
     */
    protected AppComponent createComponent() {
        return getAppComponent();
    }

    @Override
    public void onCreate() {
        // Base class setup runs before the initialisation calls below.
        super.onCreate();
        // Crash reporting
        c.a.a.a.c_2.a((Context) this, (i) new com.crashlytics.android.Crashlytics());

        com.c.a.f_2.a((Context) this).g();
        h.a.a_2.a((h.a.a_2.b_2) new h.a.a_2.a_3());

    }

    private final class ComponentProvider extends k implements d.f.a.a_2 {

        ComponentProvider() {
            super(0);
        }

        @Override
        public Object a() {
            return buildComponent();
        }

        public final AppComponent buildComponent() {
            return AppComponentImpl.builder().inject(TeremokApplication.this).build();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its argument; the field above calls it with null.
         */
        public Companion(g_2 marker) {
            this();
        }
    }
}

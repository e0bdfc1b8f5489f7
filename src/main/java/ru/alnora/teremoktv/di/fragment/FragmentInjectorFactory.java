package ru.alnora.teremoktv.di.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;


import java.util.Map;

import javax.inject.Provider;
import timber.log.Timber;

/**
 * A Fragment Factory that is capable of using DI to construct instances of Fragments (based on the
 * given Provider Map your Component specifies) or construct them using the default constructor.
 */

public final class FragmentInjectorFactory extends FragmentFactory {

    /**
     * Keyed by exact fragment class. A class with no entry, including a subclass of a mapped
     * class, is built with its no-argument constructor.
     */
    private final Map<Class<? extends Fragment>, Provider<Fragment>> creators;

    public FragmentInjectorFactory(Map<Class<? extends Fragment>, Provider<Fragment>> creators) {
        super();
        this.creators = creators;
        Timber.d("Creating Fragment injection factory");
    }


    @Override
    public Fragment instantiate(ClassLoader classLoader, String className) {
        Timber.d("Create fragment for class: " + className + ".");
        Class fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className);
        Provider<Fragment> creator = this.creators.get(fragmentClass);
        if (creator != null) {

            try {
                return creator.get();

            } catch (Exception e) {
                // Wrapped as unchecked because instantiate declares no checked exceptions; the
                // provider's original exception is kept as the cause.
                throw new RuntimeException(e);
            }

        } else {
            return this.instantiateDefault(classLoader, className);
        }

    }


    private Fragment instantiateDefault(ClassLoader classLoader, String className) {
        Timber.w("No creator found for class: " + className + ". Using default constructor");
        return super.instantiate(classLoader, className);
    }

}

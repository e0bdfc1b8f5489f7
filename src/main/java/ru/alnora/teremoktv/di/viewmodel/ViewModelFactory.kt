/*
 * Creates ViewModels for a ViewModelProvider by looking up the requested class in an injected map
 * of providers and asking that provider for an instance.
 */
package ru.alnora.teremoktv.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import timber.log.Timber

class ViewModelFactory(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    init {
        Timber.d("Creating ViewModel injection factory")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        Timber.d("Create viewmodel for class: ${modelClass.simpleName}.")
        // The requested class is used as an exact key, so a subclass or supertype of a mapped
        // class finds no provider.
        val creator = creators[modelClass]?.get()
        @Suppress("UNCHECKED_CAST")
        return creator as T
    }
}

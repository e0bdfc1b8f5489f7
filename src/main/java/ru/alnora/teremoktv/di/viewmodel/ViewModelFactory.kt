package ru.alnora.teremoktv.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    init {
        h.a.a_2.a("Creating ViewModel injection factory")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        h.a.a_2.a("Create viewmodel for class: ${modelClass.simpleName}.")
        // Lookup matches only the exact class key. get() is called on every create.
        val creator = creators[modelClass]?.get()
        @Suppress("UNCHECKED_CAST")
        return creator as T
    }
}

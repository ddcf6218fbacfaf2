@file:JvmName("KoinExtensions")

package koin

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import global.KoinHolder
import kotlin.reflect.KClass

/** Stand-in: the DI container's Android calls (inject, viewModel, sharedViewModel), resolving from the started container. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> get(type: KClass<T>): T = KoinHolder.application.a.b.b(type, null, null) as T

inline fun <reified T : Any> ComponentCallbacks.inject(): Lazy<T> = lazy { get(T::class) }

/** A view model kept by this owner (an activity or fragment), made by the container. */
inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> =
    lazy { ViewModelProvider(this as ViewModelStoreOwner, containerFactory(T::class))[T::class.java] }

/** A view model kept by the fragment's activity, so its fragments share it. */
inline fun <reified T : ViewModel> Fragment.sharedViewModel(): Lazy<T> =
    lazy { ViewModelProvider(requireActivity(), containerFactory(T::class))[T::class.java] }

/** Makes each owner's own instance from the container's definition, so clearing one owner's store clears only its own. */
fun containerFactory(type: KClass<out ViewModel>): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>): V {
        val scope = KoinHolder.application.a.b
        // Invokes the definition directly, so a single definition gives each owner a new instance,
        // and a missing definition throws NullPointerException. Koin's factory instead resolves
        // through scope.get.
        return scope.beanRegistry.find(type)!!.definition.invoke(scope, null) as V
    }
}

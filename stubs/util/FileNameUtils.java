package util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import koin.KoinExtensions;
import qualifier.Qualifier;

/** Stand-in: the DI container's {@code LifecycleOwner.getViewModel} under a made-up name; a view model kept by the owner, made by the container (koin.KoinExtensions). */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    @SuppressWarnings("unchecked")
    public static Object getViewModel(LifecycleOwner owner, KClass<? extends ViewModel> type, Qualifier qualifier, Function0<?> parameters) {
        // The qualifier and parameters are ignored here, while the container's getViewModel passes
        // both on to the view model's definition.
        return new ViewModelProvider((ViewModelStoreOwner) owner, KoinExtensions.containerFactory(type))
                .get((Class<ViewModel>) kotlin.jvm.JvmClassMappingKt.getJavaClass(type));
    }
}

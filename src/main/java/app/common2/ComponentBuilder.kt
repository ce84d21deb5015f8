package app.common2

import androidx.lifecycle.SavedStateHandle
import app.di3.AppComponent2
import app.di3.ComponentRegistry
import app.di3.ViewModelComponent2
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * The view-model component's builder that Hilt's view-model factory uses (the activity component builds it as kind 10):
 * it takes the view model's SavedStateHandle and builds a ViewModelComponent2 over the app and retained components.
 */
class ComponentBuilder(
    val component: AppComponent2,
    val kind: Int,
    val registry: ComponentRegistry,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    // No binding of the view-model graph takes the lifecycle.
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    override fun build(): ViewModelComponent =
        ViewModelComponent2(component, registry, checkNotNull(savedStateHandle) { "SavedStateHandle must be set" })
}

package app.viewmodel

import activitylookup.ActivityLookup
import app.di3.AppComponent2
import app.di3.ComponentRegistry
import app.di3.ViewModelComponent2
import com.google.common.collect.ImmutableMap
import holders.ExtrasHolder
import host.HostActivity
import javax.inject.Provider
import retained.RetainedComponentEntryPoint
import retained.RetainedComponentViewModel

// session 7: ViewModelFactory's kind 1 (the view model that keeps the activity-retained component; its source is
// a HostActivity): no file constructs ViewModelFactory(1, ...) - the served Hilt's activity-retained component
// manager makes that view model with its own factory and reaches ModuleHolder/ComponentRegistry through the
// builder entry point. The branch of create() is kept here unchanged; it returns to the `when` once a caller
// builds kind 1.
private class ViewModelFactoryPendingKinds(val source: Any) {
    @Suppress("UNCHECKED_CAST")
    fun <T> create(kind: Int, extras: androidx.lifecycle.viewmodel.CreationExtras): T {
        return when (kind) {
            1 -> {
                // View model that keeps the activity-retained component
                val extrasHolder = ExtrasHolder(12, false)
                // The holder keeps these extras for the retained view model.
                extrasHolder.extras = extras
                // source must be a HostActivity whose entry point is also an AppComponent2, or the
                // casts throw.
                val appComponent = (ActivityLookup.get(source as HostActivity, RetainedComponentEntryPoint::class.java)
                    as RetainedComponentEntryPoint as AppComponent2).appComponent
                // A new registry wraps the app component for each retained view model created.
                val registry = ComponentRegistry(appComponent)
                RetainedComponentViewModel(registry, extrasHolder) as T
            }
            else -> throw IllegalStateException()
        }
    }
}


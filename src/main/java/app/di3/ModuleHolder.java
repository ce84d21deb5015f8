/*
 * Gives Hilt a builder whose build call produces a new ComponentRegistry over the stored app
 * component every time.
 */
package app.di3;

import component.EventListener;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component (ComponentRegistry) for Hilt's activity managers; stores
 * only the app component.
 */
public final class ModuleHolder implements EventListener, ActivityRetainedComponentBuilder {
    public final AppComponent2 component;

    public ModuleHolder(AppComponent2 component) {
        this.component = component;
    }

    /**
     * The holder is ignored and the same builder is returned, so build does not depend on this
     * call having happened.
     */
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ComponentRegistry(component);
    }
}

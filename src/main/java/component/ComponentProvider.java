package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Callers cast the returned object to the component type they expect. Hilt's component managers
 * read it as generatedComponent().
 */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
    Object createComponent();

    @Override
    default Object generatedComponent() {
        return createComponent();
    }
}

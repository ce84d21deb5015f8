package component;

/**
 * Callers cast the returned object to the component type they expect.
 */
public interface ComponentProvider {
    Object createComponent();
}

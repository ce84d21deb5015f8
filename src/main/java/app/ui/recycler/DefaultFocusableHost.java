package app.ui.recycler;

/**
 * Shared default FocusHost instance.
 */
public final class DefaultFocusableHost implements FocusHost {

    /**
     * One shared instance; the class holds no state, so copies are not needed.
     */
    public static final DefaultFocusableHost DEFAULT = new DefaultFocusableHost();
}

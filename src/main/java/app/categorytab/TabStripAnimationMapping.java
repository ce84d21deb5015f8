/*
 * Builds, at class load, an array indexed by TabStripAnimation ordinal that gives PUSH_OUT case 1
 * and PUSH_IN case 2; any other constant keeps 0.
 */
package app.categorytab;

import de.fenrorel.lounge.solnomex.ui.model.TabStripAnimation;

// Maps each tab strip animation to its switch case index
public abstract class TabStripAnimationMapping {
    public static final int[] $SwitchMap$de$zalando$lounge$solnomex$ui$model$TabStripAnimation;

    static {
        int[] mapping = new int[TabStripAnimation.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught here so only
        // that slot stays 0.
        try {
            mapping[TabStripAnimation.PUSH_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TabStripAnimation.PUSH_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$solnomex$ui$model$TabStripAnimation = mapping;
    }
}

/*
 * Builds, once at class load, an array indexed by LoungeAppBarLayout.State ordinal that gives
 * COLLAPSED, EXPANDED, FULL_EXPANDED and IDLE the case numbers 1 to 4; any slot left unset stays
 * 0.
 */
package app.categorytab;

import de.fenrorel.lounge.collapsingtopbar.LoungeAppBarLayout;

// Maps each app bar state to its switch case index
public abstract class AppBarStateMapping {
    public static final int[] $SwitchMap$de$zalando$lounge$collapsingtopbar$LoungeAppBarLayout$State;

    static {
        // Sized from values() so every ordinal present at run time is a valid index.
        int[] mapping = new int[LoungeAppBarLayout.State.values().length];
        // Each store has its own try, so a constant missing at run time leaves only its slot at 0
        // and does not fail the class initialiser.
        try {
            mapping[LoungeAppBarLayout.State.COLLAPSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoungeAppBarLayout.State.EXPANDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoungeAppBarLayout.State.FULL_EXPANDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoungeAppBarLayout.State.IDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$collapsingtopbar$LoungeAppBarLayout$State = mapping;
    }
}

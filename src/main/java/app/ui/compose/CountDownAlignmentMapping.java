/*
 * Builds a table from CountDownAlignment ordinals to small labels for switching: Start maps to 1,
 * End maps to 2, and every other constant keeps 0.
 */
package app.ui.compose;

import de.fenrorel.lounge.compose.lux.CountDownAlignment;

public abstract class CountDownAlignmentMapping {
    public static final int[] $SwitchMap$de$zalando$lounge$compose$lux$CountDownAlignment;

    static {
        int[] mapping = new int[CountDownAlignment.values().length];
        // Each assignment sits in its own try, so if a constant is absent the NoSuchFieldError is
        // swallowed, that slot stays 0 and the other still fills.
        try {
            mapping[CountDownAlignment.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CountDownAlignment.End.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$compose$lux$CountDownAlignment = mapping;
    }
}

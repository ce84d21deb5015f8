/*
 * Builds a lookup table once, at class load, that maps Source ordinals to the case numbers 1 to 5,
 * so that code can switch over Source values.
 */
package app.deeplink;

import de.fenrorel.lounge.links.Source;

public abstract class SourceMapping {
    public static final int[] $SwitchMap$de$zalando$lounge$links$Source;

    // Maps each Source ordinal to its switch case index.
    static {
        // Sized to the current number of Source constants. Any ordinal not assigned below keeps
        // the value 0.
        int[] ordinals = new int[Source.values().length];
        // Each entry is guarded on its own. If a Source constant is missing at run time, its
        // NoSuchFieldError is swallowed, only that entry stays 0, and the remaining entries are
        // still filled.
        try {
            ordinals[Source.External.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Source.PushNotification.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Source.Widget.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Source.LocalNotification.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Source.Internal.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$links$Source = ordinals;
    }
}

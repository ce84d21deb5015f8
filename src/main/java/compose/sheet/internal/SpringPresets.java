/*
 * Builds three shared c_2 presets, fast, medium and slow, from ComposableSingletons fields when
 * the class loads.
 */
package compose.sheet.internal;

import o0.c_2;

public abstract class SpringPresets {

    static {
        // The instance built here is not kept in any field.
        new c_2(false, 1519764251, ComposableSingletons.unusedPreset);
    }

    public static final c_2 FAST_SPEC = new c_2(false, 836907051, ComposableSingletons.fastPreset);

    public static final c_2 MEDIUM_SPEC = new c_2(false, -297736342, ComposableSingletons.mediumPreset);

    public static final c_2 SLOW_SPEC = new c_2(false, 1545895435, ComposableSingletons.slowPreset);
}

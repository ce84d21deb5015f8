/*
 * Holds one shared c_2 instance built once from ComposableSingletons.defaultSpec.
 */
package compose.sheet.internal;

import o0.c_2;

public abstract class SpringDefaults {

    public static final c_2 DEFAULT_SPEC = new c_2(false, -91331245, ComposableSingletons.defaultSpec);
}

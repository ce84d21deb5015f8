/*
 * Holds one static constant, built once at class load from RetryButtonContent.INSTANCE.
 */
package app.compose5;

import o0.c_2;

public abstract class ComposeDefaults {

    public static final c_2 DEFAULT_SPEC = new c_2(false, -360919199, RetryButtonContent.INSTANCE);
}

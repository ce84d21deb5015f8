/*
 * Holds the shared default key that LongValueSupplier reads as its last color fallback.
 */
package compose.sheet.internal;

import androidx.compose.runtime.B_2;

public abstract class ProgressSpecs {

    public static final B_2 DEFAULT_SPEC = new B_2(DefaultFactories.progressSpec);
}

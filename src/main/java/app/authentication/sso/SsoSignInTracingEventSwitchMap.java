/*
 * Maps each SsoSignInTracingEvent ordinal to a case number, SUCCESS 1 and CANCEL 2; other
 * constants keep 0, and each slot is filled in its own try so a missing constant does not fail
 * initialization.
 */
package app.authentication.sso;

import de.fenrorel.lounge.authentication.ui.sso.SsoSignInTracingEvent;

public abstract class SsoSignInTracingEventSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$authentication$ui$sso$SsoSignInTracingEvent;

    static {
        int[] iArr = new int[SsoSignInTracingEvent.values().length];
        try {
            iArr[SsoSignInTracingEvent.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SsoSignInTracingEvent.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$de$zalando$lounge$authentication$ui$sso$SsoSignInTracingEvent = iArr;
    }
}

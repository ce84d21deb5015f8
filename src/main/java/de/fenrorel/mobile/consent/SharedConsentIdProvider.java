/*
 * Supplies a consent ID string to coroutine-based callers.
 */
package de.fenrorel.mobile.consent;

import kotlin.coroutines.Continuation;

public interface SharedConsentIdProvider {
    /**
     * Returns the ID directly, or COROUTINE_SUSPENDED and resumes the continuation later.
     */
    Object getConsentId(Continuation<? super String> continuation);
}

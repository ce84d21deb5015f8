/*
 * Suspending reads, for one language, of the consent settings object and of the list of consent
 * templates.
 */
package de.fenrorel.mobile.consent;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface UsercentricsReader {
    Object readSettings(String lang, Continuation<? super UsercentricsSettings> continuation);

    Object readTemplates(String lang, Continuation<? super List<UsercentricsTemplate>> continuation);
}

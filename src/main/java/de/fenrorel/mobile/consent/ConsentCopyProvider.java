/*
 * Supplies settings and templates as JSON strings for a given language code.
 */
package de.fenrorel.mobile.consent;

public interface ConsentCopyProvider {

    String settingsJsonString(String languageCode);

    String templatesJsonString(String languageCode);
}

/*
 * Consent event carrying a category id; a plain class, so events compare by identity.
 */
package app.consent

class CategorySelectedEvent(val categoryId: String) : ConsentEvent()

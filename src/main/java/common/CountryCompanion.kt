package common

/**
 * Companion of de.fenrorel.lounge.appdomain.model.Country; no caller uses a member of it.
 */
class CountryCompanion

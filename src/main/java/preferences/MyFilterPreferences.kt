package preferences

/**
 * Where the saved-filter flag lives: MyFilterRepository writes "pref_is_myfilter_saved" through [store],
 * MyFilterPreferenceReset removes the same key from the same storage on logout.
 */
class MyFilterPreferences(val store: PreferencesStorage)

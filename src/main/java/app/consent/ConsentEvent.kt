package app.consent

/**
 * A user action on the consent screens, handed to the consent view model.
 */
abstract class ConsentEvent {
    /** The banner (layer 1) was shown. */
    object Layer1Shown : ConsentEvent()

    /** The preferences screen (layer 2) was shown. */
    object Layer2Shown : ConsentEvent()

    /** The user left the preferences screen (layer 2) by going back. */
    object Layer2Back : ConsentEvent()

    /** The user left a category's service list (layer 3) by going back. */
    object Layer3Back : ConsentEvent()

    /** The user rejected all services. */
    object Rejected : ConsentEvent()

    /** The user saved the chosen categories. */
    object SaveSettings : ConsentEvent()

    /** A sync with the consent service started (SyncWorker). */
    object SyncStarted : ConsentEvent()
}

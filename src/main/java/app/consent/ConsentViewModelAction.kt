package app.consent

/** The consent screens' actions as the consent view model and its tracker name them. */
typealias ConsentViewModelAction = ConsentEvent

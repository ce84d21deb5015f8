package app.consent

/**
 * The user rejected all services from the banner: the consent event that the tracker names Rejected.
 */
typealias RejectedAction = ConsentEvent.Rejected

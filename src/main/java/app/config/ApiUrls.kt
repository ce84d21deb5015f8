/*
 * Holds one endpoint URL string per backend service, grouped so configuration code can pass them
 * as a single immutable value; data class equality compares every URL.
 */
package app.config

data class ApiUrls(
    val auth: String,
    val catalog: String,
    val checkout: String,
    val customer: String,
    val order: String,
    val recommendation: String,
    val sizing: String,
    val tokenManager: String,
    val cart: String,
    val solnoMex: String,
    val personalDetails: String,
    val returns: String,
    val pseudonymization: String,
    val plusMembership: String,
    val search: String,
    val mobileApi: String,
    val smartSearch: String,
    val notificationSubscriptions: String,
    val loyalty: String,
)

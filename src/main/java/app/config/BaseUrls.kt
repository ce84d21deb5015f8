/*
 * Base URLs: the API URL is required, both HTTPS URLs nullable.
 */
package app.config

data class BaseUrls(
    val loungeApi: String,
    val loungeHttps: String?,
    val zalandoHttps: String?,
)

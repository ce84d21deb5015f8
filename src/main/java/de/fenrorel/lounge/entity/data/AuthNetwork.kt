/*
 * A source-retained annotation, dropped after compilation, whose companion holds the string
 * constants for each sign-in network.
 */
package de.fenrorel.lounge.entity.data

@Retention(AnnotationRetention.SOURCE)
annotation class AuthNetwork {
    companion object {
        const val EMAIL = "email"
        const val FACEBOOK = "facebook"
        const val GOOGLE = "google"
        const val ZALANDO = "zalando"
    }
}

/*
 * Holds one shared function object whose every call returns a new ContactUsConfig built with no
 * arguments.
 */
package de.fenrorel.lounge.featureconfig

internal class ContactUsConfigDefaultFactory : () -> ContactUsConfig {
    override fun invoke(): ContactUsConfig = ContactUsConfig()

    internal companion object {
        val instance: ContactUsConfigDefaultFactory = ContactUsConfigDefaultFactory()
    }
}

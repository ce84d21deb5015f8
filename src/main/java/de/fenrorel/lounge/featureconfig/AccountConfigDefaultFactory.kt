/*
 * Holds one shared function object whose every call returns a new AccountConfig built with no
 * arguments.
 */
package de.fenrorel.lounge.featureconfig

internal class AccountConfigDefaultFactory : () -> AccountConfig {
    override fun invoke(): AccountConfig = AccountConfig()

    internal companion object {
        val instance: AccountConfigDefaultFactory = AccountConfigDefaultFactory()
    }
}

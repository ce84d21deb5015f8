/*
 * Keeps the app domain storage that the sign-on flow reads the sales channel from; the variant
 * number is not stored.
 */
package app.sso3

import app.coroutines3.AppDomainPreferences as AppDomainStorage

class AppDomainHolder(
    appDomainStorage: AppDomainStorage,
    variant: Int,
) {
    val appDomainStorage: AppDomainStorage

    init {
        // Both variants keep the same storage.
        when (variant) {
            1 -> this.appDomainStorage = appDomainStorage
            else -> this.appDomainStorage = appDomainStorage
        }
    }
}

/*
 * Holds one AccountApi reference and has no behaviour of its own.
 */
package app.sso3

import de.fenrorel.lounge.authentication.data.AccountApi

class AccountApiHolder(val api: AccountApi)

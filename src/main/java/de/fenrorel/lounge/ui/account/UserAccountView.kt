/*
 * View contract whose initView the account presenter calls after attaching.
 */
package de.fenrorel.lounge.ui.account

interface UserAccountView {
    fun initView()
}

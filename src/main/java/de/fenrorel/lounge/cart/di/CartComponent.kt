/*
 * Lists the cart screens, fragments and notification service that get their dependencies by member
 * injection. Each inject overload fills one target type's injectable fields, so a target must call
 * its matching overload before it uses those fields.
 */
package de.fenrorel.lounge.cart.di

import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionFragment
import de.fenrorel.lounge.cart.notification.CartNotificationActivity
import de.fenrorel.lounge.cart.notification.CartNotificationService
import de.fenrorel.lounge.cart.ui.AddToCartActivity
import de.fenrorel.lounge.cart.ui.CartActivity
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.cart.ui.cartsuccessdialog.CartSuccessDialogFragment

interface CartComponent {
    fun inject(target: MultipleSizeSelectionFragment)
    fun inject(target: CartNotificationActivity)
    fun inject(target: CartNotificationService)
    fun inject(target: AddToCartActivity)
    fun inject(target: CartActivity)
    fun inject(target: CartFragment)
    fun inject(target: CartSuccessDialogFragment)
}

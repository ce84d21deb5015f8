package de.fenrorel.lounge.cart.ui

import cart.support.AuthToken
import javax.inject.Inject

// A field of AddToCartFragment that nothing reads since its child results go to AddToCartResultListener (session 10,
// cart2; its only reader was the rewritten fit-information listener). cart.support.AuthToken exists nowhere; the line of
// Hilt_AddToCartFragment that set it is parked in Hilt_AddToCartFragmentPending.java. Moved text unchanged, out of the build.
abstract class AddToCartFragmentPending {
    @Inject lateinit var authToken: AuthToken
}

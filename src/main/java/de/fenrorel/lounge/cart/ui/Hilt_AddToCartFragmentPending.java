package de.fenrorel.lounge.cart.ui;

import auth.AuthToken;

// The line of Hilt_AddToCartFragment.inject() that set AddToCartFragment.authToken, a field nothing reads
// (AddToCartFragmentPending.kt); auth.AuthToken (kind 19) exists nowhere. Moved text unchanged, out of the build.
abstract class Hilt_AddToCartFragmentPending {
    void inject(AddToCartFragment addToCartFragment) {
        // This is a separate AuthToken instance from the one passed to the presenter's
        // constructor.
        addToCartFragment.authToken = new AuthToken(19);
    }
}

/*
 * Validator whose transformer passes every Single through unchanged, never rejecting.
 */
package de.fenrorel.lounge.data

import io.reactivex.SingleTransformer

class AlwaysAcceptingValidator<T> : SingleValidator<T> {

    override fun validate() = SingleTransformer<T, T> { it }
}

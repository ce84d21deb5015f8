/*
 * Validator whose transformer replaces any Single with an InvalidDataException error, ignoring its
 * value.
 */
package de.fenrorel.lounge.data

import io.reactivex.Single
import io.reactivex.SingleTransformer

class AlwaysRejectingValidator<T> : SingleValidator<T> {

    override fun validate() = SingleTransformer<T, T> { Single.error(InvalidDataException()) }
}

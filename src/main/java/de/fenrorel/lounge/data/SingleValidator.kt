/*
 * Contract for validators that pass or fail a Single through a transformer.
 */
package de.fenrorel.lounge.data

import io.reactivex.SingleTransformer

interface SingleValidator<T> {

    fun validate(): SingleTransformer<T, T>
}

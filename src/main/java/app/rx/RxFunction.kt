package app.rx

import io.reactivex.functions.Function

/**
 * The app's Rx mapping step; [kind] picks it: 7 turns a failed stock request into an empty stock
 * list, so the article still converts; the others (the filter request's steps) hand the value to
 * [step] and return what it returns.
 */
@Suppress("UNCHECKED_CAST")
class RxFunction<T : Any, R : Any>(private val kind: Int, private val step: Any? = null) : Function<T, R> {
    override fun apply(value: T): R = when (kind) {
        7 -> emptyList<Any>() as R
        else -> (step as (T) -> R).invoke(value)
    }
}

package welnelin

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * The my-filter loads' RxJava steps over Kotlin functions (MyFilterInteractor,
 * LoadMyFiltersAction): kinds 15, 20, 21 and 22 map a value, 16 consumes one (the error log) and
 * 18 zips two. The delegate must be a function of that arity, or the cast throws.
 */
@Suppress("UNCHECKED_CAST")
class DelegatingCallback(val kind: Int, val delegate: Any) :
    Function<Any, Any?>, Consumer<Any>, BiFunction<Any, Any, Any> {

    override fun apply(t: Any): Any? = (delegate as (Any?) -> Any?).invoke(t)

    override fun accept(t: Any) {
        (delegate as (Any?) -> Any?).invoke(t)
    }

    override fun apply(t1: Any, t2: Any): Any = (delegate as (Any?, Any?) -> Any?).invoke(t1, t2)!!
}

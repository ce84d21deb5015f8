package app.order3

import androidx.fragment.app.FragmentTransaction
import app.feedback3.BannerHelper

/** Shared function object; [kind] selects which lambda body runs. */
class FragmentLambda(val kind: Int) : (Any) -> Any? {
    constructor(kind: Int, capture: Any?) : this(kind)

    /**
     * Kinds 2 and 10 configure the transaction that opens a screen over the current one, so back
     * returns to it (as OrderCancellationClickListener's). Each branch casts value without a check, so a value of the wrong type for its kind throws
     * ClassCastException. A kind outside 0–28 returns Unit.
     */
    override fun invoke(value: Any): Any? = when (kind) {
        2 -> { (value as FragmentTransaction).addToBackStack(null); Unit }
        3 -> Unit
        10 -> { (value as FragmentTransaction).addToBackStack(null); Unit }
        25 -> BannerHelper.mapError(value as Throwable)
        else -> {}
    }
}

package app.order3

import androidx.fragment.app.a_2
import app.feedback3.BannerHelper
import com.google.android.gms.internal.measurement.a2

/** Shared function object; [kind] selects which lambda body runs. */
class FragmentLambda(val kind: Int) : (Any) -> Any? {
    constructor(kind: Int, capture: Any?) : this(kind)

    /**
     * Each branch casts value without a check, so a value of the wrong type for its kind throws
     * ClassCastException. A kind outside 0–28 returns Unit.
     */
    override fun invoke(value: Any): Any? = when (kind) {
        2 -> { a2.N(value as a_2); Unit }
        3 -> Unit
        10 -> { a2.N(value as a_2); Unit }
        25 -> BannerHelper.mapError(value as Throwable)
        else -> {}
    }
}

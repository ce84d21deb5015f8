// Stand-in for androidx.core's argument checks under the name the copied text-view helpers use:
// handed on to the served androidx.core.util.Preconditions.
package checks

import androidx.core.util.Preconditions

object ArgumentChecks {
    @JvmStatic
    fun requireNonNegative(value: Int): Int = Preconditions.checkArgumentNonnegative(value)
}

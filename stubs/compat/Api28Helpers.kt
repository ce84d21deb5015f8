// Stand-in for androidx.core's API-28 text helpers under the name the copied text-view helpers use:
// the platform calls of API 28 that they wrap (callers check the API level).
package compat

import android.icu.text.DecimalFormatSymbols
import android.text.PrecomputedText
import android.widget.TextView

object Api28Helpers {
    @JvmStatic
    fun getTextMetricsParams(view: TextView): PrecomputedText.Params = view.textMetricsParams

    @JvmStatic
    fun getDigitStrings(symbols: DecimalFormatSymbols): Array<String> = symbols.digitStrings

    @JvmStatic
    fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
        view.firstBaselineToTopHeight = height
    }
}

package brandpicker

import androidx.compose.runtime.m_2
import com.google.android.gms.internal.measurement.A1_2
import compose.sheet.internal.V1_2
import kotlinx.collections.immutable.ImmutableList

/** The item onboarding's brand step. */
object BrandSelection {
    /** The step's title and subtitle, where given, over the onboarding's brands, each of which a tap picks. */
    @JvmStatic
    fun brandSelection(
        brands: ImmutableList<*>,
        primaryText: String?,
        secondaryText: String?,
        onBrandSelected: ((Any?) -> Unit)?,
        composer: m_2,
        changed: Int
    ) {
        if (!primaryText.isNullOrEmpty()) V1_2.text(composer, primaryText, null, 0L, null, Int.MAX_VALUE)
        if (!secondaryText.isNullOrEmpty()) V1_2.text(composer, secondaryText, null, 0L, null, Int.MAX_VALUE)
        for (brand in brands) A1_2.f(brand, { onBrandSelected?.invoke(it) }, composer, 0)
    }
}

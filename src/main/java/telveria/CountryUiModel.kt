/*
 * Describes one country row in the selection list: a shop-item entry labelled by the country name.
 * isSelected is a var, so a row's selection can change in place without copying.
 */
package telveria

import app.teltazo.PrinoTraItem2
import de.fenrorel.lounge.settings.ui.model.PrinoTraViewType
import uimodel.IdentifiableUiModel
import java.util.Locale

data class CountryUiModel(
    val appDomainId: Int,
    val countryName: String,
    val countryCode: String,
    val displayLocale: Locale,
    val accessibilityActionLabel: String,
    var isSelected: Boolean,
): PrinoTraItem2(PrinoTraViewType.SHOP_ITEM, countryName), IdentifiableUiModel {

    /**
     * The list id comes straight from the domain id, so appDomainId 42 gives id 42L.
     */
    override val id: Long = appDomainId.toLong()

    /**
     * Derived from the enum ordinal, so reordering PrinoTraViewType changes this value.
     */
    override val type: Int = PrinoTraViewType.SHOP_ITEM.ordinal
}

/*
 * Lists the country dialing codes offered for selection, each tied to three flag drawables for the
 * XS, S and M icon sizes, and implements SelectionItem so the constants can be handed to selection
 * UI. Each constant carries its prefix as a string with the leading plus sign. Callers pick the
 * icon size they need from the matching field. Lists built from entries or values() follow
 * declaration order.
 */
package de.fenrorel.lounge.appdomain.model

import androidx.annotation.DrawableRes

import de.fenrorel.lounge.R
import ui.selection.SelectionItem

enum class PhoneCode(
  val phoneCode: String,
  @DrawableRes val iconXS: Int,
  @DrawableRes val iconS: Int,
  @DrawableRes val iconM: Int
) : SelectionItem {
  /**
   * Germany is declared first, so it has ordinal 0 and heads values(); inserting or reordering
   * constants shifts every later ordinal and the order users see.
   */
  Germany("+49",
    R.drawable.ic_lux_flag_germany_16_xs,
    R.drawable.ic_lux_flag_germany_24_s,
    R.drawable.ic_lux_flag_germany_32_m
  ),
  France("+33",
    R.drawable.ic_lux_flag_france_16_xs,
    R.drawable.ic_lux_flag_france_24_s,
    R.drawable.ic_lux_flag_france_32_m
  ),
  Netherlands("+31",
    R.drawable.ic_lux_flag_thenetherlands_16_xs,
    R.drawable.ic_lux_flag_thenetherlands_24_s,
    R.drawable.ic_lux_flag_thenetherlands_32_m
  ),
  Belgium("+32",
    R.drawable.ic_lux_flag_belgium_16_xs,
    R.drawable.ic_lux_flag_belgium_24_s,
    R.drawable.ic_lux_flag_belgium_32_m
  ),
  Finland("+358",
    R.drawable.ic_lux_flag_finland_16_xs,
    R.drawable.ic_lux_flag_finland_24_s,
    R.drawable.ic_lux_flag_finland_32_m
  ),
  Austria("+43",
    R.drawable.ic_lux_flag_austria_16_xs,
    R.drawable.ic_lux_flag_austria_24_s,
    R.drawable.ic_lux_flag_austria_32_m
  ),
  Switzerland("+41",
    R.drawable.ic_lux_flag_switzerland_16_xs,
    R.drawable.ic_lux_flag_switzerland_24_s,
    R.drawable.ic_lux_flag_switzerland_32_m
  ),
  UK("+44",
    R.drawable.ic_lux_flag_uk_16_xs,
    R.drawable.ic_lux_flag_uk_24_s,
    R.drawable.ic_lux_flag_uk_32_m
  ),
  Italy("+39",
    R.drawable.ic_lux_flag_italy_16_xs,
    R.drawable.ic_lux_flag_italy_24_s,
    R.drawable.ic_lux_flag_italy_32_m
  ),
  Poland("+48",
    R.drawable.ic_lux_flag_poland_16_xs,
    R.drawable.ic_lux_flag_poland_24_s,
    R.drawable.ic_lux_flag_poland_32_m
  ),
  Spain("+34",
    R.drawable.ic_lux_flag_spain_16_xs,
    R.drawable.ic_lux_flag_spain_24_s,
    R.drawable.ic_lux_flag_spain_32_m
  ),
  Denmark("+45",
    R.drawable.ic_lux_flag_denmark_16_xs,
    R.drawable.ic_lux_flag_denmark_24_s,
    R.drawable.ic_lux_flag_denmark_32_m
  ),
  Sweden("+46",
    R.drawable.ic_lux_flag_sweden_16_xs,
    R.drawable.ic_lux_flag_sweden_24_s,
    R.drawable.ic_lux_flag_sweden_32_m
  ),
  CzechRepublic("+420",
    R.drawable.ic_lux_flag_czechrepublic_16_xs,
    R.drawable.ic_lux_flag_czechrepublic_24_s,
    R.drawable.ic_lux_flag_czechrepublic_32_m
  ),
  Norway("+47",
    R.drawable.ic_lux_flag_norway_16_xs,
    R.drawable.ic_lux_flag_norway_24_s,
    R.drawable.ic_lux_flag_norway_32_m
  ),
  Portugal("+351",
    R.drawable.ic_lux_flag_portugal_16_xs,
    R.drawable.ic_lux_flag_portugal_24_s,
    R.drawable.ic_lux_flag_portugal_32_m
  ),
  Romania("+40",
    R.drawable.ic_lux_flag_romania_16_xs,
    R.drawable.ic_lux_flag_romania_24_s,
    R.drawable.ic_lux_flag_romania_32_m
  ),
  Lithuania("+370",
    R.drawable.ic_lux_flag_lithuania_16_xs,
    R.drawable.ic_lux_flag_lithuania_24_s,
    R.drawable.ic_lux_flag_lithuania_32_m
  ),
  Slovakia("+421",
    R.drawable.ic_lux_flag_slovakia_16_xs,
    R.drawable.ic_lux_flag_slovakia_24_s,
    R.drawable.ic_lux_flag_slovakia_32_m
  ),
  /**
   * From Croatia to Luxembourg, one drawable fills all three size slots, so asking for iconXS,
   * iconS or iconM on these constants yields the same resource id.
   */
  Croatia("+385",
    R.drawable.personal_details_edit_fragment_croatia,
    R.drawable.personal_details_edit_fragment_croatia,
    R.drawable.personal_details_edit_fragment_croatia
  ),
  Estonia("+372",
    R.drawable.personal_details_edit_fragment_estonia,
    R.drawable.personal_details_edit_fragment_estonia,
    R.drawable.personal_details_edit_fragment_estonia
  ),
  Hungary("+36",
    R.drawable.personal_details_edit_fragment_hungary,
    R.drawable.personal_details_edit_fragment_hungary,
    R.drawable.personal_details_edit_fragment_hungary
  ),
  Latvia("+371",
    R.drawable.personal_details_edit_fragment_latvia,
    R.drawable.personal_details_edit_fragment_latvia,
    R.drawable.personal_details_edit_fragment_latvia
  ),
  Slovenia("+386",
    R.drawable.personal_details_edit_fragment_slovenia,
    R.drawable.personal_details_edit_fragment_slovenia,
    R.drawable.personal_details_edit_fragment_slovenia
  ),
  /**
   * Luxembourg is the last constant and the enum declares no members of its own, so no semicolon
   * follows the list.
   */
  Luxembourg("+352",
    R.drawable.personal_details_edit_fragment_luxembourg,
    R.drawable.personal_details_edit_fragment_luxembourg,
    R.drawable.personal_details_edit_fragment_luxembourg
  )
}

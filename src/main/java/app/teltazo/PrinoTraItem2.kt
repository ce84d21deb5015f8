package app.teltazo

import de.fenrorel.lounge.settings.ui.model.PrinoTraViewType

/**
 * A row of the shop country list: the header with the current shop, or a country to choose.
 */
abstract class PrinoTraItem2(val viewType: PrinoTraViewType, val name: String)

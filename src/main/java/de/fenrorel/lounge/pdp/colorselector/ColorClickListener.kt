/*
 * Callback that a color picker row uses to report which color was tapped.
 */
package de.fenrorel.lounge.pdp.colorselector

import de.fenrorel.lounge.pdp.ui.model.PdpViewModel

interface ColorClickListener {

    fun onColorClicked(colorViewModel: PdpViewModel)

}

/*
 * Callbacks from the size list: a chosen size, or cancellation.
 */
package de.fenrorel.lounge.pdp.sizeselector

import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel

interface SizeClickListener {
    fun onSizeClicked(simpleViewModel: PdpSimpleViewModel)
    fun onCancelled()
}

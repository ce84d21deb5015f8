/*
 * Screen contract: draw a state, and close with saved and failed flags.
 */
package de.fenrorel.lounge.myfilter.ui

import de.fenrorel.lounge.ui.base.BaseView

interface MyFilterView : BaseView {

    fun onStateChanged(state: MyFilterViewState)

    fun close(saved: Boolean, failed: Boolean)
}

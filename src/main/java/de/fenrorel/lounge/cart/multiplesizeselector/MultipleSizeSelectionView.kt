package de.fenrorel.lounge.cart.multiplesizeselector

import hi.p_2
import rb.m_2

interface MultipleSizeSelectionView : p_2 {
    fun showSizeOptions(sizeOption: m_2)
    fun showProgress()
    fun dismiss()

    fun showMessage(message: String)

    fun showSizeError(message: String)

    /**
     * Undecided is declared first, so it has ordinal 0. Reordering the entries shifts every
     * ordinal.
     */
    enum class SelectionState {
        Undecided,
        KeepOriginalSize,
        AddBothSizes,
        ReplaceOldWithNewSize
    }
}

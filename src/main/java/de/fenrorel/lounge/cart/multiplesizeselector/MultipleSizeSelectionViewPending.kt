package de.fenrorel.lounge.cart.multiplesizeselector

import hi.p_2
import rb.m_2

// Members of MultipleSizeSelectionView that no file calls, and its R8 supertype p_2 (no such class
// in the tree; the presenter holds its view as Any): moved text unchanged out of the build.
interface MultipleSizeSelectionViewPending : p_2 {
    fun showSizeOptions(sizeOption: m_2)
    fun showProgress()
    fun dismiss()

    fun showSizeError(message: String)
}

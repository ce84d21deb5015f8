/*
 * A view that shows text messages, with four size-selection states.
 */
package de.fenrorel.lounge.cart.multiplesizeselector

interface MultipleSizeSelectionView {

    fun showMessage(message: String)

    enum class SelectionState {
        Undecided,
        KeepOriginalSize,
        AddBothSizes,
        ReplaceOldWithNewSize
    }
}

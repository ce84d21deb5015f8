package app.sizeselection

import app.sizeselected.SizeSelectedModel

/** The screen that opened the size picker: told the picked size, or that the picker was closed without one. */
interface SizeSelectedListener {
    fun onAddToCart(model: SizeSelectedModel)

    fun onClose()
}

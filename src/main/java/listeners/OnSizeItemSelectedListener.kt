package listeners

import android.view.KeyEvent

/** Gets the keys pressed on a size cell of a garment's grid (SizeGroupViewHolder), with the cell's position in the grid. */
interface OnSizeItemSelectedListener {
    fun onSizeKey(position: Int, keyCode: Int, event: KeyEvent): Boolean
}

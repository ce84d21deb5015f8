package myfilter2

/** Gets the taps on the size cells of the my-filter page (SizeItemViewHolder). */
interface MyFilterListener {
    fun onSizeValueSelected(value: MyFilterValueUiModel)
}

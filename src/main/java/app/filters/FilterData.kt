package app.filters

/**
 * A filter page that can turn its selection on or off (ColorFilterFragment, whose colour rows are
 * always selectable, does nothing).
 */
interface FilterData {
    fun setupSelection(enabled: Boolean)
}

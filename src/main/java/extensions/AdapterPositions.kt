package extensions

import androidx.recyclerview.widget.ConcatAdapter
import app.multiadapter.InjectorCompanion
import uimodel.IdentifiableUiModel

/**
 * The position in [concatAdapter] of the first item of [adapter] (one of its children) that
 * matches [predicate], or -1 when none does or [adapter] is not a child.
 */
fun findItemPosition(
    concatAdapter: ConcatAdapter,
    adapter: InjectorCompanion,
    predicate: (IdentifiableUiModel) -> Boolean,
): Int {
    val index = adapter.currentList.indexOfFirst(predicate)
    if (index == -1) return -1
    var offset = 0
    for (child in concatAdapter.adapters) {
        if (child === adapter) return offset + index
        offset += child.itemCount
    }
    return -1
}

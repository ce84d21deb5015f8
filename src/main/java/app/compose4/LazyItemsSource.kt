package app.compose4

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * A lazy grid's state as the catalog's grids read it: the served grid state, and its layout info
 * as viewInfo (snapshot state, so a snapshotFlow over it sees every scroll and layout change).
 */
class LazyItemsSource(@JvmField val gridState: LazyGridState) {

    val viewInfo: LazyGridLayoutInfo
        get() = gridState.layoutInfo
}

/** The index of the first item on screen; 0 while nothing is laid out. */
val LazyGridLayoutInfo.firstIndex: Int
    get() = visibleItemsInfo.firstOrNull()?.index ?: 0

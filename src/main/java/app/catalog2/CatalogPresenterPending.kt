package app.catalog2

import filter.ui.model.FilterEntry
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge

// Members of CatalogPresenter that no file reads: filterEntry's type exists nowhere. It returns to
// CatalogPresenter once a caller needs it.
abstract class CatalogPresenterPending {
    var filterEntry: FilterEntry? = null
}

// The end of CatalogPresenter.initWithArgs: it collects lazyFilterState (LazyFactory id 0, a FilterTracker)
// and lazyImageCache (id 1, a CatalogLoadTracer) as flows of FilterState.Ready/ImagePreload. Neither is a
// flow, and those states and the image loader's members exist nowhere. It returns once they do.
fun CatalogPresenter.collectNavigatorStates() {
    launchSafely {
        // Both navigators feed one collector. With collectLatest, a new emission cancels the
        // handling still running for the previous one.
        merge(lazyFilterState, lazyImageCache).collectLatest {
            when (it) {
                is FilterState.Ready -> setFilterStatus(it.state.filterActive, it.state.filterState)
                is FilterState.ImagePreload -> {
                    // Preload settings are applied to the loader before loadImages, so that
                    // call sees them.
                    val imageLoader = lazyImageCache.imageLoader
                    imageLoader.includeMyFilterImage = it.state.includeMyFilterImage
                    imageLoader.ordersStyle = it.state.ordersStyle
                    imageLoader.viewedStyle = it.state.viewedStyle
                    imageLoader.loadImages(it.state.landingImages)
                }
            }
        }
    }
}

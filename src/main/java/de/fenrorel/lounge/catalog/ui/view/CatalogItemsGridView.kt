package de.fenrorel.lounge.catalog.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.catalog2.CatalogUiState
import catalog.ui.CatalogItemsGridContent
import app.compose4.LazyItemsSource
import composition.StandInContent
import catalog.event.AdapterLookup as CatalogUiEvent
import theme.AppTheme

class CatalogItemsGridView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs, 0) {

    /**
     * This is a plain var, not state, so reassigning it does not recompose. Reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var gridState: LazyItemsSource

    /**
     * The content renders this default empty state until a caller assigns one.
     */
    // Internal as its type is; the Java grid content reads it under the plain accessor names.
    @get:JvmName("getUiState") @set:JvmName("setUiState")
    internal var uiState: CatalogUiState by mutableStateOf(CatalogUiState())

    var onEvent: (event: CatalogUiEvent) -> Unit by mutableStateOf<(CatalogUiEvent) -> Unit>({})

    @Composable
    override fun Content() {
        AppTheme(false) {
            // The decompiled grid runs on the composer stand-in, in a composition of its own.
            StandInContent(CatalogItemsGridContent(this, 0))
        }
    }
}

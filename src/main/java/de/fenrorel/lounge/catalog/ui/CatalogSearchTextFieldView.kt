/*
 * Compose-backed view that draws the app's SearchBar in the app theme. The text value and the
 * three callbacks are held in Compose state, so setting value or calling setCallbacks recomposes
 * Content with the new values. Until setCallbacks runs, query changes, submits and focus changes
 * go to no-op lambdas.
 */
package de.fenrorel.lounge.catalog.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.Modifier
import search.ui.SearchBar
import theme.AppTheme

/**
 * View hosting the catalog search text field.
 */
class CatalogSearchTextFieldView(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs, 0) {
    var value: String by mutableStateOf("")

    private var onQueryChange: (String) -> Unit by mutableStateOf<(String) -> Unit>({})

    private var onQuerySubmit: (String) -> Unit by mutableStateOf<(String) -> Unit>({})

    private var onFocusChange: (Boolean) -> Unit by mutableStateOf<(Boolean) -> Unit>({})

    @Composable
    override fun Content() {
        AppTheme(false) {
            SearchBar(
                value = value,
                onQueryChange = onQueryChange,
                onSearchSubmit = onQuerySubmit,
                modifier = Modifier,
                onFocusChanged = onFocusChange,
            )
        }
    }

    /**
     * Replaces all three callbacks at once. A later call overrides every earlier one.
     */
    fun setCallbacks(
        onQueryChange: (String) -> Unit,
        onQuerySubmit: (String) -> Unit,
        onFocusChange: (Boolean) -> Unit,
    ) {
        this.onQueryChange = onQueryChange
        this.onQuerySubmit = onQuerySubmit
        this.onFocusChange = onFocusChange
    }
}

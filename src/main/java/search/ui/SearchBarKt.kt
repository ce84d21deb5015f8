/*
 * Draws the search text field. It chains key, focus and accessibility handling onto the caller's
 * modifier, builds field colors and the text style from the app theme, and passes everything
 * positionally to A1_2.e.
 */
package search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.compose.BorderThickness as BorderWidths
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.google.android.gms.internal.measurement.A1_2

/**
 * Shared field shape; corners are rounded at 24% of the shorter side.
 */
val searchBarShape = RoundedCornerShape(24)

@Suppress("LongMethod")
@Composable
fun SearchBar(
    value: String,
    onQueryChange: (String) -> Unit,
    onSearchSubmit: (String) -> Unit,
    modifier: Modifier,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    onClear: (() -> Unit)? = null,
    enabled: Boolean = true,
    showCancel: Boolean = true,
) {
    val focusManager = LocalFocusManager.current
    val placeholder = stringResource(id = R.string.search)

    // The handlers are chained after the caller's own modifiers, and fillMaxWidth comes last.
    val fieldModifier = modifier
        .onKeyEvent {
            // On Enter, focus is cleared first and then the optional onClear callback runs.
            if (it.key == Key.Enter) {
                focusManager.clearFocus()
                onClear?.invoke()
            }
            // Returning false leaves the key event unconsumed, so it keeps propagating.
            false
        }
        .onFocusChanged {
            // Only the isFocused flag reaches the optional listener; a null listener makes this a
            // no-op.
            onFocusChanged?.invoke(it.isFocused)
        }
        .semantics {
            // The localized search string serves as the field's accessibility label.
            contentDescription = placeholder
        }
        .fillMaxWidth()

    val colors = LocalAppColors.current
    // Leading and trailing icons use textPrimary when the field is enabled and the theme's
    // disabled color when it is not.
    val textFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = LocalAppColors.current.fieldFocusedBackground,
        unfocusedContainerColor = LocalAppColors.current.fieldBackground,
        disabledContainerColor = LocalAppColors.current.disabled,
        focusedIndicatorColor = colors.borderFocused,
        disabledTextColor = colors.textDisabled,
        cursorColor = colors.cursor,
        unfocusedIndicatorColor = colors.border,
        disabledIndicatorColor = colors.borderDisabled,
        focusedLeadingIconColor = colors.textPrimary,
        unfocusedLeadingIconColor = colors.textPrimary,
        disabledLeadingIconColor = colors.disabled,
        focusedTrailingIconColor = colors.textPrimary,
        unfocusedTrailingIconColor = colors.textPrimary,
        disabledTrailingIconColor = colors.disabled,
    )
    val textStyle = LocalAppTypography.current.body.copy(color = LocalAppColors.current.textPrimary)

    // The leading search icon exists only when showCancel is true; otherwise null is passed and no
    // leading icon is drawn.
    val startIcon: (@Composable () -> Unit)? = if (showCancel) {
        {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        }
    } else null

    // The arguments are positional, so reordering them hands values to the wrong parameters of
    // A1_2.e.
    A1_2.e(
        value,
        { onQueryChange.invoke(it) },
        onSearchSubmit,
        fieldModifier,
        enabled,
        startIcon,
        {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        },
        searchBarShape,
        textFieldColors,
        BorderWidths(1f, 1f),
        textStyle
    )
}

/*
 * Builds FlowRow content lambdas for three kinds of chips: text suggestions, colors and materials.
 * Each function captures its list and callback and returns a FlowRowScope lambda that emits one
 * element per item, in list order, so an empty list emits nothing. Suggestion chips hand their
 * text back on click and get bottom padding of SpacingTokens.M, which spaces wrapped rows apart.
 * Color and material items go to a2.e with showCloseIcon set, and each click hands the whole item
 * back through onRemoveClick.
 */
package search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.search.ui.TextSuggestionUiModel
import app.ui.compose.SpacingTokens
import com.google.android.gms.internal.measurement.a2
import filter.ui.model.ColorUiModel
import filter.ui.model.MaterialUiModelData
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalLayoutApi::class)
internal fun suggestionsFlowRowContent(
    items: ImmutableList<TextSuggestionUiModel>,
    onSuggestionClick: (String) -> Unit
): @Composable FlowRowScope.() -> Unit = {
    items.forEach { suggestion ->
        val text = suggestion.text
        // The text is read once into a local, so the click lambda reports the same string that was
        // rendered.
        SearchSuggestion(
            suggestion = text,
            onSuggestionClick = { onSuggestionClick.invoke(text) },
            modifier = Modifier.padding(bottom = SpacingTokens.M)
        )
    }
}

/**
 * The click callback receives the whole ColorUiModel, and isSelected is passed through unchanged;
 * the drawable is decorative, so its contentDescription is null.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun colorsFlowRowContent(
    items: ImmutableList<ColorUiModel>,
    onRemoveClick: (ColorUiModel) -> Unit
): @Composable FlowRowScope.() -> Unit = {
    items.forEach { colorItem ->
        a2.e(
            label = colorItem.colorName,
            isSelected = colorItem.isSelected,
            onClick = { onRemoveClick.invoke(colorItem) },
            showCloseIcon = true,
            icon = {
                Image(
                    painter = painterResource(colorItem.drawableId),
                    contentDescription = null,
                )
            }
        )
    }
}

/**
 * Same shape as the color version but with no icon argument, reporting the whole
 * MaterialUiModelData on click.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun materialsFlowRowContent(
    items: ImmutableList<MaterialUiModelData>,
    onRemoveClick: (MaterialUiModelData) -> Unit
): @Composable FlowRowScope.() -> Unit = {
    items.forEach { materialItem ->
        a2.e(
            label = materialItem.materialName,
            isSelected = materialItem.isSelected,
            onClick = { onRemoveClick.invoke(materialItem) },
            showCloseIcon = true,
        )
    }
}

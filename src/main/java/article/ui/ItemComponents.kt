/*
 * Draws one category chip: a box clipped to a pill shape that handles the tap and reports its
 * selected state, around a bordered row with the name, a count shown only while unselected, and an
 * optional trailing icon slot. ItemButton builds the chip from TitleText, ItemCount and
 * AddToBagButton, and all of them read colors and typography from the composition locals. The
 * trailing slot holds the add icon when highlighted, or an empty spacer of the same size when
 * showAction is set, so the chip keeps its width either way.
 */
package article.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import app.ui.compose.SpacingTokens.medium as SpacingMedium
import app.ui.compose.SpacingTokens.small as SpacingSmall
import filter.ui.model.ExposedCategoryUiModel

/**
 * A value of 50 is a percent of the shorter side, so the ends are fully round; the same shape
 * drives clip and border, so the ripple and the outline match.
 */
val ChipShape = RoundedCornerShape(50)
/**
 * Base size that callers multiply by the font scale, e.g. 16.dp at fontScale 1.5 gives 24.dp, so
 * the icon grows with the text.
 */
val IconSize = 16.dp

@Composable
fun ItemButton(
    item: ExposedCategoryUiModel,
    onClick: () -> Unit,
    modifier: Modifier,
    highlighted: Boolean,
    onAddToBag: () -> Unit,
    enabled: Boolean,
    showAction: Boolean,
) {
    // Clipping comes before clickable so the ripple stays inside the pill.
    Box(
        modifier
            .clip(ChipShape)
            .clickable(enabled = enabled, onClick = onClick)
            .semantics { selected = item.isSelected }
    ) {
        // The border is 1.5.dp when selected and 1.dp otherwise; IntrinsicSize.Min bounds the
        // row's height so the icon's fillMaxHeight has a height to fill.
        Row(
            modifier = Modifier
                .border(
                    if (item.isSelected) 1.5.dp else 1.dp,
                    LocalAppColors.current.contentSecondary,
                    ChipShape
                )
                .height(IntrinsicSize.Min)
                .padding(vertical = SpacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TitleText(
                item.name,
                highlighted = highlighted,
                modifier = Modifier.padding(start = SpacingMedium, end = SpacingSmall)
            )
            // A selected chip drops its count.
            if (!item.isSelected) {
                ItemCount(item.count, modifier = Modifier.padding(end = SpacingMedium))
            }
            if (highlighted) {
                AddToBagButton(
                    onAddToBag,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = SpacingMedium)
                        .size(IconSize * LocalDensity.current.fontScale)
                )
            } else if (showAction) {
                // Reserves the icon's space without drawing anything.
                Spacer(
                    Modifier
                        .padding(end = SpacingMedium)
                        .size(IconSize * LocalDensity.current.fontScale)
                )
            }
        }
    }
}

@Composable
fun ItemCount(count: Int, modifier: Modifier = Modifier) {
    // The plural form is chosen by count and used only in the spoken description, e.g. count 3
    // gives "3 " followed by that form.
    val quantityText = pluralStringResource(2131820544, count)
    Text(
        count.toString(),
        modifier = modifier.semantics { contentDescription = "$count $quantityText" },
        style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.contentSecondary)
    )
}

@Composable
fun TitleText(title: String, highlighted: Boolean = false, modifier: Modifier = Modifier) {
    // Highlighted titles are bold, others normal weight.
    Text(
        title,
        modifier = modifier,
        style = LocalAppTypography.current.body.copy(
            color = LocalAppColors.current.contentPrimary,
            fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal
        )
    )
}

@Composable
fun AddToBagButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The icon has its own clickable, so a tap on it runs onClick here rather than the chip's
    // onClick.
    Icon(
        painter = painterResource(2131231086),
        contentDescription = stringResource(2131952068),
        modifier = modifier
            .fillMaxHeight()
            .clickable(onClick = onClick)
            .semantics { role = Role.Button },
        tint = LocalAppColors.current.contentSecondary
    )
}

package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import alerts.AlertType
import app.ui.components.FilledButton
import app.ui.theme.LocalAppTypography

/**
 * Fallback icon size for MessageItem when the alert type has no icon size resource; ContentPadding
 * and TextSpacing follow this value, so changing it also changes the text gaps.
 */
val DefaultIconSize: Dp = 16.dp
/**
 * IconAction sizes its close button to exactly this value.
 */
val MinTouchSize: Dp = 40.dp
val ContentPadding: Dp = DefaultIconSize
/**
 * Padding inside the alert around the content column; MessageItem drops the bottom side when an
 * action button is shown.
 */
val InnerPadding: Dp = SpacingTokens.Medium
/**
 * End gap that keeps the title or message text clear of the top-right area where the close button
 * is drawn.
 */
val TextSpacing: Dp = ContentPadding

/**
 * Declared on ColumnScope so that align(Alignment.End) can push the button to the right edge of
 * MessageItem's content column; the test tag is appended after the caller's modifier.
 */
@Composable
fun ColumnScope.ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    FilledButton(
        text,
        modifier
            .padding(end = 2.dp)
            .align(Alignment.End)
            .semantics { testTag = "inline_alert_action" },
        onClick = onClick
    )
}

/**
 * The close icon has a null content description, so the button gets no spoken label from the icon
 * itself.
 */
@Composable
fun IconAction(
    onClick: () -> Unit,
    modifier: Modifier
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(MinTouchSize)
            .semantics { testTag = "inline_alert_close" }
    ) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

/**
 * The whole row is one clickable target with the button role; it holds no state of its own, and
 * the caller owns the expanded flag and flips it in onClick.
 */
@Composable
fun ExpandableRow(
    text: String,
    onClick: () -> Unit,
    expanded: Boolean,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .clickable(role = Role.Button, onClick = onClick)
            .defaultMinSize(minHeight = SpacingTokens.XLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Animates the arrow between 0 degrees when collapsed and 180 degrees when expanded;
        // applied in graphicsLayer, it only changes drawing, not layout.
        val rotation = animateFloatAsState(if (expanded) 180f else 0f)
        Text(
            text = text,
            modifier = Modifier.padding(top = 1.dp, end = 2.dp),
            textDecoration = TextDecoration.Underline,
            style = LocalAppTypography.current.body
        )
        // Semantics are cleared so accessibility services read only the underlined text, not the
        // arrow image.
        Image(
            painter = painterResource(2131231046),
            contentDescription = "",
            modifier = Modifier
                .graphicsLayer { rotationZ = rotation.value }
                .clearAndSetSemantics { }
        )
    }
}

/**
 * When visible turns false, the text shrinks and then leaves composition; when it turns true, the
 * text expands into place.
 */
@Composable
fun AnimatedLabel(
    visible: Boolean,
    text: String,
    modifier: Modifier
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.semantics { testTag = "inline_alert_hint" },
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        Text(text = text)
    }
}

/**
 * Defaults are evaluated in order, so icon, iconSize and backgroundColor follow whatever type is
 * passed unless given explicitly; iconSize resolves the type's dimension resource, or uses
 * DefaultIconSize when the type has none.
 */
@Composable
fun MessageItem(
    message: AnnotatedString,
    modifier: Modifier,
    title: String? = null,
    expandText: String? = null,
    hint: String? = null,
    actionText: String? = null,
    onActionClick: () -> Unit = {},
    dismissible: Boolean = false,
    onDismiss: () -> Unit = {},
    elevated: Boolean = false,
    type: AlertType = AlertType.DEFAULT_TYPE,
    icon: Int? = type.icon,
    iconSize: Dp = type.iconSize?.let { dimensionResource(it) } ?: DefaultIconSize,
    backgroundColor: Int = type.backgroundColor
) {
    // Holds the single expanded flag shared by the expand row, which toggles it, and the hint,
    // which shows while it is true; it starts collapsed and resets when MessageItem leaves
    // composition.
    val isExpanded = remember { mutableStateOf(false) }

    // A Box lets the close button overlay the top-right corner of the content; the shadow is 4dp
    // when elevated and 0dp otherwise.
    Box(
        modifier = modifier
            .shadow(if (elevated) 4.dp else 0.dp)
            .fillMaxWidth()
            .background(colorResource(backgroundColor), RectangleShape)
            .semantics { testTag = "inline_alert" }
    ) {
        // With an action button, the bottom padding is 0dp, so only the start, top and end sides
        // get InnerPadding.
        Column(
            modifier = Modifier
                .padding(
                    start = InnerPadding,
                    top = InnerPadding,
                    end = InnerPadding,
                    bottom = if (actionText == null) InnerPadding else 0.dp
                )
                .semantics { testTag = "inline_alert_content" }
        ) {
            // Passes the shared flag down and a lambda that inverts it, so MessageHeader stays
            // stateless.
            MessageHeader(
                title = title,
                message = message,
                icon = icon,
                iconSize = iconSize,
                expandText = expandText,
                onExpandClick = { isExpanded.value = !isExpanded.value },
                expanded = isExpanded.value,
                // Without a title, the message row leaves room for the close button.
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = if (dismissible && title == null) TextSpacing else 0.dp)
                    .semantics { testTag = "inline_alert_header" }
            )

            // The hint can only appear if expandText is also set, because the expand row is the
            // only place that changes isExpanded.
            if (hint != null) {
                AnimatedLabel(
                    visible = isExpanded.value,
                    text = hint,
                    modifier = Modifier.semantics { testTag = "inline_alert_hint_container" }
                )
            }

            if (actionText != null) {
                ActionButton(
                    text = actionText,
                    onClick = onActionClick,
                    modifier = Modifier.semantics { testTag = "inline_alert_action_container" }
                )
            }
        }

        // Drawn after the Column so it sits on top; the end padding on the header and title is
        // what keeps text from running under it.
        if (dismissible) {
            IconAction(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .semantics { testTag = "inline_alert_close_container" }
            )
        }
    }
}

/**
 * Lays out the optional icon and then a text column that takes all remaining width through
 * weight(1f).
 */
@Composable
fun MessageHeader(
    title: String?,
    message: AnnotatedString,
    icon: Int?,
    iconSize: Dp,
    expandText: String?,
    onExpandClick: () -> Unit,
    expanded: Boolean,
    modifier: Modifier
) {
    Row(modifier = modifier.semantics { testTag = "inline_alert_message_row" }) {
        if (icon != null) {
            // Decorative icon with cleared semantics; its size comes from MessageItem's iconSize.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(iconSize)
                    .clearAndSetSemantics { }
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = SpacingTokens.Small)
                .weight(1f)
        ) {
            // An empty title is skipped here, but the end-padding checks elsewhere test only title
            // == null, so with a title of "", the message gets no TextSpacing.
            if (!title.isNullOrEmpty()) {
                // Always reserves TextSpacing at the end, so a title is kept clear of the close
                // button whether or not the row itself is padded.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = TextSpacing, bottom = SpacingTokens.Small)
                        .semantics { testTag = "inline_alert_title" },
                    style = LocalAppTypography.current.body.copy(fontWeight = FontWeight.Bold)
                )
            }

            // Without a title, the message gets its own TextSpacing; if the alert is also
            // dismissible, the row adds another, e.g. 16dp + 16dp = 32dp at the end.
            Text(
                text = message,
                modifier = Modifier
                    .padding(end = if (title == null) TextSpacing else 0.dp)
                    .semantics { testTag = "inline_alert_message" },
                style = LocalAppTypography.current.body
            )

            // Shown only when expandText is given; clicking it toggles the flag held in
            // MessageItem.
            if (expandText != null) {
                ExpandableRow(
                    text = expandText,
                    onClick = onExpandClick,
                    expanded = expanded,
                    modifier = Modifier.semantics { testTag = "inline_alert_expand" }
                )
            }
        }
    }
}

/*
 * A Compose search button showing its text. The text is clipped to rounded corners of radius
 * iconSize, made clickable, and marked with the Button role for accessibility.
 */
package search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import io.reactivex.exceptions.f

object SearchButtons {
    val iconSize = 24.dp

    @Composable
    fun SearchButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        // Clip comes before clickable, so the click ripple stays inside the rounded shape.
        val clickableModifier = modifier
            .clip(RoundedCornerShape(iconSize))
            .clickable(onClick = onClick)
        // With mergeDescendants set to false, the Text keeps its own semantics node instead of
        // being merged into the button's node.
        f(clickableModifier.semantics(mergeDescendants = false) { role = Role.Button }) {
            Text(text = text)
        }
    }
}

package app.ui.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** The loading indicator of the design system: a material3 spinner whose [text] screen readers announce. */
@Composable
fun LoadingIndicator(text: String, modifier: Modifier?) {
    CircularProgressIndicator(modifier = (modifier ?: Modifier).semantics { contentDescription = text })
}

package elevation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import search.ui.searchBarShape

/** The search field's shadow takes the field's rounded shape. */
fun Modifier.searchFieldElevation(): Modifier = graphicsLayer {
    shape = searchBarShape
    clip = false
}

package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

// ImageRequestPainters' painter composable, which no file calls; text unchanged. It returns to
// ImageRequestPainters once a caller needs it.
object ImageRequestPaintersPending {
    @Composable
    fun rememberAsyncImagePainter(
        model: ImageRequest2,
        state: ImageStates
    ): AsyncImagePainter {
        val context = LocalContext.current
        // Remembered with the first context. Later context changes do not replace the builder.
        val failureBuilder = remember { ContextValueProvider.ProviderConnectionDrawable(context) }
        // The State object stays the same while its value updates. The painter reads it only when
        // it starts a load.
        val request = rememberUpdatedState(model)
        val inspectionMode = rememberUpdatedState(LocalInspectionMode.current)
        // Created once per call site with no keys, so later alignment and contentScale states from
        // a new state argument are not picked up.
        val painter = remember {
            AsyncImagePainter(
                imageLoader = context.imageLoader,
                requestState = request,
                isPreview = inspectionMode,
                alignment = state.placeholderState,
                contentScale = state.loadingState,
                crossfade = true,
                failureImageBuilder = failureBuilder::invoke
            ).apply {
                // Sends every painter state change on to state.
                onState = { state.update(it) }
            }
        }
        return painter
    }
}

/*
 * Draws an image request in Compose by keeping a snapshot state (idle, loading, success or
 * failure), and onDraw and intrinsicSize both delegate to that state's painter. When the painter
 * is remembered outside preview mode, it opens a main-thread scope and runs executeRequest once.
 * That run shows a loading painter, resolves the size and fetches through the image loader. It
 * then turns the drawable into a painter, may wrap it in a crossfade, and publishes the final
 * state to the state and to onState. Forgetting or abandoning the painter cancels the scope.
 */
package app.image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.imageloading.ImageLoader
import de.fenrorel.lounge.image.ImageSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A [Painter] that executes an [ImageRequest].
 */
class AsyncImagePainter(
    private val imageLoader: ImageLoader,
    private val requestState: State<ImageRequest2>,
    private val isPreview: State<Boolean>,
    private val alignment: State<Alignment>,
    private val contentScale: State<ContentScale>,
    private val crossfade: Boolean,
    failureImageBuilder: () -> Drawable?,
) : Painter(), RememberObserver {

    private var alpha: Float = DefaultAlpha

    private var colorFilter: ColorFilter? = null

    /**
     * Built on the first failure only and reused for every later one; if the builder returns null,
     * failures draw NullPainter.
     */
    private val failureDrawable: Drawable? by lazy { failureImageBuilder() }

    var onState: ((ImageSource2) -> Unit)? = null

    /**
     * Writes here make readers in onDraw and intrinsicSize redraw; it starts idle with the
     * placeholder painter.
     */
    private val state = mutableStateOf<ImageSource2>(IdleState(painterFor(requestState.value.placeholder)))

    val currentState: ImageSource2 get() = state.value

    /** Scope of the running image request; cancelled when the painter leaves the composition. */
    private var scope: CoroutineScope? = null

    private suspend fun executeRequest(request: ImageRequest2) {
        // Cancellation is rethrown below so the scope's cancel stops the load; any other Throwable
        // ends the request with no further state change or callback.
        try {
            val current = currentState
            // If the last success was for equal data, its image stays up while reloading instead
            // of falling back to the placeholder; reloading the same data string keeps the old
            // image until the new one is ready.
            val painter = if (current is SuccessState && current.response.request.data == request.data) {
                current.painter
            } else {
                painterFor(request.placeholder)
            }

            state.value = LoadingState(painter)
            onState?.invoke(currentState)

            // Resolve the size.
            val sizeResolver = request.sizeResolver

            val size = sizeResolver.resolve()

            // Execute the image request.
            val finalRequest = request.withSize(size)
            // The loader sees only finalRequest, whose size is the resolved one.
            val result = imageLoader.fetchImage(finalRequest)

            // Update the state.
            var resultPainter = when (result) {
                is DrawableResponse -> drawablePainter(result.drawable)
                is FailureResponse -> failureDrawable?.let(::drawablePainter) ?: NullPainter
            }

            // A fade duration of -1 disables the crossfade.
            val shouldFade = request.fadeDurationMillis != -1
                    && !(result is DrawableResponse && result.source == ImageSource.MEMORY)
            // Example: with 300 ms and a network result, the view fades over 300 ms; the same
            // result from memory appears at once; -1 never fades. Failures fade too.
            if (shouldFade) {
                // Read after the LoadingState write above, so the fade starts from the placeholder
                // or from the kept previous image.
                resultPainter = CrossFadePainter(
                    initialPainter = currentState.painter,
                    targetPainter = resultPainter,
                    durationMillis = request.fadeDurationMillis,
                    alignment = alignment,
                    contentScale = contentScale
                )
            }

            state.value = if (result is DrawableResponse) {
                SuccessState(resultPainter, result)
            } else {
                FailureState(resultPainter)
            }

            onState?.invoke(currentState)
        } catch (ignored: Throwable) {
            if (ignored is CancellationException) throw ignored
        }
    }

    /**
     * The null check lets repeated calls start only one load; in preview mode nothing is launched
     * and the idle painter stays.
     */
    override fun onRemembered() {
        if (scope == null && !isPreview.value) {
            // Main.immediate runs the block at once when already on the main thread, so the
            // loading state is set before the first suspension.
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
                it.launch { executeRequest(requestState.value) }
            }
        }
    }

    override fun onAbandoned() {
        // Clearing the field after cancelling lets a later onRemembered start a fresh scope.
        scope?.cancel()
        scope = null
    }

    override fun onForgotten() {
        scope?.cancel()
        scope = null
    }

    /**
     * Returning true tells Compose this painter applies alpha itself, which onDraw does by passing
     * alpha and colorFilter to the current painter.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = currentState.painter.intrinsicSize

    override fun DrawScope.onDraw() {
        with(currentState.painter) { draw(size, alpha, colorFilter) }
    }

    /**
     * Alignment and content scale are passed only when crossfade is on, else null; a ColorDrawable
     * becomes a ColorPainter of its ARGB color, and mutate() keeps later changes off drawables
     * sharing the same state.
     */
    private fun drawablePainter(drawable: Drawable): Painter = when (drawable) {
        is BitmapDrawable -> BitmapPainter(
            image = drawable.bitmap.asImageBitmap(),
            alignment = if (crossfade) alignment else null,
            contentScale = if (crossfade) contentScale else null
        )
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        else -> DrawablePainter(
            drawable = drawable.mutate(),
            alignment = if (crossfade) alignment else null,
            contentScale = if (crossfade) contentScale else null
        )
    }

    /** Return the [Painter] to use for a placeholder [drawable]. */
    private fun painterFor(drawable: Drawable?): Painter = when {
        // Without a placeholder, preview mode shows a light-gray fill, while at runtime nothing is
        // drawn until the load ends.
        drawable != null -> drawablePainter(drawable)
        isPreview.value -> ColorPainter(ImageRequestPainters.previewColor)
        else -> NullPainter
    }
}

/*
 * Shows a TextureView that reports surface lifecycle events to two supplied callbacks and, when
 * the texture size changes, rescales its content to keep the texture's aspect ratio. The view
 * registers itself as its own listener at construction, so the callbacks fire without further
 * setup; frame updates are ignored.
 */
package app.textfield

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.view.TextureView
import app.coroutines.lambda.StateValueProvider

class CallbackTextureView(
    context: Context,
    @JvmField val availableCallback: StateValueProvider,
    @JvmField val destroyedCallback: StateValueProvider,
) : TextureView(context), TextureView.SurfaceTextureListener {

    init {
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        availableCallback.invoke()
    }

    // Scales the view's transform to match the texture's aspect ratio.
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        val ratioWidth = measuredWidth.toFloat()
        val ratioHeight = measuredHeight.toFloat()

        val px = ratioWidth / 2f
        var py = ratioHeight / 2f

        var sx = 1f
        var sy = 1f

        // du and dv compare texture to view on each axis. For example, a 1000x500 view with a
        // 400x400 texture gives du 0.8 > dv 0.4, so sx = 500/400*400/1000 = 0.5 and the image is
        // narrowed around the center.
        val du = height.toFloat() / ratioHeight
        val dv = width.toFloat() / ratioWidth

        if (du > dv) {
            sx = ratioHeight / height * width / ratioWidth
        } else {
            sy = ratioWidth / width * height / ratioHeight
            // In this branch the vertical scale pivots on the top edge, not the center; for
            // example, a 500x1000 view with a 400x400 texture gives sy 0.5 anchored at y = 0.
            py = 0f
        }

        val matrix = Matrix()
        matrix.setScale(sx, sy, px, py)
        setTransform(matrix)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        destroyedCallback.invoke()
        // Returning true lets the TextureView release the SurfaceTexture itself after the callback
        // runs.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}

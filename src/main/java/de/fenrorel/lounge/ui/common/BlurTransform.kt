/*
 * Produces a blurred, downscaled copy of a view's drawing cache as a Single. blurView takes the
 * cache on the main thread and hands it to blurBitmap on the computation scheduler. blurBitmap
 * shrinks the bitmap, blurs it with RenderScript's intrinsic blur and draws the result over white.
 */
package de.fenrorel.lounge.ui.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BlurTransform(private val renderScript: RenderScript) {

    /**
     * Renders a blurred image of the given [View]. The drawing cache is read on the main thread,
     * the blur runs on the computation scheduler.
     */
    fun blurView(view: View): Single<Bitmap> =
            Single.fromCallable {
                // Destroying the cache first makes drawingCache rebuild from the view's current
                // content.
                view.destroyDrawingCache()
                view.drawingCache
            }.subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.computation())
                    .map { blurBitmap(it) }


    private fun blurBitmap(bitmap: Bitmap): Bitmap {
        // Below API 17 the input comes back unchanged and full size, unlike the scaled result on
        // newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return bitmap
        }

        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        val radius = 25f
        // The result keeps the scaled size: a 1000×600 input becomes 300×180.
        val scaleFactor = 0.3f

        val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                Math.round(bitmap.width * scaleFactor),
                Math.round(bitmap.height * scaleFactor),
                false)
        // This copy is the blur's output target and later the canvas the result is drawn on.
        val bitmapRet = Bitmap.createBitmap(scaledBitmap)

        val allocationIn = Allocation.createFromBitmap(renderScript, scaledBitmap)
        val allocationOut = Allocation.createFromBitmap(renderScript, bitmapRet)

        val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blur.setRadius(radius)
        blur.setInput(allocationIn)
        blur.forEach(allocationOut)

        // The blurred pixels go back into scaledBitmap, which is then drawn onto bitmapRet.
        allocationOut.copyTo(scaledBitmap)
        blur.destroy()
        allocationIn.destroy()
        allocationOut.destroy()

        val canvas = Canvas(bitmapRet)
        // White under the blurred pixels fills any transparent areas.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
        scaledBitmap.recycle()

        return bitmapRet
    }
}

/*
 * Shows a loaded image from a two-argument callback whose behaviour is chosen by caseIndex. Only
 * case 18 is handled: the Bitmap goes into the PhotoView held in target, the progress view in
 * source is hidden, and the size is reported to the pager adapter in callback before a
 * scale-change listener is set. The constructor slots are typed Any and cast inside invoke, so
 * wrong objects fail only when the callback runs.
 */
package app.compose2

import android.graphics.Bitmap
import android.util.Size
import android.view.View
import app.imageviewer.ScaleChangeListener
import app.ui.state.FullScreenImagePagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import de.fenrorel.lounge.image.ImageSource
import de.fenrorel.lounge.ui.view.LoungeProgressView

// Two-argument callback whose behaviour is selected by caseIndex.
class DelegatingLambda(
    val target: Any,
    val source: Any,
    val callback: Any,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    // The fourth argument is ignored; the fifth selects the case.
    constructor(target: Any, source: Any, callback: Any, ignoredIndex: Int, caseIndex: Int) :
        this(target, source, callback, caseIndex)

    /**
     * Any caseIndex other than 18 throws NoWhenBranchMatchedException. A first argument that is
     * not an ImageSource, or a second that is not a Bitmap, throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            18 -> {
                p1 as ImageSource
                val drawable = p2 as Bitmap
                (target as PhotoView).apply {
                    setImageBitmap(drawable)
                    (source as LoungeProgressView).visibility = View.GONE
                    val adapter = callback as FullScreenImagePagerAdapter
                    val openSize = adapter.openSizeListener
                    // If openSizeListener is null, no size is reported; a 1920×1080 bitmap reports
                    // Size(1920, 1080).
                    openSize?.invoke(Size(drawable.width, drawable.height))
                    setOnScaleChangeListener(
                        ScaleChangeListener(
                            adapter,
                            drawable,
                            this,
                            2
                        )
                    )
                }
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

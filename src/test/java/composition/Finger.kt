package composition

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap at (x, y) of the window whose top view is root: down, then up, at the same place. The touch goes to
 * whatever is drawn on top there, as on a device, so a view that covers another takes it.
 */
fun tapAt(root: View, x: Float, y: Float) {
    val down = SystemClock.uptimeMillis()
    for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50)) {
        val event = MotionEvent.obtain(down, time, action, x, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A finger's drag at (x, y) of the window whose top view is root, dy down (up when negative): down, ten moves a frame
 * apart, then up where it stopped.
 */
fun dragAt(root: View, x: Float, y: Float, dy: Float) {
    val down = SystemClock.uptimeMillis()
    for (step in 0..11) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy * minOf(step, 10) / 10, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

/** A finger's drag up over the part of view that the window shows, from three quarters of its height by half of it (a list scrolls down). */
fun dragUp(view: View) {
    val shown = Rect().also { view.getGlobalVisibleRect(it) }
    dragAt(view.rootView, shown.exactCenterX(), shown.top + shown.height() * 3 / 4f, -shown.height() / 2f)
}

/** A finger's tap at the centre of view as it lies in its window; a view without a size can't be tapped. */
fun tap(view: View) {
    check(view.width > 0 && view.height > 0) { "$view is not on screen" }
    val at = IntArray(2)
    view.getLocationInWindow(at)
    tapAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/** A finger's tap at the centre of this drawn node; view is any view of the node's window. A node off the window can't be tapped. */
fun SemanticsNode.tap(view: View) {
    check(!boundsInWindow.isEmpty) { "$this is not on screen" }
    val centre = boundsInWindow.center
    tapAt(view.rootView, centre.x, centre.y)
}

/**
 * Writes what the window of view draws to name.png in the folder that the system property pictures names, for a look
 * at the screen (nothing without the property). It draws with @GraphicsMode(NATIVE), and the fonts need the pom's draw.args.
 */
fun picture(view: View, name: String) {
    val folder = System.getProperty("pictures") ?: return
    val root = view.rootView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File(folder).mkdirs()
    File(folder, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

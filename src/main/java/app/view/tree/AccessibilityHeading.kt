package app.view.tree

import android.view.View
import androidx.core.view.ViewCompat

/** Marks the view as a heading for screen readers (or clears the mark). */
fun View.setAccessibilityHeading(isHeading: Boolean) {
    ViewCompat.setAccessibilityHeading(this, isHeading)
}

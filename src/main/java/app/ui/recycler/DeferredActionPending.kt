@file:Suppress("UNCHECKED_CAST")

package app.ui.recycler

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import app.json2.RealCall
import de.fenrorel.lounge.ui.recyclerview.StableFocusRecyclerView
import feedback3.FeedbackSink
import java.io.Serializable
import touch.TouchDelegateComposite

// Kinds of DeferredAction that no file constructs (views/TouchTarget builds kind 1 only, through
// the three-argument constructor): their branches, moved text unchanged out of the build.
abstract class DeferredActionPending {
    fun part(kind: Int, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                val rv = p2 as StableFocusRecyclerView
                rv.k0(p3 as Int)
                (p1 as View).requestFocus()
            }
            // The former else branch (every kind not listed).
            -1 -> {
                ((p2 as RealCall).handleState as FeedbackSink).sendEvent(p3 as Int, p1 as Serializable)
            }
        else -> Unit
    }
}

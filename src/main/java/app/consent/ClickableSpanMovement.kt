/*
 * Movement method for a TextView that lets keys step through the visible ClickableSpans and lets
 * taps open URLSpans through urlHandler. Up and left select the previous span, down and right the
 * next, each through moveToSpan, and they fall back to normal scrolling when no span qualifies.
 * The current span is the text's Selection, so state lives in the Spannable, together with the
 * shared selectionMarker that onTakeFocus sets when focus arrives backward.
 */
package app.consent

import android.text.Layout
import android.text.NoCopySpan
import android.text.Selection
import android.text.Spannable
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * urlHandler receives only URLSpan URLs; other ClickableSpans can be selected but are never passed
 * on.
 */
class ClickableSpanMovement(val urlHandler: (String) -> Unit) : ScrollingMovementMethod() {

    public override fun up(widget: TextView, buffer: Spannable): Boolean {
        if (moveToSpan(widget, buffer, MOVE_OUT_BOTTOM)) return true
        return super.up(widget, buffer)
    }

    public override fun down(widget: TextView, buffer: Spannable): Boolean {
        if (moveToSpan(widget, buffer, MOVE_IN_TOP)) return true
        return super.down(widget, buffer)
    }

    public override fun left(widget: TextView, buffer: Spannable): Boolean {
        if (moveToSpan(widget, buffer, MOVE_OUT_BOTTOM)) return true
        return super.left(widget, buffer)
    }

    public override fun right(widget: TextView, buffer: Spannable): Boolean {
        if (moveToSpan(widget, buffer, MOVE_IN_TOP)) return true
        return super.right(widget, buffer)
    }

    /**
     * The viewport becomes a character range: the lines at the scroll top and bottom (less
     * padding) give first and last, and only spans overlapping that range are candidates. Returns
     * true only after a span was selected.
     */
    fun moveToSpan(widget: TextView, text: Spannable, direction: Int): Boolean {
        val layout: Layout = widget.layout
        val padding = widget.totalPaddingTop + widget.totalPaddingBottom
        val areaTop = widget.scrollY
        val areaBot = widget.scrollY + widget.height - padding
        val lineTop = layout.getLineForVertical(areaTop)
        val lineBot = layout.getLineForVertical(areaBot)
        val first = layout.getLineStart(lineTop)
        val last = layout.getLineEnd(lineBot)

        val candidates = text.getSpans(first, last, ClickableSpan::class.java)

        val selectionStart = Selection.getSelectionStart(text)
        val selectionEnd = Selection.getSelectionEnd(text)

        // The selection may be reversed, so it is normalized to start <= end; -1 means there is no
        // selection.
        var selStart = Math.min(selectionStart, selectionEnd)
        var selEnd = Math.max(selectionStart, selectionEnd)

        // With no selection but the backward-focus marker set, the cursor counts as being at the
        // text end, so the first upward move picks the last span.
        if (selStart < 0) {
            if (text.getSpanStart(selectionMarker) >= 0) {
                selStart = text.length
                selEnd = selStart
            }
        }

        // A selection below the visible text collapses to MAX_VALUE; once collapsed, every visible
        // span qualifies in both directions.
        if (selStart > last) {
            val dir = Integer.MAX_VALUE; selEnd = dir; selStart = selEnd
        }

        // A selection above the visible text is dropped to -1, which is also collapsed.
        if (selEnd < first) {
            selStart = -1; selEnd = -1
        }

        when (direction) {
            // Picks the smallest span start after selStart, or the first visible span when the
            // selection is collapsed. Here end holds the span start and bestStart the span end, so
            // setSelection gets (start, end). With spans 5..10 and 20..30 and 5..10 selected,
            // 20..30 is selected.
            MOVE_IN_TOP -> {
                var bestStart = Integer.MAX_VALUE
                var bestEnd = Integer.MAX_VALUE
                for (i in candidates.indices) {
                    val end = text.getSpanStart(candidates[i])
                    if (end > selStart || selEnd == selStart) {
                        if (end < bestEnd) {
                            bestStart = text.getSpanEnd(candidates[i])
                            bestEnd = end
                        }
                    }
                }
                if (bestStart < Integer.MAX_VALUE) {
                    Selection.setSelection(text, bestEnd, bestStart)
                    return true
                }
            }
            // Picks the largest span end before selEnd, or the last visible span when the
            // selection is collapsed, anchored at the span end. With 20..30 selected, 5..10 wins
            // (10 < 30) and the selection becomes 10..5. From 5..10 nothing qualifies, so up()
            // scrolls.
            MOVE_OUT_BOTTOM -> {
                var bestStart = -1
                var bestEnd = -1
                for (i in candidates.indices) {
                    val end = text.getSpanEnd(candidates[i])
                    if (end < selEnd || selEnd == selStart) {
                        if (end > bestEnd) {
                            bestStart = text.getSpanStart(candidates[i])
                            bestEnd = end
                        }
                    }
                }
                if (bestStart >= 0) {
                    Selection.setSelection(text, bestEnd, bestStart)
                    return true
                }
            }
            // Passes the URL only when exactly one ClickableSpan overlaps a non-empty selection
            // and that span is a URLSpan; this branch then reaches return false.
            MOVE_IN_BOTTOM -> {
                if (selStart != selEnd) {
                    val triggeredSpans = text.getSpans(selStart, selEnd, ClickableSpan::class.java)
                    if (triggeredSpans.size == 1) {
                        (triggeredSpans[0] as? URLSpan)?.url?.let { urlHandler.invoke(it) }
                    }
                }

            }
        }
        return false
    }

    /**
     * Reports that arbitrary selections are allowed, as the span ranges set through Selection
     * need.
     */
    override fun canSelectArbitrarily(): Boolean = true

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // The touch point is made content-relative by removing padding and adding scroll. For
            // example, y=50 with top padding 10 and scrollY 100 looks up the line at 140.
            val tx = x - widget.totalPaddingLeft
            val ty = y - widget.totalPaddingTop
            val hScroll = tx + widget.scrollX
            val vScroll = ty + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(vScroll)
            val off = layout.getOffsetForHorizontal(line, hScroll.toFloat())

            // Only the first span at the offset counts: a press highlights it, a release opens its
            // URL, and the event is consumed. A touch off any span clears the selection.
            val singleSpan = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (singleSpan.isNotEmpty()) {
                if (action == MotionEvent.ACTION_DOWN)
                    Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(singleSpan[0]),
                            buffer.getSpanEnd(singleSpan[0])
                    )
                else if (action == MotionEvent.ACTION_UP) {
                    (singleSpan[0] as? URLSpan)?.url?.let { urlHandler.invoke(it) }
                }
                return true
            } else Selection.removeSelection(buffer)
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    /**
     * Clears the selection. If dir has the FOCUS_BACKWARD bit, it places the zero-width marker so
     * that moveToSpan starts from the end; forward focus removes it.
     */
    override fun onTakeFocus(view: TextView, text: Spannable, dir: Int) {
        Selection.removeSelection(text)
        if (dir and View.FOCUS_BACKWARD != 0)
            text.setSpan(
                    selectionMarker,
                    0,
                    0,
                    Spannable.SPAN_MARK_POINT
            )
        else
            text.removeSpan(selectionMarker)
    }

    /**
     * Only a first press (repeatCount 0) of Enter or D-pad center without modifiers tries to open
     * the selected link. Everything else gets the default handling.
     */
    public override fun handleMovementKey(
            widget: TextView,
            buffer: Spannable,
            keyCode: Int,
            movementMetaState: Int,
            event: KeyEvent
    ): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (KeyEvent.metaStateHasNoModifiers(movementMetaState)) {
                    if (event.action == KeyEvent.ACTION_DOWN &&
                            event.repeatCount == 0 && moveToSpan(
                                    widget,
                                    buffer,
                                    MOVE_IN_BOTTOM
                            )
                    )
                        return true
                }
            }
        }
        return super.handleMovementKey(widget, buffer, keyCode, movementMetaState, event)
    }

    /**
     * New text starts with no selection and no marker, so the first move considers all visible
     * spans.
     */
    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
        text.removeSpan(selectionMarker)
    }

    /**
     * The direction codes only need to be distinct. The marker is a NoCopySpan, so copies of the
     * text don't carry it, and every instance shares it.
     */
    companion object {
        private const val MOVE_IN_TOP = 3
        private const val MOVE_IN_BOTTOM = 1
        private const val MOVE_OUT_BOTTOM = 2

        @JvmField
        val selectionMarker = NoCopySpan.Concrete()
    }
}

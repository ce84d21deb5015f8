/*
 * Finds one view of the active top bar under rootOf, chosen by switchingId, and runs a fresh
 * findViewById on each call.
 */
package app.ui.rating

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

internal class ViewLookup(
    private val `$this`: ActiveTopBarState,
    private val switchingId: Int
) : Function0<Any> {

    override operator fun invoke(): Any {
        when (switchingId) {
            0 -> {
                // For ids 0, 1 and 2 the found button also gets the top bar state as its click
                // listener, so calling again registers the same listener again; other ids only
                // look up the view.
                rootOf(`$this`).findViewById<TextView>(R.id.btn_watchlist).run {
                    this.setOnClickListener(`$this`)
                    return this
                }
            }
            1 -> {
                rootOf(`$this`).findViewById<ImageView>(R.id.btn_list).run {
                    this.setOnClickListener(`$this`)
                    return this
                }
            }
            2 -> {
                rootOf(`$this`).findViewById<ImageView>(R.id.btn_menu).run {
                    this.setOnClickListener(`$this`)
                    return this
                }
            }
            3 -> return rootOf(`$this`).findViewById<RelativeLayout>(R.id.container_active_action)
            else -> {
                return rootOf(`$this`).findViewById<ImageView>(R.id.btn_progress)
            }
        }
    }
}

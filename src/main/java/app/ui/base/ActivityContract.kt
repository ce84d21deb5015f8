package app.ui.base

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * What the home shell (HomeActivity) offers as an activity: a message on screen, the shared recycled view pools of its
 * lists, and the link that opened it.
 */
interface ActivityContract {
    fun showMessage(message: String)

    fun getRecycledViewPool(creator: () -> Fragment): RecyclerView.RecycledViewPool

    fun getLinkUri(): Uri?
}

package app.uistate

import android.view.View
import app.message.dialog.MessageDialogFragment
import de.fenrorel.lounge.R
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment

class RecentArticlesClickListener(private val fragment: RecentArticlesFragment, private val actionType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Action type 0 shows a generic server error dialog. Any other value calls openSolnoMex.
        when (actionType) {
            0 -> {
                MessageDialogFragment.createDialog(
                    title = fragment.resourceProvider.getString(R.string.error_title),
                    contentTextId = R.string.general_server_error_message
                ).show(fragment.parentFragmentManager, "RecentArticlesFragment")
            }
            else -> {
                fragment.router.openSolnoMex()
            }
        }
    }
}

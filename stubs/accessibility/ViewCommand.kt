// Stand-in for a library type: an accessibility command run on a view (advance a pager one page),
// as CacheWrapper implements it.
package accessibility

import android.view.View

interface ViewCommand {
    fun advancePage(focused: View): Boolean
}

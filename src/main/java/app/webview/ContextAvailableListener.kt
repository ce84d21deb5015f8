package app.webview

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import de.fenrorel.lounge.plusmembership.ui.pluseducationpage.PlusEducationalPagesActivity
import de.fenrorel.lounge.settings.ui.AddWidgetActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.telveria.ui.TelveRiaActivity
import de.fenrorel.lounge.ui.killswitch.ForceUpdateActivity
import de.fenrorel.lounge.ui.vouchercode.VoucherCodeActivity
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity

/**
 * Registered in an activity's init: once the activity has its context, fills its injected fields
 * through the activity's own injection method. The kind names the activity.
 */
class ContextAvailableListener(private val activity: Any, private val kind: Int) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        when (kind) {
            0 -> (activity as LoungeWebViewActivity).inject()
            1 -> (activity as SolnoMexActivity).setupViews()
            3 -> (activity as TelveRiaActivity).inject()
            8 -> (activity as AddWidgetActivity).setupViews()
            9 -> (activity as ForceUpdateActivity).inject()
            15 -> (activity as VoucherCodeActivity).setupViews()
            16 -> (activity as PlusEducationalPagesActivity).inject()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

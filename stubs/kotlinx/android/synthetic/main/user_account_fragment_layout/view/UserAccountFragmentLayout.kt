// Stand-in for the Kotlin Android Extensions compiler plug-in's synthetic view properties of
// user_account_fragment_layout on a View (the plug-in can't be had): each property finds its view
// under the given view by its id. Only the properties that the older UserAccountFragment reads.
package kotlinx.android.synthetic.main.user_account_fragment_layout.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import de.fenrorel.lounge.useraccount.R

val View?.user_account_content_layout: View get() = this!!.findViewById(R.id.user_account_content_layout)
val View?.user_account_error_layout: View get() = this!!.findViewById(R.id.user_account_error_layout)
val View?.user_account_tab_layout: TabLayout get() = this!!.findViewById(R.id.user_account_tab_layout)
val View?.user_account_view_pager: ViewPager get() = this!!.findViewById(R.id.user_account_view_pager)

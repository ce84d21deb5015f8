// Stand-in for an obfuscated Compose UI class: the base of views that show composed content
// (AbstractComposeView), whose content composable its subclasses override as renderContent.
package viewgroup

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

abstract class BaseViewGroup(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    abstract fun renderContent()

    @Composable
    override fun Content() = renderContent()
}

package app.webview.binding

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import de.fenrorel.lounge.ui.view.ErrorView

/**
 * The web-view screen's views (LoungeWebViewFragment binds them by hand), typed: ScreenBinding's
 * kind 0 holds the same four views as Objects.
 */
class WebViewScreenBinding(
    private val rootLayout: FrameLayout,
    val errorView: ErrorView,
    val container: FrameLayout,
    val contentView: WebView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootLayout
}

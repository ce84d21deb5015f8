/*
 * Routes one callback value by kind: kind 0 passes a possibly null File to shareArticle, and every
 * other kind treats the value as a failure.
 */
package pdp.listeners

import java.io.File

internal class PdpFileOrErrorAction(
    private val viewModel: PdpPresenter,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> viewModel.shareArticle(param as File?)
            else -> {
                // The error is reported first, and shareArticle is then still called, with null
                // instead of a file.
                viewModel.watchdog.error(param as Throwable)
                viewModel.shareArticle(null)
            }
        }
    }
}

/*
 * Handles the results of background work for the order details screen, with kind choosing what the
 * single invoke expects. Kind 0 takes a File and opens it as a PDF in a chooser through a
 * FileProvider URI. Kind 1 and any kind other than 0 to 2 take a Throwable, show its mapped
 * message and log it. Kind 2 takes loaded order details, starts the tracking check and sets the
 * status note. If obj is not of the type the kind expects, the cast throws.
 */
package app.account

import android.content.Intent
import android.text.SpannedString
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import de.fenrorel.lounge.order.data.model.OrderState
import de.fenrorel.lounge.ui.account.OrderDetailsFragment
import java.io.File
import app.order.overview.OrderDetailUiModel

class OrderDetailsCallback(
    val presenter: OrderOverviewPresenter,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val file = obj as File
                (presenter.requireView() as OrderDetailsFragment).showProgress(false)
                val fragment = presenter.requireView() as OrderDetailsFragment
                // Any exception from reading the application id, building the URI or starting the
                // chooser is caught, shown as a mapped error and logged, so a bad file never
                // escapes this callback.
                try {
                    val fileDataSource = fragment.fileDataSource
                    // getUriForFile throws when no provider with this authority is declared for
                    // the app, or when the file lies outside its configured paths; both land in
                    // the catch.
                    val authority = fileDataSource.buildConfig.applicationId() + ".fileprovider"
                    val uri = FileProvider.getUriForFile(fileDataSource.context, authority, file)
                    val intent = Intent("android.intent.action.VIEW").addFlags(1)
                        .setDataAndType(uri, "application/pdf")
                    fragment.startActivity(Intent.createChooser(intent, fragment.getString(2131952451)))
                } catch (e: Exception) {
                    fragment.showErrorMessage(fragment.errorMessageMapper.map(e))
                    fragment.watchdog().error("Error getting return label uri", e)
                }
            }
            1 -> {
                // Kind 1 differs from the else branch only in its log text, which names the return
                // label instead of the order details.
                val error = obj as Throwable
                (presenter.requireView() as OrderDetailsFragment).showProgress(false)
                val view = presenter.requireView()
                val message = presenter.getErrorMessageMapper().map(error)
                (view as OrderDetailsFragment).showErrorMessage(message)
                presenter.getWatchdog().error("loading return label failed", error)
            }
            2 -> {
                val orderDetails = obj as OrderDetailUiModel
                val dispatchers = presenter.getDispatchers()
                var statusText: SpannedString? = null
                val loader = OrdersLoader(presenter)
                // OrdersLoader yields the tracking flag, which goes to OrderVariantCallback kind 0
                // for these details; a failure goes to kind 1. The progress indicator is hidden
                // there, not here.
                presenter.subscribe(
                    com.bumptech.glide.d_2.q(dispatchers.context, loader),
                    OrderVariantCallback(presenter, orderDetails, 0),
                    OrderVariantCallback(presenter, orderDetails, 1)
                )
                // The badge is built for every order, including orders that will not show it.
                val text = presenter.stringProvider.buildBadge()
                val state = orderDetails.state
                // The badge is kept only for a known state other than CANCELED or RETURNED. For
                // example, RETURNED or a null state leaves statusText null.
                if (state != null && state != OrderState.CANCELED && state != OrderState.RETURNED) {
                    statusText = text
                }
                // With text, the label is set and the container is shown. Otherwise only the
                // container's visibility changes, and the label keeps its old text.
                if (statusText != null) {
                    val fragment = presenter.requireView() as OrderDetailsFragment
                    (fragment.getBinding().statusNote.label as TextView).text = statusText
                    (fragment.getBinding().statusNote.container as FrameLayout).visibility = 0
                } else {
                    ((presenter.requireView() as OrderDetailsFragment).getBinding().statusNote.container as FrameLayout).visibility = 8
                }
            }
            else -> {
                val error = obj as Throwable
                (presenter.requireView() as OrderDetailsFragment).showProgress(false)
                val view = presenter.requireView()
                val message = presenter.getErrorMessageMapper().map(error)
                (view as OrderDetailsFragment).showErrorMessage(message)
                presenter.getWatchdog().error("loading order details failed", error)
            }
        }
    }
}

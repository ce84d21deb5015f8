package orderdetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.account.OrderOverviewPresenter
import app.image3.ImageCacheDirectory
import app.order.overview.CheckedOrderTrackingStep
import app.order.overview.CurrentOrderTrackingStep
import app.order.overview.OrderTrackingDetailsUiModel
import app.order.overview.SimpleTextTrackingStep
import app.order.overview.UncheckedOrderTrackingStep

/**
 * The order details' shipment tracking: one line per tracking step (done, the current one with its
 * description and message, still to come, or a two-line text), then the tracking number, which
 * opens the carrier's tracking page when the shipment has a link.
 */
@Composable
fun OrderTrackingContent(details: OrderTrackingDetailsUiModel, imageCacheDir: ImageCacheDirectory, presenter: OrderOverviewPresenter) {
    val uriHandler = LocalUriHandler.current
    Column(Modifier.padding(16.dp)) {
        details.trackingSteps.forEach { step ->
            when (step) {
                is CheckedOrderTrackingStep -> Text(step.title)
                is CurrentOrderTrackingStep -> {
                    Text(step.title, fontWeight = FontWeight.Bold)
                    step.description?.let { Text(it) }
                    step.inlineMessage?.let { Text(it) }
                }
                is UncheckedOrderTrackingStep -> Text(step.title, color = Color.Gray)
                is SimpleTextTrackingStep -> {
                    Text(step.topText)
                    step.bottomText?.let { Text(it) }
                }
            }
        }
        details.trackingNumber?.let { number ->
            val link = details.trackingLink
            Text(number, Modifier.clickable(enabled = link != null) { link?.let { uriHandler.openUri(it) } })
        }
    }
}

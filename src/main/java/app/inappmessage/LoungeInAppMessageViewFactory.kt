/*
 * Chooses which view Braze shows for each in-app message. Slide-up messages become a banner whose
 * title, button and conditions texts come from the message extras. Modal messages become an
 * immersive view whose buttons are taken by position from the message's button list. Any other
 * type is logged as a warning and passed to Braze's default factory, which may also return null.
 */
package app.inappmessage

import app.libversion.TypedHolder

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View

import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewFactory

import de.fenrorel.lounge.tracing.watchdog.Watchdog

internal class LoungeInAppMessageViewFactory(
    val domainConfigProvider: TypedHolder,
    private val watchdog: Watchdog,
    val inAppMessageManagerListener: TrackingInAppMessageListener,
) : IInAppMessageViewFactory {
    @SuppressLint("ResourceType")
    override fun createInAppMessageView(activity: Activity, inAppMessage: IInAppMessage): View? {
        // The type check decides the cast below; each cast assumes Braze pairs that type with the
        // matching message class, or it throws ClassCastException.
        return when (inAppMessage.messageType) {
            MessageType.SLIDEUP -> {
                val inAppMessageSlideup = inAppMessage as InAppMessageSlideup
                // A missing extras key yields null, which the banner then passes to its text
                // setter.
                val title = inAppMessageSlideup.extras["title_text"]
                val button = inAppMessageSlideup.extras["button_text"]
                val condition = inAppMessageSlideup.extras["condition_text"]
                InAppMessageBannerView(
                    context = activity,
                    model = InAppMessageBannerModel(
                        imageUrl = inAppMessageSlideup.imageUrl,
                        title = title,
                        message = inAppMessageSlideup.message,
                        buttonText = button,
                        conditionsText = condition
                    ),
                    dismissCallback = {
                        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
                    }
                )
            }
            MessageType.MODAL -> {
                val modal = inAppMessage as InAppMessageModal
                // Buttons are taken by position and null when missing; with a single button, for
                // example, that button becomes the negative one and the positive text is null.
                val positiveButton =
                    modal.messageButtons.getOrNull(POSITIVE_BUTTON_INDEX)?.text
                val negativeButton =
                    modal.messageButtons.getOrNull(NEGATIVE_BUTTON_INDEX)?.text
                val condition = modal.extras["condition_text"]
                val imageContentDescription = modal.extras["image_alt_text"]
                ImmersiveMessageView(
                    context = activity,
                    model = InAppMessageModalModel(
                        title = modal.header,
                        message = modal.message,
                        positiveButtonText = positiveButton,
                        negativeButtonText = negativeButton,
                        conditionsText = condition,
                        imageUrl = modal.imageUrl?.takeIf { it.isNotBlank() },
                        imageContentDescription = imageContentDescription
                    ),
                )
            }
            else -> {
                // The warning is logged before the default view is built.
                watchdog.warning("Unknown braze IAM: ${inAppMessage.messageType}")
                BrazeInAppMessageManager
                    .getInstance()
                    .getDefaultInAppMessageViewFactory(inAppMessage)
                    ?.createInAppMessageView(activity, inAppMessage)
            }
        }
    }

}

/**
 * Index of the positive button in the modal message's button list; the negative one is at index 0.
 */
private val POSITIVE_BUTTON_INDEX = 1
private val NEGATIVE_BUTTON_INDEX = 0

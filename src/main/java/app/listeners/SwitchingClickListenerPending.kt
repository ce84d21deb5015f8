package app.listeners

import actionitems.ActionViewHolder
import actionrows.ActionRow
import addresstracking.AddressTracker
import analytics.AnalyticsEvent
import android.text.method.PasswordTransformationMethod
import android.view.View
import bundles.BundleFactory
import cart.ui.viewholder.CartListItem as CartListListener
import clickhandlers.ClickForwarder
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.telveria.ui.TelveRiaFragment
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.lux.alert.InlineAlertView
import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.PdpMediaFragment
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.account.AddressOverviewFragment
import de.fenrorel.lounge.ui.account.ChangeEmailFragment
import de.fenrorel.lounge.ui.account.ChangePasswordFragment
import de.fenrorel.lounge.ui.account.CreateEditAddressFragment
import de.fenrorel.lounge.ui.account.OrderCancellationFragment
import de.fenrorel.lounge.ui.account.model.AddressType
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import de.fenrorel.mobile.consent.TrackersListView
import dialogs.CancelableDialog
import errorscreen.ErrorFragment
import events.EventFlowImpl
import listitems.ClickableItemViewHolder
import overlays.OverlayFragment
import pdp.PdpItemViewHolder
import prompts.PromptDialogFragment
import app.consent2.TrackingEvent

// Kinds of SwitchingClickListener that nothing in the sources constructs (only 12,13,19,21 and 28 are built: ArticleItemViewHolder, AddressViewHolder, MultiViewHolder, OpenSourceFragment, PdpMediaFragment). Their branches
// name classes that exist nowhere; each returns to SwitchingClickListener once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class SwitchingClickListenerPending(val kind: Int, val target: Any?) {

    // from: override fun onClick(v: View) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                val delegate = target as ClearTextIconDelegate
                val editText = delegate.editText
                // Without an edit text the click does nothing, and the icon state is left as it
                // was.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            1 -> {
                val delegate = target as PopupIconDelegate
                delegate.togglePopup()
            }
            2 -> {
                val delegate = target as PasswordToggleIconDelegate

                val editText = delegate.editText
                if (editText != null) {
                    // The caret position is read before the transformation changes and restored
                    // afterwards. A selectionEnd of -1 means there is no selection, so nothing is
                    // restored.
                    val selection = editText.selectionEnd
                    // Masked text is shown by removing the transformation. Any other state,
                    // including none, becomes masked.
                    if (delegate.editText != null && delegate.editText.transformationMethod is PasswordTransformationMethod) {
                        delegate.editText.transformationMethod = null
                    } else {
                        delegate.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        delegate.editText.setSelection(selection)
                    }
                    delegate.refreshIconState()
                }
            }
            3 -> {
                val forwarder = target as ClickForwarder
                forwarder.receiver.handleClick()
            }
            4 -> {
                val fragment = target as AddressOverviewFragment
                // Kinds 4 to 6 track a back event with a fixed name and screen, then hand over to
                // the activity's back dispatcher.
                fragment.tracker.eventTracker.track(
                    TrackingEvent(
                        "settings_addresses_back|settings|addresses|Event - Addresses",
                        "app.screen.account.addresses",
                        null,
                    ),
                )
                fragment.requireActivity().onBackPressedDispatcher.c()
            }
            5 -> {
                val fragment = target as ChangeEmailFragment
                fragment.tracker.eventTracker.track(
                    TrackingEvent(
                        "settings_details_emailBack|settings|details|Event - Account and Personal Details",
                        "app.screen.account.emailEdit",
                        null,
                    ),
                )
                fragment.requireActivity().onBackPressedDispatcher.c()
            }
            6 -> {
                val fragment = target as ChangePasswordFragment
                fragment.tracker.eventTracker.track(
                    TrackingEvent(
                        "settings_details_passwordBack|settings|details|Event - Account and Personal Details",
                        "app.screen.account.passwordEdit",
                        null,
                    ),
                )
                fragment.requireActivity().onBackPressedDispatcher.c()
            }
            7 -> {
                val fragment = target as CreateEditAddressFragment
                val tracker = fragment.tracker

                // The selected tab decides the address type while the tabs are shown
                val type: AddressType? =
                    if (fragment.binding().addressTypeTabs.visibility == View.VISIBLE) {
                        // Page 0 of the pager means Home. Every other page means Packstation.
                        if (fragment.binding().addressTypePager.currentItem == 0) AddressType.Home else AddressType.Packstation
                    } else {
                        // This is null when there are no form args or no address. The component is
                        // then tracked as the text "null".
                        fragment.addressFormArgs?.address?.type
                    }
                tracker.eventTracker.track(
                    TrackingEvent(
                        "settings_addresses_back|settings|addresses|Event - Addresses",
                        AddressTracker.screenName(type),
                        BundleFactory.bundleOf(Pair("component", type.toString())),
                    ),
                )
                fragment.requireActivity().onBackPressedDispatcher.c()
            }
            8 -> {
                val fragment = target as OrderCancellationFragment
                fragment.requireActivity().onBackPressedDispatcher.c()
            }
            9 -> {
                val fragment = target as LoungeWebViewFragment
                val presenter = fragment.presenter()
                val handled = (presenter.attachedView() as LoungeWebViewFragment).navigateBack()
                // When navigateBack reports the press as unhandled, the web view is closed
                // instead.
                if (!handled) {
                    (presenter.attachedView() as LoungeWebViewFragment).closeWebView()
                }
            }
            11 -> {
                val fragment = target as ErrorFragment
                val entryPoint = fragment.entryPoint
                // Only the checkout entry point is tracked. The navigation below runs for every
                // entry point.
                if (entryPoint == "checkout") {
                    fragment.tracker.eventTracker.track(
                        AnalyticsEvent(
                            ScreenNames.SOLNOMEX,
                            EventElement.CHECKOUT_UNEXPECTED_ERROR,
                            null,
                            ContentType.CLICK,
                        ),
                    )
                }
                fragment.navigator.y(
                    fragment.requireActivity(),
                    fragment.linkService.forSource(Source.Internal).build(),
                    false,
                    false,
                )
            }
            14 -> {
                val flow = target as EventFlowImpl
                // Each click emits exactly one Unit event.
                flow.emitEvent(Unit)
            }
            15 -> {
                val dialog = target as CancelableDialog
                dialog.cancel()
            }
            16 -> {
                val fragment = target as TelveRiaFragment
                fragment.presenter().onCloseClicked()
            }
            17 -> {
                DefaultInAppMessageViewWrapper.e(target as DefaultInAppMessageViewWrapper, p1 as View)
            }
            18 -> {
                DefaultInAppMessageModalViewFactory.a(target as DefaultInAppMessageModalViewFactory, p1 as View)
            }
            20 -> {
                val row = target as ActionRow
                row.onClick.invoke()
            }
            22 -> {
                InAppMessageModalView.d(target as InAppMessageModalView, p1 as View)
            }
            23 -> {
                val fragment = target as OverlayFragment
                fragment.dismissOverlay()
            }
            24 -> {
                val dialog = target as com.google.android.material.datepicker.l_2
                dialog.W()
            }
            25 -> {
                TrackersListView.b(target as TrackersListView, p1 as View)
            }
            26 -> {
                val dialog = target as PromptDialogFragment
                dialog.closeDialog(false, false)
            }
            27 -> {
                val viewHolder = target as PdpItemViewHolder
                (viewHolder.onClick)()
            }
        else -> Unit
    }

// The else branch of SwitchingClickListener.onClick (the inline alert's expand toggle): the constructions build kinds 12, 13, 19 and 28 only.
    fun part2(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            else -> {
                val view = target as InlineAlertView
                // expanded decides the chevron: 180 degrees when expanded, 0 when collapsed.
                view.expanded = !view.expanded
                val binding = view.binding
                val message = binding.luxInlineAlertCollapsableMessage
                // The message flips from its own current visibility, not from expanded. The two
                // agree only if they start in agreement.
                message.visibility = if (message.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                binding.luxInlineAlertChevron.animate()
                    .rotation(if (view.expanded) 180f else 0f)
                    .start()
            }
    }
}

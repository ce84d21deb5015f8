package app.cart3

import android.app.Notification
import android.view.KeyCharacterMap
import android.view.KeyEvent
import de.fenrorel.lounge.ui.account.model.UserAccountAction
import cart.CartTimerEvent
import app.cart.addtocart.AddToCartPresenter
import app.cart.multisize.MultipleSizeSelectionPresenter
import app.cart.notification.CartNotificationController
import app.cart.notification.CartNotificationManager
import app.cart.notification.NotificationData
import app.cart.state.CartState
import app.contextmenu.KeyCommandHandler
import app.coroutines.CampaignEventBlock
import app.coroutines.CampaignEventHandler
import obrivan.DeepLinkSpanFactory
import obrivan.DeepLinkSpanImpl
import app.deeplink.DeepLinkSpanLock
import app.functions.CharInput
import app.keycommands.KeyCommandBuilder
import app.lounge.actions.ListenerBase
import app.compose5.NavigateToOrderDetails
import app.order.overview.OrderOverviewItemUiModel
import app.pdp.PdpVideoHost
import app.reactive.SingleFactory
import app.rx.SingleOperatorFactory
import app.text.formatString
import app.textfield.KeyInputHandler
import app.ui.lambdas.SwitchLambda
import app.ui2.KeyEventWrapper
import app.ui2.keyEventType
import app.lorrovia.model.AttributeMap
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.domain.model.CartEvent
import de.fenrorel.lounge.cart.notification.CartNotificationActivity
import de.fenrorel.lounge.cart.notification.CartNotificationService
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Cases of ReceiverInvokeFunction: nothing in the sources constructs this function reference (its users
// only hold or invoke one), so no case is reachable. Their branches name classes that exist nowhere;
// each returns to ReceiverInvokeFunction once a caller builds its case.
@Suppress("UNCHECKED_CAST")
class ReceiverInvokeFunctionPending(val caseId: Int, val receiver: Any?) {

    fun invoke(p1: Any?): Any? {
        when (this.caseId) {
            0 -> {
                (this.receiver as CartManager).onCartUpdate(p1 as CartDetails)
            }
            1 -> {
                (this.receiver as CartManager).onCartUpdateError(p1 as Throwable)
            }
            2 -> {
                (this.receiver as CartManager).onCartUpdate(p1 as CartDetails)
            }
            3 -> {
                (this.receiver as CartManager).onCartUpdateError(p1 as Throwable)
            }
            4 -> {
                (this.receiver as CartManager).onCartUpdateError(p1 as Throwable)
            }
            5 -> {
                (this.receiver as CartManager).onCartUpdate(p1 as CartDetails)
            }
            6 -> {
                (this.receiver as CartManager).onCartUpdateError(p1 as Throwable)
            }
            7 -> {
                (this.receiver as CartManager).onCartUpdate(p1 as CartDetails)
            }
            8 -> {
                (this.receiver as CartManager).onCartUpdateError(p1 as Throwable)
            }
            9 -> {
                (this.receiver as CartManager).cartCountSubject.onNext((p1 as Number).toInt())
            }
            10 -> {
                (this.receiver as CategoryTabViewModel).onEvent(p1 as ListenerBase)
            }
            11 -> {
                (this.receiver as UserAccountOverviewViewModel).onAction(p1 as UserAccountAction)
            }
            12 -> {
                (this.receiver as MultipleSizeSelectionPresenter).handleError(p1 as Throwable)
            }
            13 -> {
                (this.receiver as MultipleSizeSelectionPresenter).handleError(p1 as Throwable)
            }
            14 -> {
                // Integer division truncates: 59 seconds gives 0 and so false, 60 to 119 give 1.
                // Only a full remaining minute passes.
                return (((p1 as CartTimerEvent).remainingSeconds) / 60) != 0
            }
            15 -> {
                val cartTimerEvent = (p1 as CartTimerEvent)
                val receiver = this.receiver as CartNotificationController
                val value = (cartTimerEvent.remainingSeconds) / 60
                val provider = receiver.resourceProvider
                val localizedTitle = provider.getString(R.string.cart_product_card_limit_reserved_banner)

                // Whole minutes, truncated: 150 s gives 2 and the plural text with "2". Both 90 s
                // (1) and 30 s (0) use the singular text with "1", so the text never reads zero.
                val localizedBody = if ((value != 0) && (value != 1)) {
                    provider.getString(R.string.cart_express_card_limit_reserved_text_remaining_minutes)
                        .formatString(value.toString())
                } else {
                    provider.getString(R.string.cart_express_card_limit_reserved_text_remaining_minute)
                        .formatString("1")
                }

                val localizedPair = Pair(localizedTitle, localizedBody)
                val single = SingleFactory.just(localizedPair)

                val mapResult = AuthRedirectActivity(16, SwitchLambda(cartTimerEvent, 28, receiver))
                return SingleOperatorFactory(single, mapResult, 1).toObservable()
            }
            16 -> {
                val notificationData = (p1 as NotificationData)
                val receiver = this.receiver as CartNotificationController
                receiver.run {
                    // Set before the emission, so anything reacting to sessionStore can already
                    // read this event from lastCartEvent.
                    this.lastCartEvent = notificationData.event.cartEvent
                    this.sessionStore.onNext(notificationData)
                }
            }
            17 -> {
                return (((p1 as CartTimerEvent).remainingSeconds) / 60) != 0
            }
            18 -> {
                val cartEvent = (p1 as CartEvent)
                val r = this.receiver as CartNotificationManager
                // CartEvent.None opens no activity.
                if (cartEvent != CartEvent.None) {
                    val context = r.context
                    context.startActivity(
                        CartNotificationActivity.createIntent(
                            context,
                            cartEvent
                        )
                    )
                }
            }
            19 -> {
                return (this.receiver as CartState).mapCount(((p1 as Number).toInt()))
            }
            20 -> {
                val locale = (p1 as NotificationData)
                val receiver = this.receiver as CartNotificationService
                val notificationBuilder = receiver.notificationBuilder
                val linkService = receiver.linkService

                val intent = linkService.createLink(Source.LocalNotification)
                val cartEvent = locale.event.cartEvent.toString()
                // The link carries authority "cart" and the event's toString as the cartEvent
                // query parameter.
                val uri = intent.uriBuilder().authority("cart")
                    .appendQueryParameter("cartEvent", cartEvent).build()

                return notificationBuilder.buildNotification(
                    1,
                    locale.title,
                    locale.message,
                    uri,
                    NotificationChannel.Alerts,
                    locale.shouldNotAlert
                )
            }
            21 -> {
                (this.receiver as CartNotificationService).postNotification(p1 as Notification)
            }
            22 -> {
                val orderNumberString = (p1 as OrderOverviewItemUiModel).orderNumber
                val viewModel = this.receiver as OrderOverviewViewModel
                val order = orderNumberString
                val event = NavigateToOrderDetails(order)
                viewModel.sendEvent(event)
                viewModel.tracker.trackOrderOpened(order)
            }
            23 -> {
                val properties = (p1 as DeepLinkSpanImpl)
                val r = this.receiver as DeepLinkSpanFactory
                // Order: log, tag, finish, drop the finish handle, then clear currentSpan. Only
                // the last step runs under the shared lock.
                properties.spanBuilder?.log("finishInternal")
                val spanBuilder = properties.spanBuilder
                if (spanBuilder != null) {
                    properties.tagger.tag(spanBuilder)
                }
                properties.spanBuilder?.finish()
                properties.finishHandle = null

                synchronized(DeepLinkSpanLock.lock) {
                    r.currentSpan = null
                }
            }
            24 -> {
                val properties = (p1 as AttributeMap)
                val spanBuilder = this.receiver as CampaignEventHandler
                val action = CampaignEventBlock(properties, spanBuilder, null)
                // Starts on Dispatchers.IO in the handler's scope and returns without waiting for
                // it.
                spanBuilder.scope.launch(Dispatchers.IO, block = action)
            }
            25 -> {
                val wrapper = (p1 as KeyEventWrapper)
                val receiver = this.receiver as KeyInputHandler
                val event = wrapper.nativeEvent
                var charInput: CharInput? = null
                // Only a key-down with a non-control character becomes text input. Everything else
                // may still map to a key command below.
                if ((event.action == KeyEvent.ACTION_DOWN)
                    && !(Character.isISOControl(event.getUnicodeChar()))
                ) {
                    val charInputHolder = receiver.deadKeyCombiner
                    val unicodeChar = event.getUnicodeChar()

                    // A combining accent is held back and merged with the next typed character.
                    val c: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // Only the accent is stored, masked. A null result means nothing is typed
                        // for this key.
                        charInputHolder.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        val pending = charInputHolder.pendingDeadChar
                        if (pending != null) {
                            charInputHolder.pendingDeadChar = null
                            // getDeadChar returns 0 when the accent cannot combine with this
                            // character. The plain character is then typed and the accent dropped.
                            // The pending accent is cleared in both cases.
                            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            if (deadChar == 0) unicodeChar else deadChar
                        } else {
                            unicodeChar
                        }
                    }
                    charInput = if (c != null) CharInput(
                        StringBuilder().appendCodePoint(c).toString(),
                        1
                    ) else null
                }
                val h = (((this.receiver as KeyInputHandler)).selectionState)
                val keyInputHandler = (this.receiver as KeyInputHandler)
                val flag = keyInputHandler.editable
                // Text input on a non-editable field falls through to return false, leaving the
                // event unconsumed.
                if (charInput != null) {
                    if (flag) {
                        keyInputHandler.applyCommands(listOf(charInput))
                        h.cachedPosition = null
                        return true
                    }
                } else if (keyEventType(event) == 2) {
                    // 2 is the key-down event type
                    val command = receiver.keyMapping.commandFor(event)

                    if (command != null) {
                        val keyCommand = command
                        // Commands that edit text are skipped when the field is not editable.
                        // Commands that do not edit text still run.
                        val isRestricted = keyCommand.editsText && !flag
                        if (!isRestricted) {
                            val editorState = kotlin.jvm.internal.t_2().apply {
                                a = true
                            }

                            val e = KeyCommandBuilder(keyCommand, keyInputHandler, editorState, 20)

                            val b = (keyInputHandler.textState).layoutResult()
                            val d = keyInputHandler.value
                            val callback = e
                            val keyCommandHandler =
                                KeyCommandHandler(d, keyInputHandler.offsetMapping, b, h)

                            callback.invoke(keyCommandHandler)

                            // onValueChange fires only when the command changed the text or the
                            // selection.
                            val isBridgeStateNotEqual =
                                keyCommandHandler.selection != d.selection ||
                                    keyCommandHandler.text != d.text
                            if (isBridgeStateNotEqual) {
                                val bridgeStateBuilder = d.copy(
                                    keyCommandHandler.text,
                                    keyCommandHandler.selection
                                )
                                keyInputHandler.onValueChange.invoke(bridgeStateBuilder)
                            }

                            val h1 = keyInputHandler.history
                            if (h1 != null) {
                                // Set after every executed command, whether or not the value
                                // changed.
                                h1.forceSnapshot = true
                            }

                            return editorState.a
                        }
                    }
                }
                return false
            }
            // A null listener makes these cases no-ops that still return Unit.
            26 -> (this.receiver as PdpVideoHost).listener?.invoke(p1 as AttributeMap)
            27 -> (this.receiver as PdpVideoHost).listener?.invoke(p1 as AttributeMap)
            28 -> (this.receiver as PdpVideoHost).listener?.invoke(p1 as AttributeMap)
        }
        return null
    }
}

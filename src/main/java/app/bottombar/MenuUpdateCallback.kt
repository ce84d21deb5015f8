/*
 * Handles two kinds of event from the bottom bar presenter, chosen by index. Index 0 takes a
 * CartTimerEvent, updates the cart badge count and sets the shopping-bag menu item's title to the
 * remaining time, or to the bubble_label string when none remains. Any other index takes a Boolean
 * and, when it is true, attaches a HighlightOverlayView pointing at the my-lounge menu item, then
 * records and tracks it as shown. Both paths cast the presenter's view to HomeActivity.
 */
package app.bottombar

import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.core.internal.view.SupportMenuItem
import cart.CartTimerEvent
import de.fenrorel.lounge.R
import de.fenrorel.lounge.welnelin.WelneLinType
import logging.WidgetLogger
import app.ui.binding.HighlightOverlayView

/**
 * The index picks the branch: 0 for cart timer events, anything else for the overlay flag;
 * WelneLinCallback builds it with 1.
 */
class MenuUpdateCallback(val presenter: BottomBarPresenter, val index: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (this.index) {
            0 -> {
                // This cast sits before the try block, so a payload of another type throws instead
                // of being logged.
                val cartTimerEvent = obj as CartTimerEvent
                try {
                    val timerConfig = presenter.getRemainingCartFormattedTime
                    // getRemainingCartFormattedTime is a function value; calling it with the
                    // event's seconds gives an object with isZero and formattedDate.
                    val remainingTime = timerConfig(cartTimerEvent.remainingSeconds)
                    val formattedTime = if (remainingTime.isZero) {
                        presenter.androidResourceProvider.getString(R.string.bubble_label)
                    } else {
                        remainingTime.formattedDate
                    }
                    (presenter.requireView() as HomeActivity).updateCartBadge(cartTimerEvent.articleCount)
                    val homeActivity = presenter.requireView() as HomeActivity
                    val menuItem: MenuItem = homeActivity.binding.bottomNavigation.menu.findItem(R.id.action_bar_shopping_bag)
                    menuItem.title = formattedTime
                    val bubbleLabel = homeActivity.getString(R.string.bubble_label)
                    // SupportMenuItem offers setContentDescription on every API level, while a
                    // plain MenuItem only has it from API 26.
                    if (menuItem is SupportMenuItem) {
                        menuItem.setContentDescription(bubbleLabel)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        menuItem.contentDescription = bubbleLabel
                    }
                } catch (e: Exception) {
                    // Exceptions are logged and swallowed; steps already done, such as the badge
                    // update, stay applied.
                    WidgetLogger.error(e)
                }
            }
            else -> {
                val shouldShow = obj as Boolean
                // A false value does nothing.
                if (shouldShow) {
                    val homeActivity = presenter.requireView() as HomeActivity
                    val binding = homeActivity.binding
                    // Returns without showing anything when the my-lounge item view cannot be
                    // found.
                    val menuItemView: View = HomeActivity.findMenuItemView(binding.bottomNavigation, R.id.action_bar_my_lounge) ?: return
                    // Only one feature discovery overlay is shown at a time.
                    if (binding.root.findViewById<View>(R.id.feature_discovery_menu_research_layout) != null) return
                    homeActivity.getWindow().setStatusBarColor(homeActivity.getColor(R.color.blue30))
                    val featureTitle = homeActivity.getString(R.string.feature_discovery_menu_referral_title)
                    val featureBody = homeActivity.getString(R.string.feature_discovery_menu_referral_body)
                    val ctaText = homeActivity.getString(R.string.menu_feature_discovery_cta)
                    val welneLinContainer = HighlightOverlayView(homeActivity)
                    val arrowMargin = 62f
                    val isBottomNavMenuItem = true
                    val isNotificationFeature = false
                    welneLinContainer.show(
                        menuItemView,
                        binding.root,
                        featureTitle,
                        featureBody,
                        ctaText,
                        arrowMargin,
                        homeActivity,
                        isBottomNavMenuItem,
                        isNotificationFeature,
                    )
                    binding.root.addView(welneLinContainer)
                    // Records RECENT_ARTICLES as shown, the type WelneLinCallback queries through
                    // shouldShow.
                    homeActivity.presenter.welneLinController.markShown(WelneLinType.RECENT_ARTICLES)
                    homeActivity.welneLinTracker.trackFeatureShown(homeActivity.getCurrentScreenNames())
                }
            }
        }
    }
}

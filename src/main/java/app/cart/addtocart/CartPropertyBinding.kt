package app.cart.addtocart

import app.coroutines3.LocaleProvider2
import app.di3.AppForegroundChecker
import kotlin.properties.ObservableProperty
import textutil.TextViewUtils
import de.fenrorel.lounge.cart.ui.CartFragment
import kotlin.reflect.KProperty

/**
 * Observable property whose reaction to a change depends on [kind]:
 * 0 timer text color, 1 resource locale, 2 adapter items,
 * 3 constraint dimension, 4 headless web view flag.
 */
@Suppress("UNCHECKED_CAST")
class CartPropertyBinding<T> : ObservableProperty<T> {
    /**
     * The constructor used fixes kind: fragment 0, locale provider 1, adapter 2, constraint block
     * 3, manager 4. target always has the matching type.
     */
    val kind: Int
    val target: Any

    constructor(appForegroundChecker: AppForegroundChecker, localeProvider: LocaleProvider2) : super(null as T) {
        kind = 1
        target = localeProvider
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        val target = this.target
        when (kind) {
            0 -> {
                // The new value is a color resource id for the toolbar timer text.
                val color = (newValue as Number).toInt()
                val timerTextView = (target as CartFragment).binding.timerText
                TextViewUtils.setTextColorRes(timerTextView, color)
            }
            1 -> {
                (target as LocaleProvider2).updateResourceLocale()
            }
        }
    }

    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        return when (kind) {
            0 -> oldValue != newValue
            // Kind 1 accepts every change. Kinds 0 and 4 pass only values that differ,
            // so equal values do not reapply the color or post again.
            1 -> true
            4 -> oldValue != newValue
            else -> super.beforeChange(property, oldValue, newValue)
        }
    }

    constructor(cartFragment: CartFragment) : super(2131100622 as T) {
        kind = 0
        target = cartFragment
    }



}

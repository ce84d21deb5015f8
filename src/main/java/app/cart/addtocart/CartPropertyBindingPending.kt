package app.cart.addtocart
import androidx.lifecycle.o0_2
import androidx.recyclerview.widget.b_2
import androidx.recyclerview.widget.c_2
import app.adapter.AdapterItems
import app.adapter.DelegateAdapter
import app.adapter.DiffCallback
import app.compose.lambda2.ConstraintBlock
import app.constraint.DimensionDescription
import app.constraint.parser.ParserContainer
import app.constraint.parser.ParserElement
import app.constraint.parser.ParserObject
import app.coroutines3.LocaleProvider2
import app.customer.sync.HeadlessWebViewManager
import app.di3.AppForegroundChecker
import app.properties.ObservableValue
import textutil.TextViewUtils
import de.fenrorel.lounge.cart.ui.CartFragment
import kotlin.reflect.KProperty

// Kinds of CartPropertyBinding that nothing constructs (session 5, cartc): 2 adapter items, 3 constraint
// dimension, 4 headless web view flag: their constructors and their branches of onChanged. Parked text.
abstract class CartPropertyBindingPending {
            2 -> {
                val newItems = newValue as AdapterItems
                val adapter = target as DelegateAdapter
                c_2.a(DiffCallback(adapter.state.items.size, newItems))
                    .a(b_2(0, adapter))
            }

            3 -> {
                val container = (target as ConstraintBlock).container
                val name = property.name
                val description = newValue as DimensionDescription
                val min = description.min
                val minUndefined = min.rawValue == null
                val value = description.value
                val max = description.max
                val element: ParserElement
                // With no bounds the bare value is stored. Otherwise an object holds value plus
                // whichever bounds are set. For example, min set and max unset gives {"min",
                // "value"}.
                if (minUndefined && max.rawValue == null) {
                    element = value.asElement()
                } else {
                    val bounded: ParserContainer = ParserObject(CharArray(0))
                    if (min.rawValue != null) {
                        bounded.put("min", min.asElement())
                    }
                    if (max.rawValue != null) {
                        bounded.put("max", max.asElement())
                    }
                    bounded.put("value", value.asElement())
                    element = bounded
                }
                // The entry is keyed by the delegated property's name.
                container.put(name, element)
            }

            else -> {
                val enabled = newValue as Boolean
                val manager = target as HeadlessWebViewManager
                val pendingValue = manager.stateProvider.current().pendingValue
                // A post happens when disabling, or when enabling with a pending value. Enabling
                // with nothing pending does nothing.
                if (!enabled || pendingValue != null) {
                    manager.handler.post(o0_2(enabled, manager, pendingValue))
                }
            }

    constructor(manager: HeadlessWebViewManager) : super(1, false) {
        kind = 4
        target = manager
    }

    constructor(adapter: DelegateAdapter) : super(1, null) {
        kind = 2
        target = adapter
    }

    constructor(constraintBlock: ConstraintBlock, description: DimensionDescription) : super(1, description) {
        kind = 3
        target = constraintBlock
    }

}

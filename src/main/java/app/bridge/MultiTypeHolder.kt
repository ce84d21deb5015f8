package app.bridge

import app.cart3.CartManager as CartService
import app.device.DeviceConfig as ScreenInfo
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.reflect.KProperty

/**
 * Multi-purpose holder: [kind] selects which role the instance plays and
 * [value] holds the object that role works on.
 */
open class MultiTypeHolder {

    /**
     * The constructors set kind, for example 8 for a CartService, 9 for an
     * AuthenticationDataSource and 27 for a Watchdog, and toString gives 24 its own text.
     */
    val kind: Int
    /**
     * Each role casts value to its own type, so value holding another type makes that cast throw
     * ClassCastException.
     */
    var value: Any? = null

    fun getSpanSize(viewType: Int): Int {
        // The absolute view type indexes SolnoMexBlockType. An index outside the entries throws
        // IllegalArgumentException.
        val type = SolnoMexBlockType.entries.getOrNull(abs(viewType))
            ?: throw IllegalArgumentException("Wrong view type $this")
        // value must hold a ScreenInfo here, because the tablet branches read isTablet from it.
        val screen = value as ScreenInfo
        // Example: viewType -3 gives abs 3 and ordinal 3, so the result is 2 on a tablet and 3
        // otherwise; an ordinal in no branch throws NoWhenBranchMatchedException.
        return when (type.ordinal) {
            0, 1, 9, 11, 12, 17, 10, 5, 15, 16, 2, 18, 19, 8, 20 -> 6
            6, 7 -> 3
            3, 4 -> if (screen.isTablet) 2 else 3
            13, 14 -> if (screen.isTablet) 2 else 3
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Works as a property delegate getter, and while value is null the exception names the
     * property being read.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        val current = value as Boolean?
        if (current == null) {
            throw IllegalStateException("Property " + property.name + " should be initialized before get.")
        }
        return current
    }

    override fun toString(): String {
        return when (kind) {
            24 -> {
                val current = value as Boolean?
                "NotNullProperty(" + (if (current != null) "value=$current" else "value not initialized yet") + ')'
            }
            else -> super.toString()
        }
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * flag is never stored and value stays null, so getValue throws until value is assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(cartService: CartService) {
        kind = 8
        value = cartService
    }

    constructor(authenticationDataSource: AuthenticationDataSource) {
        kind = 9
        value = authenticationDataSource
    }

    constructor(watchdog: Watchdog) {
        kind = 27
        value = watchdog
    }

    constructor(kind: Int) {
        this.kind = kind
        // The when has only an else branch, so every kind gets an empty ConcurrentHashMap with
        // initial capacity 16.
        when (kind) {
            else -> value = ConcurrentHashMap<Any, Any>(16)
        }
    }

}

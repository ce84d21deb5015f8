/*
 * One base class whose behaviour is picked by the integer type. Its single mutable state field
 * holds what that behaviour needs: a list of items, an integer-keyed cache of measured results, a
 * bounded reuse queue, a recorder, or an observed property value. Each method casts state to the
 * shape it expects, so calling a method meant for another type fails with ClassCastException.
 * setValue, beforeChange and onChanged together form a vetoable observed property, and the five
 * interface getters all throw NullPointerException.
 */
package app.compose6

import android.content.Context
import androidx.compose.foundation.lazy.layout.O_2
import androidx.compose.foundation.lazy.layout.P_2
import androidx.compose.runtime.L_2
import animation.ItemsValue
import checks.Checks
import com.google.android.gms.measurement.internal.B0_2
import com.google.android.gms.measurement.internal.Y_2
import com.google.android.gms.measurement.internal.p0_2
import com.google.android.gms.measurement.internal.s0_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import frames.ItemInfo
import intmap.IntKeyMap
import intmap.IntKeyMaps
import layout.ItemLike
import parsing.JsonParser
import pool.PoolItem
import settings.SettingsHolder
import text.CharTables
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import kotlin.reflect.KProperty

abstract class AbstractDelegate : B0_2, ItemsValue {
    // Selects which of the behaviours below this instance serves.
    @JvmField
    val type: Int

    @JvmField
    var state: Any?

    constructor(type: Int, state: Any?) {
        this.type = type
        this.state = state
    }

    constructor(recorder: s0_2) {
        type = 5
        Checks.checkNotNull(recorder)
        state = recorder
    }

    constructor(type: Int) {
        this.type = type
        // Type 4 gets an empty ArrayList and type 6 gets an ArrayDeque sized for the 20-item cap
        // in recycle. Every other type gets an empty IntKeyMap for the measureItems cache.
        state = when (type) {
            4 -> ArrayList<Any?>()
            6 -> {
                // This read and the IntKeyMaps.EMPTY read below discard their values. They only
                // cause those classes to be loaded and initialized first.
                CharTables.CHARS
                ArrayDeque<Any?>(20)
            }
            else -> {
                IntKeyMaps.EMPTY
                IntKeyMap()
            }
        }
    }

    override fun a(): Y_2 {
        throw NullPointerException()
    }

    override fun b(): p0_2 {
        throw NullPointerException()
    }

    override fun c(): JsonParser {
        throw NullPointerException()
    }

    override fun e(): Context {
        throw NullPointerException()
    }

    override fun f(): SettingsHolder {
        throw NullPointerException()
    }

    override fun getItems(): List<*> {
        return state as List<*>
    }

    override fun isEffectivelyEmpty(): Boolean {
        val items = state as List<*>
        // A list holding a single static item counts as empty: [static] gives true, but [static,
        // static] gives false.
        return items.isEmpty() || items.size == 1 && (items[0] as ItemInfo).isStatic()
    }

    open fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean = true

    open fun containsValue(info: L_2, value: Any?): Boolean {
        // A node whose children are null counts as containing any value. Otherwise the search is
        // depth first: a_2 children are compared with equals, L_2 children are searched
        // recursively, any other child throws, and the first match returns true.
        val children = info.a ?: return true
        val size = children.size
        for (index in 0 until size) {
            val child = children[index]
            if (child is androidx.compose.runtime.a_2) {
                if (child != value) {
                    continue
                }
            } else {
                if (child !is L_2) {
                    throw IllegalStateException(("Unexpected child source info " + child).toString())
                }
                if (!containsValue(child, value)) {
                    continue
                }
            }
            return true
        }
        return false
    }

    open fun measureItems(scope: O_2, index: Int, constraints: Long): List<*> {
        val cache = state as IntKeyMap
        // The cache is keyed by index only, so a later call for the same index returns the first
        // result even when the constraints differ.
        val cached = cache.get(index) as List<*>?
        if (cached != null) {
            return cached
        }
        val measurables = scope.b(index)
        val size = measurables.size
        val placed = ArrayList<Any?>(size)
        for (i in 0 until size) {
            placed.add((measurables[i] as ItemLike).measure(constraints))
        }
        cache.set(index, placed)
        return placed
    }

    open fun extras(): Map<*, *> {
        return Collections.EMPTY_MAP
    }

    // Keeps at most 20 items for reuse.
    open fun recycle(item: PoolItem) {
        @Suppress("UNCHECKED_CAST")
        val queue = state as ArrayDeque<Any?>
        // Once 20 items are queued, further items are dropped rather than replacing older ones.
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    open fun onRecordChanged(info: L_2, value: Any?) {
    }

    open fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = state
        // A false from beforeChange vetoes the write: state keeps its old value and onChanged is
        // not called.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        state = value
        // Runs after state already holds the new value, and gets the previous value for
        // comparison.
        onChanged(property, oldValue, value)
    }

    override fun toString(): String {
        when (type) {
            1 -> return "ObservableProperty(value=" + state + ")"
            7 -> {
                val builder = StringBuilder()
                val values = state as List<*>
                // An empty list gives an empty string, not values=[].
                if (!values.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    open fun runRecorderCheck() {
        // Works only for an instance built with the recorder constructor. g is read once, passed
        // to l, and then v is called on it.
        val recorder = (state as s0_2).g
        s0_2.l(recorder)
        recorder.v()
    }

    abstract fun onChanged(property: KProperty<*>, oldValue: Any?, newValue: Any?)

    abstract fun mergeFrom(message: com.google.crypto.tink.shaded.protobuf.a_2): com.google.crypto.tink.shaded.protobuf.a_2

    abstract fun createItemProvider(index: Int, lane: Int, span: Int, constraints: Long): P_2

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseFrom(data: com.google.crypto.tink.shaded.protobuf.i_2): com.google.crypto.tink.shaded.protobuf.a_2

    @Throws(GeneralSecurityException::class)
    abstract fun validate(message: com.google.crypto.tink.shaded.protobuf.a_2)
}

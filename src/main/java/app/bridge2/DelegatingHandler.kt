package app.bridge2

import android.view.accessibility.AccessibilityNodeInfo
import common.LazyFactory
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

open class DelegatingHandler {

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * The kind picks the delegate type; kinds not listed get a LinkedHashMap, which addMigration
     * expects.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            2 -> lazy(LazyFactory(8))
            14 -> LinkedHashSet<Any?>()
            22 -> AtomicBoolean(false)
            24 -> ByteBuffer.allocate(4)
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    constructor()

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): DelegatingHandler {
            // The collection is always reported as not hierarchical.
            return DelegatingHandler(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }
    }
}

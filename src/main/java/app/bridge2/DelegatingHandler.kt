package app.bridge2

import android.view.accessibility.AccessibilityNodeInfo

open class DelegatingHandler {

    /**
     * Holds the wrapped object as Any?, so callers must cast it back; it stays null when the
     * no-argument constructor is used.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }


    constructor()

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): DelegatingHandler {
            // Always builds a non-hierarchical collection, because the hierarchical flag is passed
            // as false; rows, columns and selection mode go straight to the platform.
            return DelegatingHandler(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }
    }
}

// Stand-in for an obfuscated RecyclerView class: the divider decoration that its callers build from
// a context and add to vertical lists. RecyclerView's own DividerItemDecoration does the work;
// property a is the divider drawable.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.drawable.Drawable

open class y_2(context: Context) : DividerItemDecoration(context, VERTICAL) {
    var a: Drawable?
        get() = drawable
        set(value) {
            if (value != null) setDrawable(value)
        }
}

@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.state.ToggleableState
import app.stock.StockItem
import app.stock.StockStatus

// Kinds of MultiActionSemanticsHandler that no file constructs (RecentArticleStore builds kind 2
// only, through the two-argument constructor): their branches, moved text unchanged out of the
// build.
abstract class MultiActionSemanticsHandlerPending {
    fun part(kind: Int, p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            // Kind 0 sets a ToggleableState and passes 1 to f. Kind 1 passes 0 to f and sets
            // g(selected).
            0 -> {
                val config = p1 as Y0.k
                Y0.v_2.f(config, 1)
                Y0.v_2.d(config, p2 as String)
                val state = if (p3 as Boolean) ToggleableState.On else ToggleableState.Off
                Y0.t_2.I.a(config, state)
                Unit
            }

            1 -> {
                val config = p1 as Y0.k
                Y0.v_2.f(config, 0)
                Y0.v_2.d(config, p2 as String)
                Y0.v_2.g(config, p3 as Boolean)
                Unit
            }

            // The former else branch (every kind not listed).
            -1 -> {
                val info = p1 as AccessibilityNodeInfo
                val item = p2 as StockItem
                info.contentDescription = item.contentDescription
                info.isSelected = p3 as Boolean
                // The when must cover every StockStatus. Only NORMAL_STOCK and LOW_STOCK leave the
                // node enabled.
                val enabled = when (item.status) {
                    StockStatus.NORMAL_STOCK, StockStatus.LOW_STOCK -> true
                    StockStatus.RESERVED, StockStatus.SOLD_OUT -> false
                }
                info.isEnabled = enabled
                Unit
            }
        else -> Unit
    }
}

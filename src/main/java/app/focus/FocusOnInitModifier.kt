/*
 * Moves focus into the modified element once, when it first composes, unless the element already
 * holds focus. A focus listener keeps isFocused current, and the init block given to SuspendEffect
 * reads it before calling moveFocus.
 */
package app.focus

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import effects.SuspendEffect
import kotlinx.coroutines.CoroutineScope

fun Modifier.focusOnInit(): Modifier = composed {
    val isFocused = remember { mutableStateOf(false) }
    val focusHandled = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Recreated whenever the focus manager changes
    val onInit: suspend CoroutineScope.() -> Unit = remember(focusManager) {
        {
            // Both flags are remembered without keys, so they survive when onInit is rebuilt for a
            // new focus manager, and focusHandled stops any second move.
            if (!focusHandled.value && !isFocused.value) {
                focusManager.moveFocus(FocusDirection.Enter)
                focusHandled.value = true
            }
        }
    }
    SuspendEffect(onInit)
    val focusListener: (FocusState) -> Unit = remember { { isFocused.value = it.isFocused } }
    onFocusChanged(focusListener)
}

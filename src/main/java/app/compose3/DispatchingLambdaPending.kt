@file:Suppress("UNCHECKED_CAST")

package app.compose3

import androidx.compose.foundation.text.HandleState
import kotlinx.collections.immutable.ImmutableList
import app.binding.BindingInflater
import app.catalog2.CatalogMapper
import app.selection.SelectionState
import app.state.ObserverSnapshot
import app.state.SnapshotHandle
import app.state.SnapshotIds
import app.tasks.PendingTask
import app.text.KeyMatchers
import app.auth.sso.Provider2
import app.auth.sso.TextLambdaDispatcher
import app.ui.focus.FocusController
import app.ui.focus.FocusControllerImpl
import article.ui.MultiLambda
import app.functions.IndexedLambda
import app.ui.platform.KeyboardController
import app.ui.platform.KeyboardControllerImpl
import app.ui2.ComposeKeyEvent
import app.ui2.UiHelpers
import com.google.android.gms.internal.measurement.A1_2
import app.filters.FilterLambda
import app.queue.TaskQueue

// Arities of app.compose3.DispatchingLambda that no file constructs (LazyContentLambda builds 3, 4
// and 21): their branches of invoke, moved text unchanged out of the build. The last one was the
// else branch (a TaskQueue filter); arity 21's branch is the else branch now.
abstract class DispatchingLambdaPending {
            0 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as ImmutableList<*>)[index]
                return (this.target as ComposeFunction2Mapper).invoke(index, item)
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as ComposeFunction2Mapper).invoke(index, item)
            }
            2 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as ImmutableList<*>)[index]
                return (this.target as ComposeFunction2Mapper).invoke(index, item)
            }
            5 -> {
                val keyPressed = (p1 as ComposeKeyEvent).nativeEvent
                // This is true only in Selection state with the matching key code and event state.
                // In exactly that case the selection is cleared.
                val hostFocus = ((this.target as Provider2).handleState() == HandleState.Selection
                        && keyPressed.keyCode == 4 && UiHelpers.keyEventToState(keyPressed) == 1)
                if (hostFocus) {
                    (this.source as SelectionState).update(null)
                }
                return hostFocus
            }
            6 -> {
                val keyPressed = (p1 as ComposeKeyEvent).nativeEvent
                var pressedOnJoystick = false
                val device = keyPressed.device
                // Virtual devices and events whose source is 257 are ignored, so the result stays
                // false for them.
                if (device != null
                    && device.supportsSource(513)
                    && !device.isVirtual
                    && UiHelpers.keyEventToState(keyPressed) == 2
                    && keyPressed.source != 257) {
                    // CHECK WHICH BUTTON PRESSED AND PROCESS IT
                    val isUp = KeyMatchers.matches(19, keyPressed)
                    // For a direction key, the result is whatever moveFocus reports, so a failed
                    // move leaves the event unconsumed.
                    val context = this.target as FocusController
                    if (isUp) {
                        // UP BUTTON
                        pressedOnJoystick = (context as FocusControllerImpl).moveFocus(5)
                    } else if (KeyMatchers.matches(20, keyPressed)) {
                        // DOWN BUTTON
                        pressedOnJoystick = (context as FocusControllerImpl).moveFocus(6)
                    } else if (KeyMatchers.matches(21, keyPressed)) {
                        // LEFT BUTTON
                        pressedOnJoystick = (context as FocusControllerImpl).moveFocus(3)
                    } else if (KeyMatchers.matches(22, keyPressed)) {
                        // RIGHT BUTTON
                        pressedOnJoystick = (context as FocusControllerImpl).moveFocus(4)
                    } else if (KeyMatchers.matches(23, keyPressed)) {
                        // SELECT BUTTON
                        val keyboard: KeyboardController? = (this.source as Provider2).keyboardController
                        if (keyboard != null) {
                            (keyboard as KeyboardControllerImpl).show()
                        }
                        // Select counts as handled even when no keyboard controller exists.
                        pressedOnJoystick = true
                    }
                }
                return pressedOnJoystick
            }
            7 -> {
                val keyPressed = (p1 as ComposeKeyEvent).nativeEvent
                // The key is taken from the upper 32 bits of the packed value.
                val key = (A1_2.c(keyPressed.keyCode) shr 32).toInt()
                val selectedWithKey = key == 4 || key == 111
                if (selectedWithKey) {
                    // Focus is cleared before the optional callback runs. A null callback is
                    // skipped.
                    FocusController.clearFocus(this.target as FocusController)
                    val function0 = this.source as Function0<Unit>?
                    function0?.invoke()
                }
                return selectedWithKey
            }
            8 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as TextLambdaDispatcher).invoke(item)
            }
            9 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as ImmutableList<*>)[index]
                return (this.target as ComposeFunction2Mapper).invoke(index, item)
            }
            10 -> {
                val arrayListOfReminders = this.target as BindingInflater
                val mutex = arrayListOfReminders.lock
                val task = this.source as PendingTask
                // Removal holds the inflater's lock so it cannot interleave with other users of
                // pending. Removing an absent task leaves the list unchanged.
                synchronized(mutex) {
                    (arrayListOfReminders.pending as ArrayList<Any?>).remove(task)
                }
                return Unit
            }
            11 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as IndexedLambda).invoke(index, item)
            }
            12 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as kotlinx.collections.immutable.ImmutableList<*>)[index]
                return (this.target as IndexedLambda).invoke(index, item)
            }
            13 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as IndexedLambda).invoke(index, item)
            }
            14 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as IndexedLambda).invoke(index, item)
            }
            15 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as ImmutableList<*>)[index]
                return (this.target as CatalogMapper).invoke(item)
            }
            16 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as CatalogMapper).invoke(item)
            }
            17 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as CatalogMapper).invoke(item)
            }
            18 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as List<*>)[index]
                return (this.target as CatalogMapper).invoke(item)
            }
            19 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as ImmutableList<*>)[index]
                return (this.target as IndexedLambda).invoke(index, item)
            }
            20 -> {
                val index = (p1 as Number).toInt()
                val item = (this.source as ImmutableList<*>)[index]
                return (this.target as MultiLambda).invoke(index, item)
            }
            22 -> {
                val nodeDefaultsOfRegion = p1 as SnapshotHandle
                // Reading and incrementing happen under one lock, so no two snapshots receive the
                // same id. For example, nextId 7 gives this snapshot 7 and leaves 8.
                val size = synchronized(SnapshotIds.lock) {
                    val current = SnapshotIds.nextId
                    SnapshotIds.nextId = 1 + current
                    current
                }
                val defaultParamsNode = this.source as Function1<Any?, Unit>
                return ObserverSnapshot(
                    size,
                    nodeDefaultsOfRegion,
                    this.target as Function1<Any?, Unit>,
                    defaultParamsNode
                )
            }
            else -> {
                // Any arity not listed above lands here. Entries are filtered while holding the
                // queue's monitor.
                val mutex = this.target as TaskQueue
                val putConfigWorker = this.source as String
                synchronized(mutex) {
                    val filter = FilterLambda(8, putConfigWorker)
                    mutex.entries.removeIf { filter.invoke(it) as Boolean }
                }
                return Unit
            }
}

package app.lux.textfield

import de.fenrorel.lounge.lux.form.LuxTextFieldView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Emits each text change and removes the listener once the flow is closed
public fun LuxTextFieldView.textChanges(): Flow<String> = callbackFlow {
    // trySend does not suspend the listener, and a value that cannot be sent is dropped.
    setOnTextChangeListener { trySend(it) }
    awaitClose { setOnTextChangeListener(null) }
}

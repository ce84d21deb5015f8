package app.lux.textfield

import de.fenrorel.lounge.lux.form.LuxTextFieldView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits the field's current text once
public fun LuxTextFieldView.currentText(): Flow<String> = flow {
    // The text is read at collection time, and every collection emits again.
    emit(text.orEmpty())
}

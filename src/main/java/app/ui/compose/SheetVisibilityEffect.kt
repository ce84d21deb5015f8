/*
 * Suspends while collecting a snapshotFlow read from sheetState, passing each emission through
 * MappingCollector to a BitmapStateUpdater holding visible, until cancelled.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.dispatch.MappingCollector
import app.image.ImageStates

internal suspend fun sheetVisibilityEffect(
    sheetState: ImageStates,
    visible: MutableState<Boolean>
) {
    snapshotFlow(StateValueProvider(sheetState, 0))
        .collect(MappingCollector(BitmapStateUpdater(visible, 0), 6))
}

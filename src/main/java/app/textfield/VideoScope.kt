/*
 * Bundles video UI state with a BoxScope whose members are all delegated unchanged.
 */
package app.textfield

import androidx.compose.foundation.layout.BoxScope
import de.fenrorel.lounge.video.model.VideoUiState

internal data class VideoScope(
    val videoState: VideoUiState,
    private val boxScope: BoxScope,
) : BoxScope by boxScope

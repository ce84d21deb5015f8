// Stand-in for Compose material3's slider pieces under the names that the project's decompiled
// composables call them by: SliderDefaults' thumb and track (SliderParts.INSTANCE), which record a
// node in the composer stand-in r_2 with their state and colours, and the served SliderColors and
// RangeSliderState. composition.StandInContent shows the nodes as the served thumb and track.
package material

import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

/** The colours of a slider. */
typealias SliderPalette = SliderColors

/** The state of a range slider's track. */
typealias SliderTrackState = RangeSliderState

class SliderParts private constructor() {
    /** The thumb: interaction source, modifier, colours, enabled, size, then the composer and its flags. */
    fun thumb(interactionSource: Any?, modifier: Any?, colors: SliderColors, enabled: Boolean, thumbSize: Any?, composer: m_2, changed: Int, defaults: Int) {
        val node = (composer as r_2).emit("SliderThumb")
        node.props["interactionSource"] = interactionSource
        node.props["modifier"] = modifier
        node.props["colors"] = colors
    }

    /**
     * The track of a range slider: state, modifier, enabled, colours, stop indicator and tick
     * drawing, gap and corner sizes, then the composer and its flags.
     */
    fun track(state: RangeSliderState, modifier: Any?, enabled: Boolean, colors: SliderColors, drawStopIndicator: Any?, drawTick: Any?,
              thumbTrackGapSize: Any?, trackInsideCornerSize: Float, composer: m_2, changed: Int, defaults: Int) {
        val node = (composer as r_2).emit("SliderTrack")
        node.props["state"] = state
        node.props["start"] = state.activeRangeStart
        node.props["end"] = state.activeRangeEnd
        node.props["modifier"] = modifier
        node.props["colors"] = colors
    }

    companion object {
        @JvmField
        val INSTANCE = SliderParts()
    }
}

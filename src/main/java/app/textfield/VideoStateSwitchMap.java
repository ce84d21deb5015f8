/*
 * Builds two lookup tables at class load, indexed by enum ordinal: VideoUiState constants get case
 * numbers LOADING 1, INITIAL 2, ERROR 3, READY 4, PLAYING 5, and VideoPlaybackAction constants get
 * PLAY 1 and PAUSE 2.
 */
package app.textfield;

import de.fenrorel.lounge.video.model.VideoPlaybackAction;
import de.fenrorel.lounge.video.model.VideoUiState;

public abstract class VideoStateSwitchMap {
    public static final int[] $SwitchMap$de$zalando$lounge$video$model$VideoUiState;
    public static final int[] $SwitchMap$de$zalando$lounge$video$model$VideoPlaybackAction;

    static {
        // Sized to the enum's constant count, so any constant not listed keeps 0, and
        // states[ERROR.ordinal()] gives 3 wherever ERROR sits in the enum.
        int[] states = new int[VideoUiState.values().length];
        // A NoSuchFieldError on one constant skips only that entry, leaving it 0 while the others
        // are still filled.
        try {
            states[VideoUiState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[VideoUiState.INITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[VideoUiState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            states[VideoUiState.READY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            states[VideoUiState.PLAYING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$video$model$VideoUiState = states;
        int[] actions = new int[VideoPlaybackAction.values().length];
        try {
            actions[VideoPlaybackAction.PLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[VideoPlaybackAction.PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$video$model$VideoPlaybackAction = actions;
    }
}

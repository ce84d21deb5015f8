/*
 * An immutable holder of four f0_2 values, one each for the placeholder, loading, success and
 * error stages of an image. The constructor assigns all four once.
 */
package app.image;

import androidx.compose.runtime.f0_2;

public final class ImageStates {
    public final f0_2 placeholderState;
    public final f0_2 loadingState;
    public final f0_2 successState;
    public final f0_2 errorState;

    public ImageStates(f0_2 placeholderState, f0_2 loadingState, f0_2 successState, f0_2 errorState) {
        this.placeholderState = placeholderState;
        this.loadingState = loadingState;
        this.successState = successState;
        this.errorState = errorState;
    }
}

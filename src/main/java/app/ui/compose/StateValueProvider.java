/*
 * Returns the current value of the captured ImageStates' error state on every invoke, whatever
 * kind it was built with.
 */
package app.ui.compose;

import functions.Callback0;
import app.image.ImageSource2;
import app.image.ImageStates;

public final class StateValueProvider implements Callback0 {
    public final int kind;
    public final ImageStates states;

    public StateValueProvider(ImageStates imageStates, int kind) {
        this.kind = kind;
        this.states = imageStates;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            default:
                // The cast throws ClassCastException if the value is not an ImageSource2; null
                // passes through.
                return (ImageSource2) states.errorState.getValue();
        }
    }
}

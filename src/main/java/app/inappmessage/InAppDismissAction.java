/*
 * Zero-argument action for an immersive in-app message. The kind fixed at construction picks what
 * it does. Each kind first turns the click-through state off, then either clicks one of the view's
 * buttons or closes the message as the back key would.
 */
package app.inappmessage;

import androidx.compose.runtime.W_2;

import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;

import kotlin.Unit;

import functions.NoArgFunction;

public final class InAppDismissAction implements NoArgFunction {
    public final W_2 allowClickThroughState;
    public final ImmersiveMessageView messageView;
    /**
     * 0 selects the first button, 1 the second button, 2 the close button, and any other value the
     * back-key close.
     */
    public final int kind;

    public InAppDismissAction(ImmersiveMessageView immersiveMessageView, W_2 allowClickThroughState, int kind) {
        this.kind = kind;
        this.messageView = immersiveMessageView;
        this.allowClickThroughState = allowClickThroughState;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Every branch returns Unit, so the action fits a Kotlin function that returns Unit.
        Unit unit = Unit.INSTANCE;
        ImmersiveMessageView messageView = this.messageView;
        W_2 allowClickThroughState = this.allowClickThroughState;
        // The state is set to false before performClick, which calls the button's click listener
        // synchronously, so that listener already sees click-through turned off.
        switch (this.kind) {
            case 0:
                allowClickThroughState.setValue(Boolean.FALSE);
                messageView.getFirstButtonView().performClick();
                return unit;
            case 1:
                allowClickThroughState.setValue(Boolean.FALSE);
                messageView.getSecondButtonView().performClick();
                return unit;
            case 2:
                allowClickThroughState.setValue(Boolean.FALSE);
                messageView.getMessageCloseButtonView().performClick();
                return unit;
            default:
                allowClickThroughState.setValue(Boolean.FALSE);
                InAppMessageViewUtils.closeInAppMessageOnKeycodeBack();
                return unit;
        }
    }
}

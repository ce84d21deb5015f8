package checkout;

import de.fenrorel.lounge.webview.CheckoutStep;

/**
 * CheckoutStep's companion: the step that a checkout URL's step-name parameter names.
 */
public final class CheckoutStepCompanion {

    /** The step whose name equals name, ignoring case; null for any other name. */
    public CheckoutStep fromString(String name) {
        for (CheckoutStep step : CheckoutStep.values()) {
            if (step.name().equalsIgnoreCase(name)) {
                return step;
            }
        }
        return null;
    }
}

/*
 * Holds a message and four mutable flags, all false until set, next to a PdpTracker that is fixed
 * when the object is built.
 */
package app.ui.state;

import app.ui.base.BasePresenter;

import app.pdp.tracking.PdpTracker;

public final class FormState extends BasePresenter {
    public String message;
    public boolean hasError;
    public boolean isVisible;
    public boolean isEnabled;
    public boolean isSelected;
    public final PdpTracker resources;

    public FormState(final PdpTracker resources) {
        this.resources = resources;
    }
}

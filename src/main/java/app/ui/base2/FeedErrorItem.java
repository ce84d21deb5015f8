/*
 * Immutable error entry that serves both as a list UI model and as error details, exposing a
 * title, message and action label.
 */
package app.ui.base2;

import app.catalog.uimodel.ErrorDetails;

import uimodel.IdentifiableUiModel;

public final class FeedErrorItem implements IdentifiableUiModel, ErrorDetails {
    public final String actionLabel;
    public final String message;
    public final String title;

    public FeedErrorItem(String message, String title, String actionLabel) {
        this.message = message;
        this.title = title;
        this.actionLabel = actionLabel;
    }

    @Override
    public final String getActionLabel() {
        return this.actionLabel;
    }

    @Override
    public final long getId() {
        // Every instance returns id -3 and type 5, so lists cannot tell two error items apart by
        // id.
        return -3L;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int getType() {
        return 5;
    }

    @Override
    public final String getCode() {
        // The code reported is the title.
        return this.title;
    }
}

/*
 * Reads the current page from a carousel state at the moment it runs and passes that page to the
 * callback. Both kinds behave identically.
 */
package article.ui;

import app.catalog.state.CarouselState;

import functions.Function0;
import functions.Function1;

import kotlin.Unit;

public final class StatusCallbackAction implements Function0 {

    public final CarouselState source;
    public final Function1 callback;
    public final int kind;

    public StatusCallbackAction(Function1 callback, CarouselState source, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default: {
                // The page is read on each invoke, not at construction, so the callback receives
                // the page that is current when the action fires.
                Integer pageIndex = source.getCurrentPage();
                callback.invoke(pageIndex);
                return Unit.INSTANCE;
            }

            case 0: {
                Integer pageIndex = source.getCurrentPage();
                callback.invoke(pageIndex);
                return Unit.INSTANCE;
            }
        }
    }
}

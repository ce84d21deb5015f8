/*
 * Page event that carries a page number. Two events are equal exactly when their page numbers
 * match, and the hash is the page number itself, since Integer.hashCode returns its argument.
 */
package catalog.event;

import app.util3.HashUtils;

public final class LoadMoreEvent implements PageEvent {
    public final int page;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LoadMoreEvent) && this.page == ((LoadMoreEvent) other).page;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.page);
    }

    @Override
    public final String toString() {
        return HashUtils.appendIntThenString(this.page, ")", new StringBuilder("LoadMoreEvent(page="));
    }

    public LoadMoreEvent(int page) {
        this.page = page;
    }
}

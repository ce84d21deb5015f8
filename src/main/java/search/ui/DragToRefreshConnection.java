package search.ui;

import search.event.SearchScrolled;

/** Reports the scroll direction for source 1 to {@link #onEvent}; it never consumes any scroll. */
public final class DragToRefreshConnection implements J0.a_2 {
    public final Ti.c_2 onEvent;
    public final J.z_2 listState;

    public DragToRefreshConnection(Ti.c_2 onEvent, J.z_2 listState) {
        this.onEvent = onEvent;
        this.listState = listState;
    }

    @Override
    public final long I(int source, long available) {
        if (source == 1) {
            // The y component is stored in the low 32 bits of the packed offset.
            float deltaY = Float.intBitsToFloat((int) (available & 0xffffffffL));
            Ti.c_2 onEvent = this.onEvent;
            // A negative delta always sends true. A positive delta sends true only while
            // listState.e.c.e() is above zero. A zero delta sends nothing.
            if (deltaY < 0.0F) {
                onEvent.invoke(new SearchScrolled(true));
            } else if (deltaY > 0.0F) {
                onEvent.invoke(new SearchScrolled(listState.e.c.e() > 0));
            }
        }
        return 0L;
    }
}

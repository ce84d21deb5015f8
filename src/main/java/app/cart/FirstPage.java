/*
 * A value object for a first-page request that carries only the forceRefresh flag, so equals,
 * hashCode and toString all derive from that one boolean.
 */
package app.cart;

import androidx.compose.runtime.d0_2;

public final class FirstPage implements PageRequest {
    public final boolean forceRefresh;

    public FirstPage(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public boolean equals(Object object) {
        // The same instance is equal at once; otherwise the object must be a FirstPage with the
        // same flag, so null or any other PageRequest gives false.
        if (this != object) {
            if (object instanceof FirstPage) {
                FirstPage firstPage = (FirstPage)object;
                if (this.forceRefresh == firstPage.forceRefresh) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.forceRefresh);
    }

    @Override
    public String toString() {
        return d0_2.o(new StringBuilder("FirstPage(forceRefresh="), this.forceRefresh, ")");
    }
}

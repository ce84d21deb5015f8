/*
 * Supplies one resource value chosen by a fixed kind. Kinds 0 to 2 each return a string from the
 * held resource text. Any other kind returns a color read through that text's context.
 */
package app.resources;

import functions.Function0;
import app.resources2.ResourceText;

public final class ResourceValueSupplier
        implements Function0 {

    public final int kind;

    public final ResourceText resources;

    public ResourceValueSupplier(ResourceText resourceText, int n) {
        this.kind = n;
        this.resources = resourceText;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.resources.getString(2131952602);
            }
            case 1: {
                return this.resources.getString(2131952508);
            }
            case 2: {
                return this.resources.getString(2131952646);
            }
            // Any kind outside 0 to 2 lands here, so this branch returns an int color rather than
            // a string.
            default: {
                return this.resources.context.getColor(2131100621);
            }
        }
    }
}

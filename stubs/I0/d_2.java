// Stand-in for an obfuscated Compose UI class: string resources read in a composition, from the
// resources that the composer stand-in r_2 provides (R0.U_2.c).
package I0;

import android.content.res.Resources;

import androidx.compose.runtime.m_2;

public final class d_2 {
    private d_2() {
    }

    private static Resources resources(m_2 composer) {
        return (Resources) composer.j(R0.U_2.c);
    }

    /** The string of resource id. */
    public static String N(m_2 composer, int id) {
        return resources(composer).getString(id);
    }

    /** The string of resource id formatted with args. */
    public static String M(int id, Object[] args, m_2 composer) {
        return resources(composer).getString(id, args);
    }
}

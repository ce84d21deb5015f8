// Stand-in for an obfuscated Compose material class: the icon composables that the project's
// screens call. Each records an "Icon" node with its painter, description and modifier in the
// composer stand-in r_2, which composition.StandInContent shows as the served Icon.
package compose.sheet.internal;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

public final class N_2 {
    private N_2() {
    }

    private static void icon(m_2 composer, Object painter, String description, Object modifier, long tint) {
        r_2.Node node = ((r_2) composer).emit("Icon");
        node.props.put("painter", painter);
        node.props.put("contentDescription", description);
        node.props.put("modifier", modifier);
        node.props.put("tint", tint);
    }

    /** Icon: painter, description, modifier, tint, then the composer and its flags. */
    public static void b(Object painter, String description, Object modifier, long tint, m_2 composer, int changed,
            int defaults) {
        icon(composer, painter, description, modifier, tint);
    }

    /** Icon: painter, description, modifier, tint, then the composer and its flags. */
    public static void c(Object painter, String description, Object modifier, long tint, m_2 composer, int changed,
            int defaults) {
        icon(composer, painter, description, modifier, tint);
    }
}

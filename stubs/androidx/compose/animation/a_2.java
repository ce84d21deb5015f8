// Stand-in for an obfuscated Compose animation class: animated visibility. The content is
// composed, inside an "AnimatedVisibility" node of the composer stand-in r_2, while visible is
// true, and left out otherwise; the enter and exit transitions are kept on the node and not run.
package androidx.compose.animation;

import androidx.compose.runtime.Lambdas;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

public final class a_2 {
    private a_2() {
    }

    /** visible, modifier, enter, exit, label, content, then the composer and its flags. */
    public static void c(boolean visible, Object modifier, Object enter, Object exit, String label, Object content,
            m_2 composer, int changed, int defaults) {
        r_2 impl = (r_2) composer;
        impl.V(-1717330000);
        if (visible) {
            r_2.Node node = impl.open("AnimatedVisibility");
            node.props.put("modifier", modifier);
            node.props.put("enter", enter);
            node.props.put("exit", exit);
            try {
                Lambdas.content(content, null, composer, 0);
            } finally {
                impl.close();
            }
        }
        impl.p(false);
    }

    public static void b(boolean visible, Object modifier, Object enter, Object exit, String label, Object content,
            m_2 composer, int changed, int defaults) {
        c(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }
}

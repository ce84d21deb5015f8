// Stand-in for an obfuscated Compose material class (its name sits in another library's package):
// the surface, image and button composables that the project's screens call. Each records a node
// in the composer stand-in r_2 (androidx.compose.runtime) with what it shows, and composes its
// content inside that node; a button node keeps its click lambda, so a run can invoke it.
// composition.StandInContent shows the nodes through the served UI. Also a fragment transaction's step: the lifecycle cap of a shown or covered fragment.
// Also Kotlin's Char.isWhitespace (x).
package io.reactivex.exceptions;

import androidx.compose.runtime.Lambdas;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

public final class a_2 {
    private a_2() {
    }

    /**
     * In transaction, a visible fragment may resume; one that is not is held at STARTED (a null
     * fragment is left alone).
     */
    public static void E(FragmentTransaction transaction, Fragment fragment, boolean visible) {
        if (fragment != null) {
            transaction.setMaxLifecycle(fragment, visible ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
        }
    }

    /**
     * The global retail event tab's header: the header (its title and subtitle), modifier, whether
     * it is selected and enabled, then the composer and its flags.
     */
    public static void a(app.campaign.GlobalRetailEventTabHeaderUiModel header, Object modifier, boolean selected,
            boolean enabled, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        r_2.Node node = ((r_2) composer).emit("GlobalRetailEventHeader");
        node.props.put("title", header.getTitle());
        node.props.put("subtitle", header.getSubtitle());
        node.props.put("modifier", modifier);
        node.props.put("selected", selected);
        node.props.put("enabled", enabled);
    }

    /**
     * Surface: modifier, shape, colour, content colour, tonal and shadow elevation, content, then
     * the composer and its flags.
     */
    public static void f(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, m_2 composer, int changed, int defaults) {
        r_2 impl = (r_2) composer;
        r_2.Node node = impl.open("Surface");
        node.props.put("modifier", modifier);
        node.props.put("shape", shape);
        node.props.put("color", color);
        try {
            Lambdas.content(content, null, composer, 0);
        } finally {
            impl.close();
        }
    }

    /**
     * Image: painter, description, modifier, alignment, content scale, alpha, colour filter, then
     * the composer and its flags.
     */
    public static void b(Object painter, String contentDescription, Object modifier, Object alignment,
            Object contentScale, float alpha, Object colorFilter, m_2 composer, int changed, int defaults) {
        r_2.Node node = ((r_2) composer).emit("Image");
        node.props.put("painter", painter);
        node.props.put("contentDescription", contentDescription);
        node.props.put("modifier", modifier);
        node.props.put("alignment", alignment);
        node.props.put("contentScale", contentScale);
    }

    /**
     * Button: click lambda, modifier, enabled, colours, content and container colour, shape,
     * label or icon, content, then the composer and its flags.
     */
    public static void e(Object onClick, Object modifier, boolean enabled, Object colors, long contentColor,
            long containerColor, Object shape, Object label, Object content, m_2 composer, int changed) {
        r_2 impl = (r_2) composer;
        r_2.Node node = impl.open("Button");
        node.props.put("onClick", onClick);
        node.props.put("enabled", enabled);
        node.props.put("modifier", modifier);
        node.props.put("label", label);
        try {
            Lambdas.content(content, null, composer, 0);
        } finally {
            impl.close();
        }
    }

    /** Kotlin's Char.isWhitespace(): a Java whitespace or a Unicode space character. */
    public static boolean x(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}

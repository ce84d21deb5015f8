package app.layout.node;

/**
 * The modifier node that the node kinds of this package extend: Compose UI's DelegatableNode, which
 * every Modifier.Node implements.
 */
public interface AppModule extends androidx.compose.ui.node.DelegatableNode {
}

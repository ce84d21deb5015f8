// Stand-in for Compose runtime's composable lambda under a name that the project's code gives
// it: the same class as composable.ComposableLambda, which holds its work. The names form one
// line of subclasses down to o0.c_2, so that a lambda that the runtime stand-ins make passes
// under each of them.
package app.composables;

public class ComposableBlock extends app.composable.ComposableLambda {
    public ComposableBlock(boolean tracked, int key, Object block) {
        super(tracked, key, block);
    }
}

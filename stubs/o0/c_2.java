// Stand-in for an obfuscated Compose runtime class: a composable lambda, the same as
// composable.ComposableLambda, which holds its work, and as each of its other names.
package o0;

public final class c_2 extends lambdas.ComposableLambda {
    public c_2(boolean tracked, int key, Object block) {
        super(tracked, key, block);
    }
}

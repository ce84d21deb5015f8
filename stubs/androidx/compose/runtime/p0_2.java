// Stand-in for an obfuscated Compose runtime class: the restart scope of a composable group.
// A composable stores in d the lambda (composer, changed) that composes it again. It is the
// served runtime's ScopeUpdateScope and RecomposeScope under its obfuscated name: updateScope
// stores the lambda in d, and invalidate marks the compositions for recomposition.
package androidx.compose.runtime;

public class p0_2 implements ScopeUpdateScope, RecomposeScope {
    public Object d;

    @Override
    public void updateScope(kotlin.jvm.functions.Function2<? super Composer, ? super Integer, kotlin.Unit> block) {
        d = block;
    }

    @Override
    public void invalidate() {
        r_2.invalidateAll();
    }
}

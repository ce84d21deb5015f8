// Stand-in for an obfuscated Compose runtime class: the restart scope of a composable group.
// A composable stores in d the lambda (composer, changed) that composes it again.
package androidx.compose.runtime;

public class p0_2 {
    public Object d;
}

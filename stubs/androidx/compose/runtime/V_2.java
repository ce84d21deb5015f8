// Stand-in for an obfuscated Compose runtime class: a reference to a composition from inside
// another one.
package androidx.compose.runtime;

public class V_2 {
}

// Stand-in for an obfuscated Compose runtime interface: a state whose value is derived from
// other states.
package androidx.compose.runtime;

public interface E_2 extends U0_2<Object> {
}

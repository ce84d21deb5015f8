// Stand-in for an obfuscated Compose runtime class: the state (the provided composition locals)
// that a composer composes a part of the composition against.
package androidx.compose.runtime;

public class B0_2 {
}

// Stand-in for an obfuscated Compose runtime interface: the composer that composable code is
// handed. Its members are those the project's composables call; r_2 implements them. Nothing is
// drawn: see r_2 for what a composition records. It is the served runtime's Composer under its
// obfuscated name, so it extends Composer: a composer that the decompiled code holds passes where
// code written on the served runtime takes a Composer (and the served composables it calls get it).
package androidx.compose.runtime;

public interface m_2 extends Composer {
    /** Starts a replaceable group under key. */
    void V(int key);

    /** Ends the current group; isNode ends a node group. */
    void p(boolean isNode);

    /** The remembered value of the next slot, or l_2.a when it holds none yet. */
    Object K();

    /** Stores value in the slot that K() just read. */
    void f0(Object value);

    /** Whether value differs from the one stored at this point in the last composition. */
    boolean f(Object value);

    /** Like f, comparing identity. */
    boolean h(Object value);

    boolean d(int value);

    boolean e(long value);

    boolean g(boolean value);

    boolean c(float value);

    /** Ends a restart group, giving its scope. */
    p0_2 r();

    /** Skips the rest of the current group, keeping what it composed last time. */
    void Q();

    /** Starts a restart group under key. */
    m_2 W(int key);

    /** Whether the composer may skip the current group. */
    boolean z();

    /** Reads a composition local. */
    Object j(Object local);
}

// Stand-in for Compose runtime's ComposerImpl (the served runtime 1.9 no longer has a class of
// that name): the composer stand-in r_2 under the name, and with the member names, that part of
// the project's code uses: its own short names (U starts a replaceable group, r(false) ends it,
// l reads a composition local) and the runtime's readable ones. A composition that such code
// runs in is composed with a ComposerImpl.
package androidx.compose.runtime;

public class ComposerImpl extends r_2 {

    /** Starts a replaceable group under key. */
    public void U(int key) {
        V(key);
    }

    /** Ends the current group; isNode ends a node group. */
    public void r(boolean isNode) {
        p(isNode);
    }

    /** Reads a composition local. */
    public Object l(Object local) {
        return j(local);
    }

    public void skipToGroupEnd() {
        Q();
    }

    public boolean getSkipping() {
        return z();
    }

    public Object rememberedValue() {
        return K();
    }

    public void updateRememberedValue(Object value) {
        f0(value);
    }

    public boolean changed(Object value) {
        return f(value);
    }

    public m_2 startRestartGroup(int key) {
        return W(key);
    }

    public p0_2 endRestartGroup() {
        return r();
    }
}

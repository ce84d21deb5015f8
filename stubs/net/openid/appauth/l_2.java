// Stand-in for an obfuscated class that the minified build placed in the AppAuth library's
// package: a holder of four values read and written by field (a use case's repository, state,
// schedulers and configuration, as ViewModelComponent2 builds it; a serial descriptor builder's
// lists; a link opener's context and helpers; the terms screens' text provider with its context).
package net.openid.appauth;

public final class l_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public l_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** As the terms screens' text provider (a: the screen's context): the terms acceptance text. */
    public CharSequence e() {
        return ((android.content.Context) a).getString(de.fenrorel.lounge.R.string.on_boarding_action_accept_tnc);
    }
}

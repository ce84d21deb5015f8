package textlinks

import android.text.method.LinkMovementMethod

/** Lets the links in a text view's text take taps (the terms screen's acceptance text). */
class LinkTouchMovementMethod : LinkMovementMethod()

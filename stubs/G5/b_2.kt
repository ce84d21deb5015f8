// Stand-in for an obfuscated tracing-setup class (G5.b_2): holds the context from which the
// tracer's options read the access token and component name (TaggedHolder kinds 11 and 25).
package G5

import android.content.Context

class b_2(@JvmField val a: Context, @JvmField val b: Boolean)

// Stand-in for the tracing library's obfuscated random source (x8.r_2): one Random per thread, from
// which the reporter's guid is drawn when the tags supply none.
package x8

import java.util.Random

object r_2 {
    @JvmField
    val a: ThreadLocal<Random> = ThreadLocal.withInitial { Random() }
}

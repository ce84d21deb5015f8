/*
 * Keeps the state of one clause registered with a select: the clause object, its function
 * references, and the registration outcome in result together with clauseIndex.
 */
package coroutines.select

import Mi.i_2
import app.catalog2.i0_2
import kj.Q_2
import kotlin.jvm.internal.FunctionReferenceImpl
import mj.d_2
import pj.s_2

// Holds one registered clause of a select and releases what is stored in [result].
class SelectDisposer(
    val select: SelectImplementation<*>,
    val clause: Any?,
    nodeArgs: Function3<*, *, *, *>,
    val segmentAndIndex: Function3<*, *, *, *>,
    val segmentAndIndexName: i0_2,
    val tag: i_2,
    extra: d_2?
) {

    val nodeArgs: FunctionReferenceImpl = nodeArgs as FunctionReferenceImpl

    var result: Any? = null

    var clauseIndex: Int = -1

    /**
     * For an s_2 result, h receives the clause index and the select's context; a Q_2 result is
     * disposed; any other value, null included, is ignored.
     */
    fun dispose() {
        when (val that = result) {
            is s_2 -> that.h(clauseIndex, this.select.context)
            is Q_2 -> that.dispose()
        }
    }
}

// Stand-in for a byte-buffer library's option set (a fast lookup of a fixed list of byte
// strings), handed on to okio's Options.
package lookup

import okio.ByteString
import okio.Options

class OptionSet(val options: Options) {
    companion object {
        @JvmStatic
        fun of(values: Array<ByteString?>): OptionSet = OptionSet(Options.of(*values.requireNoNulls()))
    }
}

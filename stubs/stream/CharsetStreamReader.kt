// Stand-in name for a reader of a byte stream in a charset (java.io.InputStreamReader).
package stream

typealias CharsetStreamReader = java.io.InputStreamReader

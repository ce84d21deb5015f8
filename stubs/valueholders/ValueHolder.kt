// Stand-in for the RxJava-internal holder of a completion value: an observer that waits for
// completion reads the value from it (null when none was supplied).
package valueholders

interface ValueHolder {
    val value: Any?
}

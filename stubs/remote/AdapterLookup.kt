// Stand-in for a Play-services remote call: run against a connected client, it completes the
// given completion source.
package remote

interface AdapterLookup {
    fun transact(request: Any?, reply: Any?)
}

// Stand-in for a Play-services API client's handles: an API that a client serves, and a client
// that can be disconnected.
package api

class ApiDescriptor(val name: String)

interface ApiClientHandle {
    fun disconnect()
}

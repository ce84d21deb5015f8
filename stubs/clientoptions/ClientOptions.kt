// Stand-in for a Play-services client's options: the name of the API that the client serves.
package clientoptions

class ClientOptions(val apiName: String)

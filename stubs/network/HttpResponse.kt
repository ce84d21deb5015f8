// Stand-in for a crash-reporting SDK's HTTP response: the status code and the body text, if any.
package network

class HttpResponse(val code: Int, val body: String?)

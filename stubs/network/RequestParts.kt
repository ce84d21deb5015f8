// Stand-in names for OkHttp's request parts as the copied request class names them: the served
// okhttp3 URL, header list and request body.
package network

typealias RequestUrl = okhttp3.HttpUrl
typealias ListHeaders = okhttp3.Headers
typealias RequestPayload = okhttp3.RequestBody

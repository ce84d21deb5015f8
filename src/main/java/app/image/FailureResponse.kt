/*
 * Failed image result, holding the request that failed and the error thrown.
 */
package app.image

data class FailureResponse(val request: ImageRequest2, val throwable: Throwable) : ImageResult

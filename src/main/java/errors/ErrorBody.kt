package errors

/**
 * A parsed error response body; rawBody keeps the text that it was parsed from.
 */
interface ErrorBody {
    val rawBody: String
}

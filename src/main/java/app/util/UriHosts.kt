package app.util

/** A link's host read as segments, the way its path is: "www.example.com" gives [www, example, com]. */
object UriHosts {
    fun segments(host: String): List<String> = host.split('.')
}

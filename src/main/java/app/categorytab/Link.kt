package app.categorytab

/** A link into the shop that LinkResolver.open opens: the host (the shop's part), the path under it and its query parameters. */
data class Link(val urlHost: UrlHost, val urlPath: String, val urlParams: Map<String, String>?)

/** The shop's hosts a Link opens; SHOP is the shop itself, whose root is the home screen. */
enum class UrlHost { SHOP }

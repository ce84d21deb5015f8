package app.cart

/**
 * A page of the recent history to load (ReturnPolicy.loadPage, resolveState): the first page
 * (FirstPage, forceRefresh) or the next page after the loaded ones (RetryState). Not sealed: the
 * Java FirstPage could not implement it then (Kotlin lists a sealed type's permitted subclasses
 * for JVM 17, and javac enforces that list).
 */
interface PageRequest

/** resolveState's name for the same request. */
typealias LoadState = PageRequest

/** The next page of the sorted group (FetchArticlesCoroutine's NextPage). */
object RetryState : PageRequest

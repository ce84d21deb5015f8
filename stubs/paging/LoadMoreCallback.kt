// Stand-in for the paging helper's load-more callback: the number of items shown, and the call
// that asks for the next page.
package paging

interface LoadMoreCallback {
    val articleCount: Int
    operator fun invoke(page: Int)
}

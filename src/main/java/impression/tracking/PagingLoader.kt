package impression.tracking

/** What GridPagingScrollListener pages through: the shown item count, and a load of the next page. */
interface PagingLoader {
    fun itemCount(): Int

    fun loadPage(page: Int)
}

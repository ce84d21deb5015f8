// Stand-in for the paging helper's listener: it knows how many items are shown and is asked to
// show the next page.
package paging

interface ImpressionListener {
    fun getItemCount(): Int
    fun showPage(page: Int)
}

// Stand-in for the text view that the copied text-view helpers take: the platform TextView.
package widget

typealias CompatTextView = android.widget.TextView

// Stand-in for androidx.core's PrecomputedTextCompat.Params under the name the copied text-view
// helpers use: the served class.
package textparams

typealias TextMetricsParams = androidx.core.text.PrecomputedTextCompat.Params

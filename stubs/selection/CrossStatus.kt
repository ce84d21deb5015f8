// Stand-in for Compose foundation's text-selection cross status (internal in the served library),
// under the package the copied selection code takes its helpers from: whether a selection's start
// lies after its end (crossed), before it, or on it (collapsed).
package selection

enum class CrossStatus {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED,
}

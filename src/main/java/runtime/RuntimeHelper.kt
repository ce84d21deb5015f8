package runtime

/**
 * The runtime environment that the graph hands to the event tracker (DependencyFactory case 41),
 * built with no arguments. The tracker reads nothing from it.
 */
class RuntimeHelper

package graph

/**
 * What Hilt_SolnoMexFragment builds into the home feed's graphElement; nothing reads a member of it.
 */
class GraphElement

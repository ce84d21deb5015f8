package graph

/**
 * What SolnoMexRepository takes as its graph; the repository keeps no reference to it.
 */
interface Graph

package app.graph

import graph.Graph

/**
 * The graph the view-model provider hands each new SolnoMexRepository.
 */
class GraphBuilder : Graph

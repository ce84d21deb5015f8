// Stand-in for Compose's TextAlign as the decompiled composables build it from its value
// (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end); the text stand-ins keep it on the node.
package textalign

data class TextAlignment(val value: Int)

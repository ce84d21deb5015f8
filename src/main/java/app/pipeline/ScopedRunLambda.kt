/*
 * Runs the pipeline's optional setup, then the block on the input.
 */
package app.pipeline

class ScopedRunLambda(
    val host: Pipeline,
    val block: Stage.Block<Unit>,
    val input: ActivityOptions2,
) {
    suspend fun run() {
        host.setup?.invoke()
        block.run(input)
    }
}

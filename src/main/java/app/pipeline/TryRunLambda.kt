package app.pipeline

class TryRunLambda(
    val host: PdpVideo,
    val block: Stage.Block<Unit>,
) {
    // Teardown runs once, whether the setup or the block succeeds or throws.
    suspend fun run() {
        try {
            // If setup throws, the block is skipped but teardown still runs.
            host.setup?.invoke()
            block.run(host)
        } finally {
            host.teardown?.invoke()
        }
    }
}

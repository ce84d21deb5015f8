package app.solnomex.campaigns2

class ReminderIdsLoader(
    private val dependencies: ReminderDependencies,
) {

    /**
     * The result is untyped. ReminderFlowProvider casts it to Set<String>.
     */
    suspend fun load(): Any? = dependencies.tabSource.runOnBackground()
}

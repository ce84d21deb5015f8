// Stand-in for the tracing collector (part of the backend stand-in, Backend.kt): keeps every span
// that the app's tracer (app.tracer.AbstractTracer.sendReport) posts to the collector URL that
// TaggedHolder kind 25 names (served here through the lounge.backend setting), with the report's tags.
package backend

object TracingRoutes : Routes {
    fun spans(backend: Backend) = backend.state("tracing") { java.util.Collections.synchronizedList(ArrayList<Map<*, *>>()) }

    override fun register(backend: Backend) {
        backend.on("POST", "/collector-grpc/api/v2/reports") { call ->
            val report = call.body() as Map<*, *>
            val received = report["spans"] as List<*>
            received.forEach { spans(backend).add(it as Map<*, *> + ("tracer_tags" to report["tags"])) }
            json(mapOf("received" to received.size, "kept" to spans(backend).size))
        }
    }
}

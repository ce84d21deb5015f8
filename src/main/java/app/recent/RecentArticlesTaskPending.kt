package app.recent

import app.filters.FilterLoadResultHandler
import app.filters.FilterRequest
import executors.TaskExecutor
import filterload.FilterRequestHandler
import filters.FilterTracing
import java.util.concurrent.Callable
import loaders.FilterLoader
import rxadapters.CallbackAdapter
import rxcore.SingleTask
import rxflow.SourceOperator
import rxops.SingleHook
import tasks.CallableTask
import tracing.SpanFactory
import workscheduling.SettableResult
import workscheduling.WorkTaskRunner

// Kinds 1 (work names' ids), 2 (executor submit) and 3 (traced filter load) of RecentArticlesTask:
// nothing constructs them (trackRecent builds kind 0 only), and the classes they name exist nowhere.
// Out of the build; they return to RecentArticlesTask once a caller builds their kind.
abstract class RecentArticlesTaskPending(val first: Any?, val second: Any?, val third: Any?, val taskType: Int) {
    fun call(): Any? = when (taskType) {
        1 -> {
            val workDatabase = (first as WorkTaskRunner).workDatabase
            val dao = workDatabase.D()
            val name = third as String
            // The ids for this name are read and handed to the caller's list before runFor acts on
            // the same name.
            val ids = dao.listFor(name)
            @Suppress("UNCHECKED_CAST")
            (second as ArrayList<Any?>).addAll(ids)
            workDatabase.C().runFor(name)
        }
        2 -> {
            val executor = first as TaskExecutor
            val result = third as SettableResult
            val callable = second as Callable<*>
            val task = CallableTask(callable, 5, result)
            // Returns the Future from submit; the result is also delivered through the
            // SettableResult given to the task.
            executor.executorService.submit(task)
        }
        else -> {
            val tracing = first as FilterTracing
            // The span is activated before the loader runs, and ends up with the final operator in
            // the chain.
            val span = SpanFactory.spanBuilder("filters_do_load_filters", tracing.tracer).start()
            tracing.spanHolder.activate(span)
            val request = second as FilterRequest
            val handler = FilterRequestHandler(span, request)
            val single = (third as FilterLoader).invoke(handler) as SingleTask
            val mapped = SingleHook(single, CallbackAdapter(12, FilterLoadResultHandler(handler, 0)), 1)
            // The first hook maps the loader result and the second recovers from its errors, both
            // through the same request handler.
            val recovered = SingleHook(mapped, CallbackAdapter(13, FilterLoadResultHandler(handler, 1)), 0)
            SourceOperator(recovered, 5, CallbackAdapter(14, span))
        }
    }
}

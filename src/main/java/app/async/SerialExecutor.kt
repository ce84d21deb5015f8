/*
 * Runs submitted tasks one at a time through a delegate. execute wraps each runnable, queues it
 * under lock, and calls drain only if no task is active. drain polls the head, records it as
 * activeTask and hands it to the delegate. activeTask becomes null only when drain finds the queue
 * empty, so the queue advances past a task only if drain is called again after it. The three kinds
 * differ only in the wrapper built in execute; draining is identical.
 */
package app.async

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import listener.ListenerAdapter

/** Hands queued tasks to [delegate] one at a time, in the order they were submitted. */
public class SerialExecutor : Executor {
    /**
     * Fixed by the chosen constructor. A value statically typed as ExecutorService picks kind 2
     * even though it is also an Executor.
     */
    public val kind: Int
    public val delegate: Executor
    public val tasks: ArrayDeque<Runnable>
    /**
     * Stays non-null from handoff until drain next finds the queue empty; execute reads null as an
     * idle delegate.
     */
    public var activeTask: Runnable? = null
    public val lock: Any

    public constructor(executor: Executor) {
        kind = 0
        delegate = executor
        tasks = ArrayDeque()
        lock = Any()
    }

    public constructor(executor: ExecutorService) {
        kind = 2
        delegate = executor
        tasks = ArrayDeque()
        lock = Any()
    }

    public constructor(executor: ListenerAdapter) {
        kind = 1
        lock = Any()
        tasks = ArrayDeque()
        delegate = executor
    }

    /** Takes the next queued task, if any, and passes it to the delegate. */
    public fun drain() {
        when (kind) {
            0 -> {
                synchronized(lock) {
                    // poll returns null on an empty queue, which also clears activeTask.
                    val next = tasks.poll()
                    activeTask = next
                    if (next != null) {
                        // The handoff happens while lock is held. Because monitors are reentrant,
                        // execute can call drain from inside its own synchronized block.
                        delegate.execute(next)
                    }
                }
            }

            1 -> {
                synchronized(lock) {
                    val next = tasks.poll()
                    activeTask = next
                    if (next != null) {
                        delegate.execute(next)
                    }
                }
            }

            else -> {
                synchronized(lock) {
                    val next = tasks.poll()
                    activeTask = next
                    if (next != null) {
                        delegate.execute(next)
                    }
                }
            }
        }
    }

    override fun execute(runnable: Runnable) {
        when (kind) {
            0 -> {
                synchronized(lock) {
                    tasks.offer(A4.j(runnable, 3, this))
                    // Only a task submitted while nothing is active starts draining; later tasks
                    // wait in the queue.
                    if (activeTask == null) {
                        drain()
                    }
                }
            }

            1 -> {
                synchronized(lock) {
                    tasks.add(g7.e_2(this, 6, runnable))
                    if (activeTask == null) {
                        drain()
                    }
                }
            }

            else -> {
                synchronized(lock) {
                    tasks.add(app.campaign2.A_2(this, runnable, false, 10))
                    if (activeTask == null) {
                        drain()
                    }
                }
            }
        }
    }
}

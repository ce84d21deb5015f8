package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import workers.ChildWorkerFactory

/**
 * WorkManager's worker factory: a worker is built by the factory registered under its class
 * name. A name with no entry returns null, so WorkManager falls back to its default factory.
 */
class WorkManagerConfig(private val workerFactories: Map<String, Provider<*>>) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val factory = workerFactories[workerClassName]?.get() as ChildWorkerFactory? ?: return null
        return factory.create(appContext, workerParameters)
    }
}

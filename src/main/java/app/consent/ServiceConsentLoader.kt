/*
 * Runs a ConsentLoadTask for the service and category, suspending until its scope completes.
 */
package app.consent

import app.service.ConsentLoadTask
import app.service.ConsentService
import kotlinx.coroutines.coroutineScope

suspend fun loadService(service: ConsentService, categoryId: String) {
    coroutineScope(ConsentLoadTask(service, categoryId))
}

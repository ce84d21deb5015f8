/*
 * On app creation, enables SensorSettings, sets the sensor config level, then passes the app and
 * the configured Adjust token to c_2.b.
 */
package app.startup

import botprotection.BotProtectionMonitor
import com.cyberfend.cyfsecurity.c_2
import app.config.ConfigService
import de.fenrorel.lounge.LoungeApp
import app.di3.AppForegroundChecker
import lifecycle.ActivityLifecycleListener
import sensors.SensorConfig
import sensors.SensorSettings

class AppLifecycleInitializer(
    appForegroundChecker: AppForegroundChecker,
    private val configService: ConfigService
) : ActivityLifecycleListener {
    override fun onAppCreated(app: LoungeApp) {
        // Both blocks take the BotProtectionMonitor lock before the c_2 lock; keeping that order
        // the same avoids a lock-order deadlock between them.
        synchronized(BotProtectionMonitor::class.java) {
            synchronized(c_2::class.java) {
                SensorSettings.enabled = true
            }
        }
        SensorConfig.instance.level = 15

        val adjustToken = configService.getConfig().adjust.token

        synchronized(BotProtectionMonitor::class.java) {
            synchronized(c_2::class.java) {
                c_2.b(app, adjustToken)
            }
        }
    }
}

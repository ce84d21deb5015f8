// Stand-in for the social SDK's settings as TypedHolder names them; hands on to the served
// FacebookSdk.
package fbsdk

import com.facebook.FacebookSdk

object SdkConfig {
    @JvmStatic
    fun getGraphApiVersion(): String = FacebookSdk.getGraphApiVersion()
}

object AutoLogSettings {
    @JvmStatic
    fun isEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}

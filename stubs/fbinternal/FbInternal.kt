// Stand-in for the social SDK's internal helpers as TypedHolder names them; hands on to the
// served SDK (ServerProtocol, Utility).
package fbinternal

import android.net.Uri
import android.os.Bundle
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility

object DialogHosts {
    @JvmStatic
    fun dialogAuthority(): String = ServerProtocol.getDialogAuthority()
}

object UriBuilder {
    @JvmStatic
    fun build(authority: String, path: String, parameters: Bundle?): Uri = Utility.buildUri(authority, path, parameters)
}

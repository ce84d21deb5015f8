package useragent

import android.os.Build
import app.di3.AppForegroundChecker

fun buildUserAgent(
    clientInfo: AppForegroundChecker?,
    appDomain: String?
): String {
    // A null RELEASE becomes empty. A null appDomain is written as the text "null".
    val release = Build.VERSION.RELEASE
    return "Client/android-app AppVersion/488 AppVersionName/2.68.1 AppDomain/" + appDomain + " OS/" +
        (release ?: "")
}

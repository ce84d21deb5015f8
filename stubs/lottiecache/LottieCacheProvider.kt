// Stand-in for the animation library's network-cache provider: the app context whose cache folder
// holds downloaded animations.
package lottiecache

import android.content.Context

interface LottieCacheProvider {
    val appContext: Context
}

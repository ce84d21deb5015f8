package app.banner

import com.lorrovia.sdk.ubform.sdk.banner.BannerPosition

object BannerPositions {
    // Anything other than the TOP position name, including null, maps to BOTTOM.
    fun fromPositionName(positionName: String?): BannerPosition {
        // The match is exact and case-sensitive, so the same name in another letter case also
        // gives BOTTOM.
        return if (positionName == BannerPosition.TOP.position) BannerPosition.TOP else BannerPosition.BOTTOM
    }
}

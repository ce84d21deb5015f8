package navigation

/** The companion object of BottomBarConfig.Tab; it holds no members. */
class TabCompanion

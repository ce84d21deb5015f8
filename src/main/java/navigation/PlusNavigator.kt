package navigation

/** The navigator that the plus membership page is handed; it calls none of its members. */
class PlusNavigator

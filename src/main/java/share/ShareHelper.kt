package share

/** The share helper the order overview is handed; the screen calls none of its members. */
class ShareHelper

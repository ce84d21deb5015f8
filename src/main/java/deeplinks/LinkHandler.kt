package deeplinks

/**
 * The push message that carried the link being opened: who sent it ([origin]), its link and when
 * it arrived. The open deep-link span reports it once.
 */
class LinkHandler(val origin: String, val link: String?) {
    val timestamp: Long = System.currentTimeMillis()
}

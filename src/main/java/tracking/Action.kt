package tracking

/**
 * Forgets the social network last used to sign in.
 */
interface Action {
    suspend fun clearSocialNetwork()
}

package app.sizereco

/** What a size advice gives the size recommendation: a string resource, or a text already resolved. */
sealed interface SizeRecoInput

data class SizeAdviceIcon(val message: Int) : SizeRecoInput

data class SizeFlagMessageInput(val message: String) : SizeRecoInput

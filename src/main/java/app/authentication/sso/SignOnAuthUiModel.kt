package app.authentication.sso

import androidx.annotation.StringRes

/**
 * Every resource getter throws NullPointerException when read. Only uiType and isFacebookEnabled
 * hold data, and only they take part in equals and hashCode.
 */
data class SignOnAuthUiModel(
    val uiType: SignOnUiType,
    val isFacebookEnabled: Boolean
) : SignOnUiResources {
    override val titleResId: Int
        @StringRes
        get() = throw NullPointerException()
    override val subtitleResId: Int
        @StringRes
        get() = throw NullPointerException()
    override val footerResId: Int
        @StringRes
        get() = throw NullPointerException()
    override val isDismissable: Boolean
        get() = throw NullPointerException()
    override val secondaryButtonResId: Int?
        @StringRes
        get() = throw NullPointerException()
    override val primaryButtonResId: Int?
        @StringRes
        get() = throw NullPointerException()
    override val hintResId: Int?
        get() = throw NullPointerException()
}

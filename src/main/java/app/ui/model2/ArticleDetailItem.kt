package app.ui.model2

import android.os.Parcelable

/**
 * One line of an article's description: a plain value or a key with its value.
 */
sealed class ArticleDetailItem : Parcelable

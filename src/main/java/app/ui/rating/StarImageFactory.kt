/*
 * Produces a star-related object chosen by switchingId: 0 builds a StarRatingBar sized to the
 * field's maxRating, 1 returns the outline star, and any other id returns the filled star, both
 * taken from the answer model's image assets.
 */
package app.ui.rating

import android.content.Context
import app.factory.StarRatingBar
import app.json6.RatingAnswer
import app.field.presenter.RatingPresenter

internal class StarImageFactory(
    private val `$this`: RatingField,
    private val context: Context,
    private val switchingId: Int
) : Function0<Any> {

    override operator fun invoke(): Any {
        when (switchingId) {
            0 -> {
                // Each drawable falls back to a tinted built-in resource only when the field's own
                // star lookup returns null.
                return StarRatingBar(
                    context = context,
                    config = hashMapOf(
                        "numStars" to `$this`.maxRating,
                        "selectStarDrawable" to
                                (`$this`.fullStarOf() ?: `$this`.tintedStar(2131231647)),
                        "unselectStarDrawable" to
                                (`$this`.emptyStarOf() ?: `$this`.tintedStar(2131231646))
                    ),
                    viewStyle = `$this`.starResId
                )
            }
            1 -> {
                // The star images come from the answer model, so this needs the presenter's model
                // to be a RatingAnswer.
                return ((`$this`.fieldPresenter as RatingPresenter).model as RatingAnswer)
                    .assets
                    .getImages()
                    .starOutline(context)
            }
            else -> {
                return ((`$this`.fieldPresenter as RatingPresenter).model as RatingAnswer)
                    .assets
                    .getImages()
                    .star(context)
            }
        }
    }
}

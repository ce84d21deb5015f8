/*
 * Forwards every rating change, whether made by the user or not, to the field's RatingPresenter as
 * a whole number, so 3.5 stars is stored as 3.
 */
package app.ui.rating

import android.widget.RatingBar
import app.field.presenter.RatingPresenter

internal class RatingBarListener(
    private val `$this`: RatingField
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        (`$this`.fieldPresenter as RatingPresenter).setRating(rating.toInt())
    }
}

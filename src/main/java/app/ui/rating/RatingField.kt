/*
 * Shows a five-star rating bar inside a form field. The bar and both star drawables are built
 * lazily on first use in bindView, after construction, so the presenter's field model is read only
 * at that point; its theme accent tints the stars. bindView copies the model's value into rating
 * and the bar and attaches a RatingBarListener. loadValue refreshes rating only when the field has
 * a value.
 */
package app.ui.rating

import android.content.Context
import android.graphics.drawable.Drawable
import app.factory.StarRatingBar
import app.ui.field.FieldView
import app.ui.field.model.RatingFieldModel
import app.ui.field.presenter.RatingPresenter
import app.util.DrawableLoader
import de.fenrorel.lounge.R

class RatingField(context: Context, presenter: RatingPresenter) : FieldView(context, presenter) {

    val maxRating: Int = 5
    /**
     * Lazy creation also lets this refer to starResId, which is declared further down and would
     * still be 0 if read during construction.
     */
    private val customFullStar: Drawable by lazy { tintedStar(starResId) }
    private val customEmptyStar: Drawable by lazy { tintedStar(R.drawable.ic_rating_star_outline_24dp) }
    /**
     * Stays -1 until loadValue or bindView copies the model's value.
     */
    var rating: Int = -1
    val starResId = R.drawable.ic_rating_star_24dp
    private val component: StarRatingBar by lazy {
        StarRatingBar(context, maxRating, customEmptyStar, customFullStar)
    }

    private val fieldModel: RatingFieldModel
        get() = (fieldPresenter as RatingPresenter).fieldModel as RatingFieldModel

    // Loads the drawable and tints it with the accent colour of the field
    private fun tintedStar(resId: Int): Drawable {
        // Throws NullPointerException if the loader returns null for the resource.
        val drawable = DrawableLoader.load(context, resId)!!
        drawable.setTint(fieldModel.theme.colors.accent)
        return drawable
    }

    override fun loadValue() {
        if (hasValue) {
            rating = fieldModel.fieldValue
        }
    }

    override fun bindView() {
        rating = fieldModel.fieldValue
        component.setRating(rating)
        rootLayout.addView(component)
        component.setOnRatingBarChangeListener(RatingBarListener(this))
    }
}

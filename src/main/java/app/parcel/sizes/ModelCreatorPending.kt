package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.pdp.experiments.PdpImage
import app.pdp.experiments.PdpVideo
import app.pdp.experiments.SuggestedFilter
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.catalog.data.model.Categories
import de.fenrorel.lounge.customer.data.UserGender

// Kind 7 of ModelCreator (an Article parcel): nothing in the sources builds ModelCreator(7), and the
// Article it reads exists nowhere in this package. It returns to ModelCreator once a class takes
// ModelCreator(7) as its CREATOR. Out of the build.
abstract class ModelCreatorPending(val kind: Int) {
    fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
  // ArticleSource has no presence flag, so its name must always be written; a null string here
  // makes the !! throw.
  7 -> Article(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else StockStatus.valueOf(parcel.readString()!!),
      parcel.readInt(),
      parcel.readString(),
      ArticleSource.valueOf(parcel.readString()!!),
      parcel.readParcelable(Article::class.java.classLoader),
      parcel.readInt() != 0,
      parcel.readString(),
      parcel.readParcelable(Article::class.java.classLoader),
      parcel.readInt() != 0,
      parcel.readString(),
      parcel.readParcelable(Article::class.java.classLoader),
      parcel.readParcelable(Article::class.java.classLoader)
  )
  else -> throw IllegalArgumentException()
}

    fun newArray(size: Int): Array<Any?> =
        when (kind) {
  7 -> arrayOfNulls<Article>(size)
  else -> throw IllegalArgumentException()
} as Array<Any?>
}

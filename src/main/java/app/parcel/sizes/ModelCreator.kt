/*
 * Rebuilds the package's parcelable models from a Parcel, with one creator class serving several
 * model types. Each model's CREATOR is a ModelCreator with its own kind. createFromParcel picks
 * the branch by kind and reads values in exactly the order that model's writeToParcel wrote them,
 * so each writer and its branch must change together. Nested models are read inline through their
 * own CREATOR or through readParcelable, which lets one parcel stream hold a whole tree of models.
 * newArray uses the same kind to create a typed array.
 */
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

/**
 * kind is fixed at construction. Kinds 0 to 6 and 8 select their own model, and any other value, 7
 * included, falls through to the PdpUiModel branch.
 */
class ModelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
  // Kotlin evaluates arguments left to right, so these inline reads follow constructor parameter
  // order. The stock status flag precedes its name, and an unknown name makes valueOf throw
  // IllegalArgumentException.
  0 -> ArticleColorVariantModel(
      parcel.readLong(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else StockStatus.valueOf(parcel.readString()!!),
      parcel.readInt() != 0,
      PdpUiModel.CREATOR.createFromParcel(parcel)
  )
  // Each optional day range costs one flag read and, when the flag is nonzero, one value read.
  1 -> ArticleDeliveryPromise(
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString()
  )
  // The delivery promise sits behind its own presence flag. When present,
  // ArticleDeliveryPromise.CREATOR reads it in place, consuming its fields from this same parcel.
  2 -> ArticleSimple(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else StockStatus.valueOf(parcel.readString()!!),
      parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else ArticleDeliveryPromise.CREATOR.createFromParcel(parcel),
      parcel.readString(),
      parcel.readString()
  )
  // readParcelable reads a class name ahead of the value, so these entries must have been written
  // with writeParcelable; the class loader resolves that name.
  3 -> GpsrPdpUiModel(
      parcel.readParcelable(GpsrPdpUiModel::class.java.classLoader),
      parcel.readParcelable(GpsrPdpUiModel::class.java.classLoader),
      parcel.readString()
  )
  4 -> {
      // The strings precede the two optional numbers in the parcel, as the constructor takes them.
      val firstText = parcel.readString()
      val secondText = parcel.readString()
      val thirdText = parcel.readString()
      val fourthText = parcel.readString()
      // A flag of 0 means null; any other flag is followed by the Int itself.
      val firstNumber = if (parcel.readInt() == 0) null else parcel.readInt()
      val secondNumber = if (parcel.readInt() == 0) null else parcel.readInt()
      val lastText = parcel.readString()
      PdpDeliveryInfoViewModel(
          articleDeliveryStartDate = firstText,
          articleDeliveryEndDate = secondText,
          currentDeliveryStartDate = thirdText,
          currentDeliveryEndDate = fourthText,
          startDayRange = firstNumber,
          endDayRange = secondNumber,
          message = lastText
      )
  }
  // Ten flags, each stored as an Int, where any nonzero value means true.
  5 -> PdpExperimentsUiModel(
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0
  )
  6 -> PdpMeasureUiModel(
      parcel.readString(),
      parcel.readInt(),
      parcel.readParcelable(PdpMeasureUiModel::class.java.classLoader)
  )
  8 -> ArticleCareInfo(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
  )
  else -> PdpUiModel(
      parcel.readString(),
      ArrayList<PdpImage>().apply {
          // Lists are count-prefixed: the count is read once, then that many elements follow. A
          // zero or negative count yields an empty list.
          repeat(parcel.readInt()) {
              add(PdpImage.CREATOR.createFromParcel(parcel))
          }
      },
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else PdpVideo.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else StockStatus.valueOf(parcel.readString()!!),
      parcel.readParcelable(PdpUiModel::class.java.classLoader),
      parcel.readParcelable(PdpUiModel::class.java.classLoader),
      TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readInt() != 0,
      ArrayList<PdpUiModel>().apply {
          // Unlike the image list, these elements each go through readParcelable, so each one
          // carries its class name in the parcel.
          repeat(parcel.readInt()) {
              add(parcel.readParcelable<PdpUiModel>(PdpUiModel::class.java.classLoader))
          }
      },
      if (parcel.readInt() == 0) null else PdpDeliveryInfoViewModel.CREATOR.createFromParcel(parcel),
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else GarmentType.valueOf(parcel.readString()!!),
      ArrayList<SuggestedFilter>().apply {
          repeat(parcel.readInt()) {
              add(SuggestedFilter.CREATOR.createFromParcel(parcel))
          }
      },
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readParcelable(PdpUiModel::class.java.classLoader),
      parcel.readParcelable(PdpUiModel::class.java.classLoader),
      ArrayList<ArticleCareInfo>().apply {
          repeat(parcel.readInt()) {
              add(ArticleCareInfo.CREATOR.createFromParcel(parcel))
          }
      },
      ArrayList<ArticleColorVariantModel>().apply {
          repeat(parcel.readInt()) {
              add(ArticleColorVariantModel.CREATOR.createFromParcel(parcel))
          }
      },
      parcel.readString(),
      PdpExperimentsUiModel.CREATOR.createFromParcel(parcel),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else PdpMeasureUiModel.CREATOR.createFromParcel(parcel),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else UserGender.valueOf(parcel.readString()!!),
      parcel.createStringArrayList(),
      parcel.readString(),
      ArrayList<PdpUiModel>().apply {
          repeat(parcel.readInt()) {
              add(parcel.readParcelable<PdpUiModel>(PdpUiModel::class.java.classLoader))
          }
      },
      parcel.readParcelable(PdpUiModel::class.java.classLoader),
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else GpsrPdpUiModel.CREATOR.createFromParcel(parcel),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readParcelable(PdpUiModel::class.java.classLoader),
      parcel.readInt() != 0,
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt(),
      if (parcel.readInt() == 0) null else ArrayList<Categories>().apply {
          // This list has a presence flag ahead of its count. A flag of 0 yields a null list, and
          // anything else is followed by the count and then the elements.
          repeat(parcel.readInt()) {
              add(Categories.CREATOR.createFromParcel(parcel))
          }
      },
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.readInt() != 0
  )
}

    /**
     * The cast is unchecked but holds at run time, since every branch returns an object array
     * whose component type is the model for that kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
  // Kinds map to element types exactly as in createFromParcel, so the typed array matches the
  // objects that the same creator builds.
  0 -> arrayOfNulls<ArticleColorVariantModel>(size)
  1 -> arrayOfNulls<ArticleDeliveryPromise>(size)
  2 -> arrayOfNulls<ArticleSimple>(size)
  3 -> arrayOfNulls<GpsrPdpUiModel>(size)
  4 -> arrayOfNulls<PdpDeliveryInfoViewModel>(size)
  5 -> arrayOfNulls<PdpExperimentsUiModel>(size)
  6 -> arrayOfNulls<PdpMeasureUiModel>(size)
  8 -> arrayOfNulls<ArticleCareInfo>(size)
  else -> arrayOfNulls<PdpUiModel>(size)
} as Array<Any?>

}

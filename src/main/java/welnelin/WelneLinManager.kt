package welnelin

import android.text.format.DateUtils
import app.widget.TrackingPreferences as AttributionPreferences
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

class WelneLinManager(val preferences: AttributionPreferences, val watchdog: Watchdog) {

  val subject = PublishSubject.create<WelneLinType>()
  val pending = ArrayList<WelneLinType>()

  fun showIfEligible(type: WelneLinType) {
    // Marking the type discovered keeps verifyConditions false for it from now on.
    verifyConditions(type).filter { it }.subscribe({
      preferences.storage.putBoolean("pref_feature_discovery__" + type.name + "_undiscovered", false)
      subject.onNext(type)
    }, watchdog::error)
  }

  fun showIfEligibleOnNextVisit(type: WelneLinType) {
    verifyConditions(type).filter { it }.subscribe(WelneLinAction(this, type), watchdog::error)
  }

  fun shouldShow(type: WelneLinType, condition: Boolean): Single<Boolean> {
    // Waits for the next emission of this type; if the subject completes first, first(type) still
    // emits type.
    return subject.filter { it == type }
        .first(type)
        .flatMap(::verifyConditions)
        .map { isEligible ->
          if (isEligible && condition) showIfEligibleOnNextVisit(type)
          isEligible
        }
  }

  /**
   * The shows of [type]: one at once while the type is pending (the bottom bar's intro opened its
   * screen; taken out of pending when [consume]), then each that the subject announces.
   */
  fun observe(type: WelneLinType, consume: Boolean): Observable<WelneLinType> = Observable.defer<WelneLinType> {
    val isPending = type in pending
    if (isPending && consume) pending.remove(type)
    subject.startWith(if (isPending) listOf(type) else emptyList()).filter { it == type }
  }

  /**
   * Records that the overlay for [type] is on screen (its callers add the overlay first): the bookkeeping of
   * showIfEligibleOnNextVisit's action, which claims the type and counts the show and its time.
   */
  fun markShown(type: WelneLinType) = WelneLinAction(this, type).invoke(true)

  // Eligible while undiscovered, shown fewer than 3 times, last shown at least a day ago
  // and no other feature is currently being discovered.
  fun verifyConditions(type: WelneLinType): Single<Boolean> {
    val storage = preferences.storage
    val fancyBox =
        storage.getBoolean("pref_feature_discovery__" + type.name + "_undiscovered", true) &&
            storage.getInt("pref_feature_discovery_display_count__" + type.name, 0) < 3 &&
            System.currentTimeMillis() >= storage.getLong("pref_feature_discovery_time__" + type.name, 0L) + DateUtils.DAY_IN_MILLIS &&
            (currentFeatureType == null || currentFeatureType == type)

    // Preferences are read when verifyConditions is called, not on subscription.
    return Single.just(fancyBox)
  }

  companion object {
    var currentFeatureType: WelneLinType? = null
  }
}

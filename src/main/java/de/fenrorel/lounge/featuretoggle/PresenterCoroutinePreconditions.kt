/*
 * Singleton FeatureToggle under this key, with true as its second argument.
 */
package de.fenrorel.lounge.featuretoggle

import toggle.FeatureToggle

object PresenterCoroutinePreconditions : FeatureToggle("android_presenter_coroutine_preconditions", true)

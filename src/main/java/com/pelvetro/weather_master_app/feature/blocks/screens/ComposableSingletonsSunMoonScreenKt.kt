package com.pelvetro.weather_master_app.feature.blocks.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCardText

import kotlin.jvm.functions.Function2

// Cached composable lambdas shown in the about card of the sun and moon screen.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$SunMoonScreenKt` {
  /**
   * The key passed to composableLambdaInstance must stay stable across recompositions, so this
   * value is fixed rather than derived at runtime.
   */
  internal val `lambda$61793129`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      61793129,
      false,
    ) { it: Composer, key: Int ->
      // Skips when the parameters are unchanged and the group may be skipped.
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
        // The two texts are emitted in this order inside one group, so the rise and set paragraph
        // always appears above the dawn and dusk one.
        AboutCardText(stringResource(R.string.weather_about_sun_moon_rise_set))
        AboutCardText(stringResource(R.string.weather_about_dawn_dusk))
      } else {
        // Reached only when the low two bits equal 0b0010 and the composer allows skipping,
        // leaving the previously emitted texts in place.
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>
}

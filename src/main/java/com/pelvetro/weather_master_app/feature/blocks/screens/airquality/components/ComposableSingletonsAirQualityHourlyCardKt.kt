/*
 * Holds two lambdas that are each wrapped once by composableLambdaInstance under their own fixed
 * key and kept in a field, so every caller reuses the same instance; neither one draws anything.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.airquality.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.jvm.functions.Function2

// Cached empty composable lambdas of the air quality hourly card.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$AirQualityHourlyCardKt` {
  /**
   * The body runs only when the low two bits of key are not 0b10; for key 2, 2 and 3 is 2 and 2
   * and 1 is 0, so this call skips.
   */
  internal val `lambda$392804268`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      392804268,
      false,
    ) { it: Composer, key: Int ->
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
      } else {
        // skipToGroupEnd moves the composer past this group's stored content in place of running
        // the body.
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  /**
   * Built the same way as the lambda above, under a different key.
   */
  internal val `lambda$267694371`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      267694371,
      false,
    ) { it: Composer, key: Int ->
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
      } else {
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>
}

/*
 * Stores two lambdas, each built a single time through composableLambdaInstance under its own
 * fixed key, so each holder hands out the same instance; neither body draws anything.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.humidity.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.jvm.functions.Function2

// Cached empty composable lambdas of the dew point hourly card.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$DewPointHourlyCardKt` {
  /**
   * With key 1, 1 and 3 is 1, which is not 0b10, so shouldExecute is asked to run; the body is
   * empty.
   */
  internal val `lambda$_1106802179`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -1106802179,
      false,
    ) { it: Composer, key: Int ->
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
      } else {
        // When the body does not run, the composer jumps to the end of this group.
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  /**
   * Same form as the lambda above, with its own key.
   */
  internal val `lambda$486207476`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      486207476,
      false,
    ) { it: Composer, key: Int ->
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
      } else {
        // Skips past this group's content.
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>
}

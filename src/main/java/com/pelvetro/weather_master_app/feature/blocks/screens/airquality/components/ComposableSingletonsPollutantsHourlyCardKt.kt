/*
 * Keeps two lambdas, each made once through composableLambdaInstance with its own fixed key and
 * stored in a field, so every recomposition receives the same object; both bodies are empty.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.airquality.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.jvm.functions.Function2

// Cached empty composable lambdas of the pollutants hourly card.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$PollutantsHourlyCardKt` {
  /**
   * For key 3, 3 and 3 is 3, which is not 0b10, so shouldExecute is asked to run the empty body.
   */
  internal val `lambda$1817294220`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1817294220,
      false,
    ) { it: Composer, key: Int ->
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
      } else {
        // Taken when shouldExecute declines, so the composer passes over this group.
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  /**
   * Same shape as the lambda above, with a negative key.
   */
  internal val `lambda$_440943226`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -440943226,
      false,
    ) { it: Composer, key: Int ->
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
      } else {
        // Skips this group's content when shouldExecute returns false.
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>
}

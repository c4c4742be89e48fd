/*
 * Keeps two lambdas, each made once by composableLambdaInstance with its own fixed key and stored
 * in a field, so the same instance is reused on each recomposition; neither body draws anything.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.humidity.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.jvm.functions.Function2

// Cached empty composable lambdas of the humidity hourly card.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$HumidityHourlyCardKt` {
  /**
   * The first argument of shouldExecute is false only when key and 0b0011 equals 0b0010; bit 0 of
   * key is passed as the second argument.
   */
  internal val `lambda$_1756357478`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -1756357478,
      false,
    ) { it: Composer, key: Int ->
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
      } else {
        // A skip moves the composer past whatever this group holds.
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  /**
   * Same shape as the lambda above, with another negative key.
   */
  internal val `lambda$_388548719`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -388548719,
      false,
    ) { it: Composer, key: Int ->
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
      } else {
        // Passes over this group's content when shouldExecute returns false.
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>
}

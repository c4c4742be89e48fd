/*
 * Keeps two lambdas, each made once through composableLambdaInstance with its own fixed key and
 * held in a field, so the same instance is passed on every recomposition. Each one shows a single
 * AboutCardText, and its text is looked up with stringResource while composing.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.humidity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.pelvetro.weather_master_app.R
import com.pelvetro.weather_master_app.feature.blocks.components.AboutCardText

import kotlin.jvm.functions.Function2

// Cached composable lambdas shown in the about cards of the humidity screen.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$HumidityScreenKt` {
  /**
   * shouldExecute gets true unless the low two bits of key equal 0b10; for key 2 it gets false and
   * 0, so the lambda skips.
   */
  internal val `lambda$_821255168`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -821255168,
      false,
    ) { it: Composer, key: Int ->
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
        // The text is looked up on each run, so a recomposition reads the resource again.
        AboutCardText(stringResource(R.string.weather_about_humidity))
      } else {
        // On a skip, the composer jumps past the card text it drew earlier.
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  /**
   * Same pattern as above, but for the dew point text.
   */
  internal val `lambda$1533113207`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      1533113207,
      false,
    ) { it: Composer, key: Int ->
      if (it.shouldExecute(key and 0b0011 != 0b0010, key and 0b0001)) {
        // Draws one AboutCardText that shows the dew point resource string.
        AboutCardText(stringResource(R.string.weather_about_dewpoint))
      } else {
        // Passes over the stored content when the body does not run.
        it.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>
}

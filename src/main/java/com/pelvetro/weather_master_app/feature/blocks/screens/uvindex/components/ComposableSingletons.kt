/*
 * Two no-op composable lambdas, each held as its own value so a caller can pass them to two
 * different slots.
 */
package com.pelvetro.weather_master_app.feature.blocks.screens.uvindex.components

import androidx.compose.runtime.Composable

// Empty slot contents for UvIndexHourlyCard
internal val firstEmptyContent: @Composable () -> Unit = {}

internal val secondEmptyContent: @Composable () -> Unit = {}

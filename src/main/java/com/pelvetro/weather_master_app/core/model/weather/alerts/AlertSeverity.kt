/*
 * Maps each alert severity level to a string resource label, a Compose fill color, a matching
 * content color and a color resource.
 */
package com.pelvetro.weather_master_app.core.model.weather.alerts

import androidx.compose.ui.graphics.Color

import com.pelvetro.weather_master_app.R

/**
 * colorRes is kept apart from the Compose colors, so a level's colors live in two places.
 */
enum class AlertSeverity(
    val label: Int,
    val color: Color,
    val contentColor: Color,
    val colorRes: Int
) {
    CRITICAL(R.string.alert_severity_critical, Color(0xFFD32F2F), Color(0xFFFFEBEE), R.color.alert_CRITICAL),
    HIGH(R.string.alert_severity_high, Color(0xFFF57C00), Color(0xFFFFF4E0), R.color.alert_HIGH),
    /**
     * MODERATE and LOW pair with dark content colors, while the other levels use light ones.
     */
    MODERATE(R.string.alert_severity_medium, Color(0xFFFBC02D), Color(0xFF5C4300), R.color.alert_MODERATE),
    LOW(R.string.alert_severity_low, Color(0xFF388E3C), Color(0xFF0F3D0F), R.color.alert_LOW),
    UNKNOWN(R.string.alert_severity_unknown, Color(0xFF757575), Color(0xFFF3E5F5), R.color.alert_UNKNOWN),
}

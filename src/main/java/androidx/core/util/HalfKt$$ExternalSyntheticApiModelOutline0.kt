/*
 * Wraps single platform constructor calls in static methods, so callers in other files create
 * these window-inset, content and rounded-corner objects through one static entry point.
 */
package androidx.core.util

import android.content.ClipData
import android.graphics.Insets
import android.view.ContentInfo
import android.view.RoundedCorner
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator

// Outlined constructor calls for platform APIs newer than the minimum SDK.
object `HalfKt$$ExternalSyntheticApiModelOutline0` {
    /**
     * Every overload of m shares one name, so the compiler picks the constructor from the argument
     * types alone; changing a parameter type can silently redirect existing calls.
     */
    @JvmStatic
    fun m(lowerBound: Insets?, upperBound: Insets?): WindowInsetsAnimation.Bounds {
        // Both insets are passed through unchecked, so null arguments reach the platform
        // constructor as they are.
        return WindowInsetsAnimation.Bounds(lowerBound, upperBound)
    }

    @JvmStatic
    fun m(data: ClipData?, source: Int): ContentInfo.Builder {
        return ContentInfo.Builder(data, source)
    }

    @JvmStatic
    fun m(info: ContentInfo?): ContentInfo.Builder {
        return ContentInfo.Builder(info)
    }

    /**
     * Empty body: calling m(), m$1 or m$2 does nothing and returns Unit.
     */
    @JvmStatic
    fun m() {}

    @JvmStatic
    fun `m$1`() {}

    @JvmStatic
    fun `m$2`() {}

    @JvmStatic
    fun m(position: Int, radius: Int, centerX: Int, centerY: Int): RoundedCorner {
        return RoundedCorner(position, radius, centerX, centerY)
    }

    @JvmStatic
    fun m(typeMask: Int, interpolator: Interpolator?, durationMillis: Long): WindowInsetsAnimation {
        return WindowInsetsAnimation(typeMask, interpolator, durationMillis)
    }

    @JvmStatic
    fun m(insets: WindowInsets?): WindowInsets.Builder {
        return WindowInsets.Builder(insets)
    }
}

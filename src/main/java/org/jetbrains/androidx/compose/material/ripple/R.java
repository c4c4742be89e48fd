package org.jetbrains.androidx.compose.material.ripple;

public final class R {
    private R() {
    }
}

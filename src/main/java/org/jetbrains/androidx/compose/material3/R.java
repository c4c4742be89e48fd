package org.jetbrains.androidx.compose.material3;

public final class R {
    private R() {
    }
}

/*
 * Runs the Python stub as a child process on a free local port and publishes its base address in a
 * system property for the clients, then ends the process and clears the property again.
 */
package com.pelvetro.weather_master_app.core.network

import com.pelvetro.weather_master_app.core.di.network.STUB_URL_PROPERTY
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/**
 * Runs stubs/server.py on a free port for a test class and points weather.stub.url at it:
 * call start() in @BeforeClass and stop() in @AfterClass.
 */
object StubServer {
    private var process: Process? = null

    fun start() {
        // Port 0 makes the OS pick a free port; the socket is closed at once so the script can
        // bind that port itself.
        val port = ServerSocket(0).use { it.localPort }
        val server = ProcessBuilder("python3", File("stubs/server.py").absolutePath, port.toString())
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        // The server prints its address once it listens.
        val line = server.inputStream.bufferedReader().readLine()
        // readLine blocks until the script prints or exits; null means it ended first, and a line
        // without this port means it is not listening where the URL will point.
        check(line != null && line.contains(":$port")) { "stub server did not start: $line" }
        process = server
        // Published only after the check, so a failed start leaves the property unset.
        System.setProperty(STUB_URL_PROPERTY, "http://127.0.0.1:$port")
    }

    fun stop() {
        System.clearProperty(STUB_URL_PROPERTY)
        process?.destroy()
        // Waits at most five seconds for the process to end; the result of the wait is not
        // checked.
        process?.waitFor(5, TimeUnit.SECONDS)
        process = null
    }
}

package com.valroto.chargingstation

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the app under Robolectric with the cloud stand-in, prints the
 * screen it reaches and saves it as target/start.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppDriver.startCloud()
        val screen = AppDriver.launch()
        println("Screen: ${screen.javaClass.name}")
        AppDriver.texts(screen).forEach { println("  $it") }
        AppDriver.screenshot(screen, File("target/start.png"))
        println("Saved target/start.png")
    }
}

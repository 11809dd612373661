package fr.fendato.arrachage

import android.graphics.Bitmap
import android.graphics.Canvas
import fr.fendato.arrachage.ui.LoginActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): Robolectric hosts App and opens the launcher, LoginActivity, against the
 * web-service stand-in, then saves what shows as a PNG. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start : AppTest() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitFor("the users") { (activity.bindings.etUsername.adapter?.count ?: 0) > 0 }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File(System.getProperty("arrachage.outDir", "target"), "start.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Login screen saved to ${out.absolutePath}")
    }
}

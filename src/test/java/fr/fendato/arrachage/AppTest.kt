package fr.fendato.arrachage

import android.os.Looper
import androidx.preference.PreferenceManager
import fr.fendato.arrachage.api.Api
import fr.fendato.arrachage.stubs.WebServiceStub
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: a fresh web-service stand-in per test, the app pointed at it through its
 * own setting (the API URL preference) and the process-wide Api.
 */
abstract class AppTest {
    lateinit var stub: WebServiceStub

    @Before
    fun startStub() {
        stub = WebServiceStub.start(0)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("pref_api_url", stub.url()).putString("pref_api_society", "01").commit()
        // Robolectric keeps statics between tests: the one Api of the process gets this test's server
        Api.instance(stub.url(), "01").apply { url = stub.url(); token = ""; refreshToken = "" }
    }

    @After
    fun stopStub() = stub.stop()

    /** Runs the main looper until [done] holds: network answers come back on it. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}

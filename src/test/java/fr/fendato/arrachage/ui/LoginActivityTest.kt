/*
 * These Robolectric tests check the login screen against the stub server: its user drop-down, the
 * settings panel, a connection test and logging in. start() builds the activity and waits until
 * the user drop-down holds the three users the stub serves. toast() clears earlier toasts, runs an
 * action and waits for a new one, so each message checked belongs to that action. The settings
 * tests read back what validating the panel saves in the app preferences and applies to the Api
 * instance.
 */
package fr.fendato.arrachage.ui

import android.view.View
import android.widget.ListView
import fr.fendato.arrachage.AppTest
import fr.fendato.arrachage.api.Api
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : AppTest() {

    private fun start(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The user list arrives asynchronously from the server, so the test waits for all three
        // entries.
        waitFor("users") { activity.bindings.etUsername.adapter?.count == 3 }
        return activity
    }

    private fun toast(after: () -> Unit): String {
        // Without the reset, a toast from earlier in the test would end the wait at once.
        ShadowToast.reset()
        after()
        waitFor("a message") { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun startShowsTheServerUsersAndTheVersion() {
        val b = start().bindings
        assertEquals(listOf("DUPONT", "DURAND", "MARTIN"), (0 until 3).map { b.etUsername.adapter.getItem(it).toString() })
        // The first user is preselected in the field.
        assertEquals("DUPONT", b.etUsername.text.toString())
        assertEquals("v1.0.7", b.tvAppversion.text.toString())
    }

    @Test
    fun settingsAreSavedAppliedAndTested() {
        val activity = start()
        val b = activity.bindings
        b.imgSettings.performClick()
        assertEquals(View.VISIBLE, b.llSettings.visibility)
        // The URL field starts with the stub server's URL.
        assertEquals(stub.url(), b.etSocUrl.text.toString())
        b.etSocName.setText("02")
        // The connection test button stays hidden until the settings have been validated.
        assertEquals(View.GONE, b.btnTestConnexion.visibility)
        b.btnValiderParam.performClick()
        assertEquals("02", activity.appPreferences.getApiSociety())
        // Validating saves the society in the preferences and also sets it on the Api instance.
        assertEquals("02", Api.instance("", "").society)
        assertEquals(View.VISIBLE, b.btnTestConnexion.visibility)
        assertEquals("Connexion avec succès", toast { b.btnTestConnexion.performClick() })
        b.imgClose.performClick()
        assertEquals(View.VISIBLE, b.llLogin.visibility)
        assertEquals(View.GONE, b.llSettings.visibility)
    }

    @Test
    fun testingAServerOutOfReachReportsTheFailure() {
        val activity = start()
        val b = activity.bindings
        b.imgSettings.performClick()
        // No server is expected to listen on port 1 of the loopback address, so the test gets a
        // refused connection.
        b.etSocUrl.setText("http://127.0.0.1:1")
        b.btnValiderParam.performClick()
        assertEquals("http://127.0.0.1:1", Api.instance("", "").url)
        assertTrue(toast { b.btnTestConnexion.performClick() }.contains("ConnectException"))
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun loginLoadsTheListsAndOpensTheListScreen() {
        val activity = start()
        val b = activity.bindings
        // a tap on the third entry of the drop-down list: its text goes in the field, then the listener
        val dropDown = ListView(activity).apply { adapter = b.etUsername.adapter }
        b.etUsername.setText(dropDown.adapter.getItem(2).toString(), false)
        b.etUsername.onItemClickListener.onItemClick(dropDown, null, 2, 2)
        // Picking an entry from the drop-down sets the app's selected user.
        assertEquals("MARTIN", activity.contextApp.selectedUser?.sofName)
        b.etPassword.setText("abcd")
        b.btnLogin.performClick()
        // Login runs asynchronously; the wait ends once an activity has been started.
        waitFor("the list screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ListOperationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        // After login the token is set, the operation types and depots are loaded and the design
        // criteria were requested.
        assertTrue(Api.instance("", "").token.isNotEmpty())
        assertTrue(activity.contextApp.operationTypes.isNotEmpty())
        assertTrue(activity.contextApp.depots.isNotEmpty())
        assertTrue(stub.requests.any { it.startsWith("GET /StoDesignCriteria") })
    }

    @Test
    fun aWrongPasswordShowsTheServerMessageAndStays() {
        val activity = start()
        activity.bindings.etPassword.setText("nope")
        val message = toast { activity.bindings.btnLogin.performClick() }
        assertEquals("Utilisateur ou mot de passe incorrect", message)
        // A refused login starts no activity and leaves the screen open.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(!activity.isFinishing)
    }
}

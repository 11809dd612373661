package fr.fendato.arrachage.ui

import fr.fendato.arrachage.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : AppTest() {

    @Test
    fun startShowsTheServerUsersAndTheVersion() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val users = activity.bindings.etUsername
        waitFor("users") { users.adapter != null && users.adapter.count == 3 }
        assertEquals(listOf("DUPONT", "DURAND", "MARTIN"), (0 until 3).map { users.adapter.getItem(it).toString() })
        assertEquals("DUPONT", users.text.toString())
        assertEquals("v1.0.7", activity.bindings.tvAppversion.text.toString())
    }
}

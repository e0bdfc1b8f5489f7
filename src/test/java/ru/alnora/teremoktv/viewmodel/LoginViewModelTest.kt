/*
 * Checks the login view model's e-mail and password rules. The view model is built over the
 * Backend's registration repository and profile manager, and the Backend is stopped after each
 * test.
 */
package ru.alnora.teremoktv.viewmodel

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.Backend
import ru.alnora.teremoktv.content.RegistrationUseCase_Factory
import ru.alnora.teremoktv.schedulers.AppSchedulers

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val backend = Backend()
    private val viewModel = LoginViewModelFactory.newInstance(RegistrationUseCase_Factory.newInstance(
            backend.registrationRepository, backend.profileManager), AppSchedulers.INSTANCE)

    @After
    fun stop() = backend.stop()

    @Test
    fun emailAndPasswordRules() {
        assertTrue(viewModel.isEmailValid("Mum.Smith@example.org"))
        for (email in listOf("", "mum@example", "mum example.org", "mum@@example.org", "@example.org")) {
            // Each address doubles as the failure message, so a failing case names itself.
            assertFalse(email, viewModel.isEmailValid(email))
        }
        // Six characters pass while five fail, so six is the shortest password accepted; empty
        // also fails.
        assertTrue(viewModel.isPasswordValid("abcdef"))
        assertFalse(viewModel.isPasswordValid("abcde"))
        assertFalse(viewModel.isPasswordValid(""))
    }
}

/*
 * Runs each sign-in flow end to end through the Koin-wired use cases against the backend that
 * BackendRule serves, checking results and mapped errors. Each use case is resolved from the Koin
 * context at the moment it is called, so it uses the rule's setup. Failures come back as Result
 * values, and ExceptionParser turns them into AuthException subtypes carrying an AuthErrorKey.
 * Calls that need a signed-in user, such as refresh and send-OTP, only work once the test has
 * written a token into LocalStorage.
 */
package com.tellenia.data

import com.tellenia.app.BackendRule
import com.tellenia.domain.exception.AuthErrorKey
import com.tellenia.domain.exception.AuthException
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.ConfirmEmailUseCase
import com.tellenia.domain.usecase.auth.ConfirmOtpUseCase
import com.tellenia.domain.usecase.auth.CreateAccountUseCase
import com.tellenia.domain.usecase.auth.LoginWithEmailUseCase
import com.tellenia.domain.usecase.auth.RefreshTokenUseCase
import com.tellenia.domain.usecase.auth.ResetPasswordUseCase
import com.tellenia.domain.usecase.auth.SaveNewPasswordUseCase
import com.tellenia.domain.usecase.auth.SendOtpToVerifyEmailUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.runner.RunWith
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner

/** Jobs 1 and 5-9 at the data layer: the use cases as RatersApp's Koin modules wire them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.server

    /**
     * Looks the binding for T up in the global Koin context on every call; nothing is cached in
     * the test.
     */
    private inline fun <reified T : Any> get(): T = KoinContextHandler.get().get()


    @Test
    fun emailLoginThenTokenRefresh() = runBlocking {
        val result = get<LoginWithEmailUseCase>()(LoginWithEmailUseCase.Params("alice@example.com", "alicepass1")).getOrThrow()
        assertEquals("alice@example.com", result.userData?.email)
        assertFalse(result.userData!!.isNeedToVerifyEmail)

        // the refresh at launch (job 1) sends the stored token and stores the one it gets back
        val localStorage = get<LocalStorage>()
        localStorage.authToken = result.authToken
        get<RefreshTokenUseCase>()().getOrThrow()
        // Each refresh issues a fresh random token, so the stored value must change.
        assertNotEquals(result.authToken, localStorage.authToken)
        // This second refresh sends the token stored by the first, so it succeeds only if that
        // token was saved and accepted.
        assertTrue(get<RefreshTokenUseCase>()().isSuccess)

        // The `!!` fails the test if the wrong password happens to log in.
        val wrong = get<LoginWithEmailUseCase>()(LoginWithEmailUseCase.Params("alice@example.com", "nope")).exceptionOrNull()!!
        val error = get<ExceptionParser>().parseAuthError(wrong)
        assertTrue(error is AuthException.PasswordIncorrect)
        assertEquals(AuthErrorKey.INVALID_INPUT_PASSWORD, error.errorKey)
    }

    @Test
    fun registerThenConfirmWithIssuedCode() = runBlocking {
        val created = get<CreateAccountUseCase>()(CreateAccountUseCase.Params(
            "dave", "Dave", "Moss", "dave@example.com", "davepass12", "davepass12")).getOrThrow()
        assertTrue(created.userData!!.isNeedToVerifyEmail)
        get<LocalStorage>().authToken = created.authToken
        // An empty e-mail asks for a code to the token user's own address, which is why the token
        // is stored first.
        assertTrue(get<SendOtpToVerifyEmailUseCase>()(SendOtpToVerifyEmailUseCase.Params("")).getOrThrow().isOtpSent)

        val confirm = get<ConfirmEmailUseCase>()
        // Issued codes are six digits, so this seven-character code can never match.
        assertTrue(confirm(ConfirmEmailUseCase.Params("dave@example.com", "000000x")).isFailure)
        val confirmed = confirm(ConfirmEmailUseCase.Params("dave@example.com", backend.codeFor("dave@example.com")!!)).getOrThrow()
        assertTrue(confirmed.userData!!.isEmailVerified)
    }

    @Test
    fun registrationErrorsReportTheFirstFailingField() = runBlocking {
        val parser = get<ExceptionParser>()
        val create = get<CreateAccountUseCase>()
        // This request fails on the e-mail, the password length and the confirmation, in that
        // order; the test expects the e-mail error to be the one reported.
        val takenEmail = create(CreateAccountUseCase.Params("newname", null, null, "alice@example.com", "short", "other")).exceptionOrNull()!!
        val error = parser.parseAuthError(takenEmail)
        assertTrue(error is AuthException.EmailIncorrect)
        assertEquals(AuthErrorKey.REGISTER_EMAIL_ALREADY_TAKEN, error.errorKey)
        // The failed call above created no user, so "newname" is still free; only the confirmation
        // fails here.
        val mismatch = create(CreateAccountUseCase.Params("newname", null, null, "new@example.com", "longenough", "other")).exceptionOrNull()!!
        assertTrue(parser.parseAuthError(mismatch) is AuthException.ConfirmPasswordIncorrect)
    }

    @Test
    fun forgotPasswordThenLoginWithTheNewOne() = runBlocking {
        val email = "bob@example.com"
        assertEquals("ok", get<ResetPasswordUseCase>()(ResetPasswordUseCase.Params(email)).getOrThrow().status)
        val code = backend.codeFor(email)!!
        // Checking the code does not use it up, so the same code still works for the reset below.
        assertEquals("ok", get<ConfirmOtpUseCase>()(ConfirmOtpUseCase.Params(email, code)).getOrThrow().status)
        get<SaveNewPasswordUseCase>()(SaveNewPasswordUseCase.Params(email, code, "newsecret9", "newsecret9")).getOrThrow()

        val login = get<LoginWithEmailUseCase>()
        // The reset replaced the stored password, so the old one is now refused.
        assertTrue(login(LoginWithEmailUseCase.Params(email, "bobpass123")).isFailure)
        assertEquals(email, login(LoginWithEmailUseCase.Params(email, "newsecret9")).getOrThrow().userData?.email)
    }
}

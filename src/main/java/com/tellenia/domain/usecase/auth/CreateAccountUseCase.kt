/*
 * Wraps account creation as a use case. The caller packs the registration fields into Params, and
 * execute forwards each one unchanged to the auth repository. It returns the repository's
 * AuthResult as is.
 */
package com.tellenia.domain.usecase.auth

import com.tellenia.domain.model.auth.AuthResult
import com.tellenia.domain.repository.auth.AuthRepository
import com.tellenia.domain.usecase.base.BaseUseCase

class CreateAccountUseCase (
    private val authRepository: AuthRepository
) : BaseUseCase<CreateAccountUseCase.Params, AuthResult>() {

    /**
     * First and last name are the only optional fields. confirmPassword is passed along with
     * password, and the two are not compared here.
     */
    data class Params(
        val userName: String,
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val password: String,
        val confirmPassword: String
    )

    override suspend fun execute(params: Params): AuthResult = authRepository.createAccount(
        userName = params.userName,
        firstName = params.firstName,
        lastName = params.lastName,
        email = params.email,
        password = params.password,
        confirmPassword = params.confirmPassword
    )
}

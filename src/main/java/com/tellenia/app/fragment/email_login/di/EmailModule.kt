/*
 * Registers Koin factories for five authentication view models, each building its view model by
 * resolving every constructor argument from the container by its type. Koin's viewModel DSL scopes
 * each instance to the requesting screen's ViewModelStore, so one instance survives configuration
 * changes and is cleared with its owner. Every requested type must be declared in a module loaded
 * into the same Koin instance, or resolution fails at runtime when the view model is first
 * requested.
 */
package com.tellenia.app.fragment.email_login.di

import android.app.Application
import com.tellenia.app.fragment.addEmail.AddEmailViewModel
import com.tellenia.app.fragment.email_login.EmailLoginViewModel
import com.tellenia.app.fragment.forgotPassword.ForgotPasswordViewModel
import com.tellenia.app.fragment.login.ui.LoginViewModel
import com.tellenia.app.fragment.register.CreateAccountViewModel
import com.tellenia.domain.exception.ExceptionParser
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.auth.CheckUsernameUseCase
import com.tellenia.domain.usecase.auth.ConfirmEmailUseCase
import com.tellenia.domain.usecase.auth.ConfirmOtpUseCase
import com.tellenia.domain.usecase.auth.CreateAccountUseCase
import com.tellenia.domain.usecase.auth.LoginWithEmailUseCase
import com.tellenia.domain.usecase.auth.LoginWithFacebookUseCase
import com.tellenia.domain.usecase.auth.LoginWithGoogleUseCase
import com.tellenia.domain.usecase.auth.ResendOtpUseCase
import com.tellenia.domain.usecase.auth.ResetPasswordUseCase
import com.tellenia.domain.usecase.auth.SaveNewPasswordUseCase
import com.tellenia.domain.usecase.auth.SendOtpToVerifyEmailUseCase
import com.tellenia.domain.usecase.auth.VerifyEmailChangeUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Takes effect only once this value is passed to the module list given to Koin at startup.
 */
val emailModule = module {
    viewModel {
        // Arguments are positional, so the order of these get calls must match the constructor's
        // parameter order.
        EmailLoginViewModel(
            get<Application>(),
            get<LoginWithEmailUseCase>(),
            get<LoginWithFacebookUseCase>(),
            get<ResendOtpUseCase>(),
            get<ConfirmEmailUseCase>(),
            get<SendOtpToVerifyEmailUseCase>(),
            get<ExceptionParser>(),
            get<LocalStorage>()
        )
    }
    viewModel {
        // Takes Google and Facebook login use cases, with no email login use case.
        LoginViewModel(
            get<Application>(),
            get<LoginWithGoogleUseCase>(),
            get<LoginWithFacebookUseCase>(),
            get<ExceptionParser>(),
            get<LocalStorage>()
        )
    }
    viewModel {
        // LocalStorage comes before ExceptionParser here, the reverse of the other entries,
        // following this constructor's own parameter order.
        CreateAccountViewModel(
            get<Application>(),
            get<CreateAccountUseCase>(),
            get<SendOtpToVerifyEmailUseCase>(),
            get<ResendOtpUseCase>(),
            get<ConfirmEmailUseCase>(),
            get<CheckUsernameUseCase>(),
            get<LocalStorage>(),
            get<ExceptionParser>()
        )
    }
    viewModel {
        // The only entry that takes no LocalStorage.
        ForgotPasswordViewModel(
            get<Application>(),
            get<ResetPasswordUseCase>(),
            get<ConfirmOtpUseCase>(),
            get<SaveNewPasswordUseCase>(),
            get<ExceptionParser>()
        )
    }
    viewModel {
        // Shares ResendOtpUseCase and SendOtpToVerifyEmailUseCase with the email login and
        // registration view models.
        AddEmailViewModel(
            get<Application>(),
            get<ResendOtpUseCase>(),
            get<VerifyEmailChangeUseCase>(),
            get<SendOtpToVerifyEmailUseCase>(),
            get<ExceptionParser>(),
            get<LocalStorage>()
        )
    }
}

/*
 * Koin module that builds a new FacebookViewModel on each request, passing it the Application.
 */
package com.tellenia.app.facebook.di

import com.tellenia.app.facebook.FacebookViewModel
import org.koin.dsl.module

val facebookModule = module {
    factory { FacebookViewModel(get()) }
}

/*
 * Koin module providing one shared BaseSchedulers instance for injection.
 */
package com.tellenia.app.platform.schedulers.di

import com.tellenia.app.platform.schedulers.BaseSchedulers
import org.koin.dsl.module

val schedulers = module {
    single { BaseSchedulers() }
}

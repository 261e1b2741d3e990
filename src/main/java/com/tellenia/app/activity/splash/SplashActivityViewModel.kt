/*
 * Adds no members; it only fills SplashActivity's view model type.
 */
package com.tellenia.app.activity.splash

import android.app.Application
import com.tellenia.app.aac.BaseViewModel

class SplashActivityViewModel(application: Application) : BaseViewModel(application)

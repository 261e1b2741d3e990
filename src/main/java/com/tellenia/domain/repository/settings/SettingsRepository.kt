package com.tellenia.domain.repository.settings

/**
 * Repository for app-level settings and preferences.
 */
interface SettingsRepository {

}

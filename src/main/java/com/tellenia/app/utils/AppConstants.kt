/*
 * Holds app-wide constants: annotation tags and URLs for the policy and terms links, the password
 * mask character, and the selectable languages.
 */
package com.tellenia.app.utils

const val POLICY_URL = "POLICY_ANNOTATION_TAG_URL"
const val TERMS_URL = "TERMS_ANNOTATION_TAG_URL"
const val PRIVACY_POLICY_URL = "https://www.movieapp.example/privacy"
const val TERMS_AND_CONDITIONS_URL = "https://www.movieapp.example/terms"
const val PASSWORD_CHAR_MASK = '\u25CF'
/**
 * This maps display names to language codes. mapOf keeps insertion order, so iterating lists
 * English first, as written.
 */
val languageList =
    mapOf(
        "English" to "en",
        "Azərbaycanca" to "az",
        "Deutsch" to "de",
        "Español" to "es",
        "Français" to "fr",
        "Italiano" to "it",
        "Português" to "pt",
        "Türkçe" to "tr",
        "Русский" to "ru",
        "Українська" to "uk"
    )

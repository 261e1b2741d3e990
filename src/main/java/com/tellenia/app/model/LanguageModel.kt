/*
 * Pairs a language code with its value, with data-class value equality.
 */
package com.tellenia.app.model

data class LanguageModel(
    val languageCode: String,
    val languageValue: String
)

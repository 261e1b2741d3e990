/*
 * Callback that receives the country a user taps in the dialog.
 */
package com.tellenia.app.dialog.country

import com.tellenia.app.network.responses.CountryModel

interface OnCountrySelect {
    fun onCountrySelect(country: CountryModel)
}

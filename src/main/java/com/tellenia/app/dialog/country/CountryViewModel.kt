/*
 * Fetches the country list once, when the view model is created, and publishes it through
 * countryList.
 */
package com.tellenia.app.dialog.country

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.network.RatersApi
import com.tellenia.app.network.responses.CountryModel
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CountryViewModel(
    app: Application,
    api: RatersApi,
) : BaseViewModel(app) {

    val countryList = MutableLiveData<List<CountryModel>>()

    init {

        GlobalScope.launch {
            val response = try {
                api.getCountryList()
            } catch (e: IOException) {
                // A network failure leaves countryList without a value, so the dialog keeps an
                // empty list.
                return@launch
            }
            if (response.isSuccessful) {
                response.body()?.data?.let {
                    // postValue is used because this runs off the main thread.
                    countryList.postValue(it)
                }
            }
        }
    }
}

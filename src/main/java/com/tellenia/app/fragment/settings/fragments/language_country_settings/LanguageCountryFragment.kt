/*
 * Shows and saves the user's language, country and review auto-translation settings. The country
 * and language dialogs only put the user's picks into the view model's selectedCountry and
 * selectedLanguage, and observers copy them into the labels. Nothing is stored until the app bar
 * save button calls onAppBarButtonClicked. Saving writes the switch and the country locally and
 * asks the view model to update the country. If the language differs from the stored locale, it is
 * stored and the activity is recreated.
 */
package com.tellenia.app.fragment.settings.fragments.language_country_settings

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tellenia.app.R
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentLanguageCountryBinding
import com.tellenia.app.dialog.LanguageDialog
import com.tellenia.app.dialog.country.CountryDialog
import com.tellenia.app.dialog.country.OnCountrySelect
import com.tellenia.app.fragment.settings.vm.SettingsViewModel
import com.tellenia.app.network.responses.CountryModel
import com.tellenia.app.network.responses.SettingsUpdateStatus
import com.tellenia.app.platform.toast
import com.tellenia.app.utils.PresentationMappers
import com.tellenia.app.utils.languageList
import com.tellenia.app.view.AppBar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class LanguageCountryFragment : BaseFragment<FragmentLanguageCountryBinding>(FragmentLanguageCountryBinding::inflate) {
    /**
     * Resolved on first access, not at construction, with this fragment passed as the Koin
     * parameter.
     */
    val viewModel: SettingsViewModel by lazy { getViewModel { parametersOf(this) } }

    override fun getAppBarTitle() = getString(R.string.Web_Settings_CountryLanguage)

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.SAVE

    override fun getLayoutId() = R.layout.fragment_language_country

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // The switch starts from the stored preference, and the save handler compares against that
        // same stored value to decide whether it changed.
        viewBinding.autoTranslateReviewsSwitch.isChecked = localStorage.autoTranslateReviews

        viewBinding.countryValue.setOnClickListener {
            CountryDialog().showDialog(childFragmentManager, object : OnCountrySelect {
                override fun onCountrySelect(country: CountryModel) {
                    viewModel.updateSelectedCountry(country)
                }
            })
        }
        viewBinding.languageValue.setOnClickListener {
            LanguageDialog().showDialog(childFragmentManager) { languageModel ->
                viewModel.updateSelectedLanguage(languageModel)
            }
        }

        // The label comes from the languageList entries whose value equals the lowercased locale:
        // their keys are printed as a list with the brackets stripped. One match such as English
        // shows as "English", two show as "A, B", and none leaves the label empty.
        val locale = localStorage.locale?.lowercase(Locale.ROOT)
        viewBinding.languageValue.text = languageList.filterValues {
            it == locale
        }.map {
            it.key
        }.toString().replace("[", "").replace("]", "")

        // Null values are skipped, so the labels set above stay until the user picks something.
        viewModel.selectedLanguage.observe(viewLifecycleOwner) {
            it?.let { viewBinding.languageValue.text = it.languageValue }
        }
        viewModel.selectedCountry.observe(viewLifecycleOwner) {
            it?.let { viewBinding.countryValue.text = it.name }
        }
        // Every user emission, including the one posted on save, sets the country label and
        // reapplies the app bar mode and title.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            if (user.country != null) viewBinding.countryValue.text = user.country!!.name
            requireActivity().findViewById<AppBar?>(R.id.appbar)?.let { appBar ->
                appBar.setMode(appBarMode())
                appBar.setTitle(getAppBarTitle())
            }
        }

        viewModel.updateStatus.observe(viewLifecycleOwner) {
            if (it == SettingsUpdateStatus.SUCCESS) {
                context?.toast(context?.getString(R.string.Settings_Saved))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An IllegalStateException from the activity lookup is printed and ignored, so attaching
        // still goes ahead.
        try {
            requireActivity().findViewById<AppBar?>(R.id.appbar)?.let { b ->
                b.setMode(appBarMode())
                b.setTitle(getAppBarTitle())
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    override fun onAppBarButtonClicked() {
        // save
        var hasChanged = false
        val currentAutoTranslateReviewsPreference = localStorage.autoTranslateReviews
        if (viewBinding.autoTranslateReviewsSwitch.isChecked != currentAutoTranslateReviewsPreference) {
            localStorage.autoTranslateReviews = viewBinding.autoTranslateReviewsSwitch.isChecked
            hasChanged = true
        }
        // if a country has been selected
        viewModel.selectedCountry.value?.let { country ->
            viewModel.user.value?.country = country
            viewModel.user.value?.countryCode = country.code
            viewModel.user.postValue(viewModel.user.value)
            val user = localStorage.user

            localStorage.user = user?.copy(country = PresentationMappers.mapToUserCountry(country), countryCode = country.code)
            if (user != null) {
                // The server update runs only when a stored user exists. Its language falls back
                // from the selected code to the stored locale, then to "en".
                viewModel.updateUserCountry(
                    user.id,
                    country.code,
                    viewModel.selectedLanguage.value?.languageCode ?: localStorage.locale ?: "en"
                )
            }

        }
        // A changed language is stored and the activity is recreated to apply it. The early return
        // skips the toast.
        if (viewModel.selectedLanguage.value != null &&
            viewModel.selectedLanguage.value?.languageCode != localStorage.locale
        ) {
            viewModel.selectedLanguage.value?.let { language ->
                localStorage.locale = language.languageCode
                requireActivity().recreate()
            }
            // no need to toast since the activity is being recreated
            return
        }
        if (hasChanged) {
            context?.toast(context?.getString(R.string.Settings_Saved))
        }
    }
}

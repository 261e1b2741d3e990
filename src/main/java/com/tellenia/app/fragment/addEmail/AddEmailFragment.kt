/*
 * Hosts the add-e-mail screen by putting a Compose UI into the shared base compose layout and
 * wiring it to a Koin-provided view model. The UI's back callback navigates up the nav graph. The
 * fragment watches the view model's add-email status, and a success opens the main activity and
 * closes the current one. Each time the view is created, a screen-view analytics event is logged.
 */
package com.tellenia.app.fragment.addEmail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.tellenia.app.R
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.base.Status
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentBaseComposeBinding
import com.tellenia.app.theme.RatersTheme
import com.tellenia.app.view.AppBar
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AddEmailFragment :
    BaseFragment<FragmentBaseComposeBinding>(FragmentBaseComposeBinding::inflate) {
    /**
     * Lazy defers the Koin lookup until the first use in onFragmentCreated, when the fragment is
     * attached.
     */
    val viewModel: AddEmailViewModel by lazy {
        getViewModel()
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_compose

    override fun getAppBarTitle(): String = getString(R.string.Password_Add_Your_Email)

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.NONE

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        viewBinding.composeView.setContent {
            RatersTheme {
                // The trailing lambda is the UI's back action, which pops this destination.
                AddEmailUi(viewModel = viewModel) {
                    findNavController().navigateUp()
                }
            }
        }

        // Once the e-mail is added, continue to the main screen
        viewModel.addEmailStatus.observe(viewLifecycleOwner) {
            // Only success reacts here; loading and error statuses are left to the Compose UI.
            if (it is Status.Success) {
                startActivity(
                    Intent(
                        requireContext(),
                        MainActivity::class.java
                    )
                )
                // Finishing the host activity keeps Back from returning to this screen.
                requireActivity().finish()
            }
        }

        // This runs on every view creation, so recreating the view logs the event again.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(
                FirebaseAnalytics.Param.SCREEN_NAME,
                "login_by_email_screen"
            )
            param(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                "LoginByEmailFragment"
            )
        }
    }
}

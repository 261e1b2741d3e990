/*
 * Shows a celebration dialog for a newly reached user status. showDialog stores the current status
 * and available levels in the arguments, and onCreateDialog reads them back under the same keys.
 * onCreateDialog then renders a Compose progress bar, launches ConfirmNewLevelUseCase, plays two
 * confetti bursts and makes the OK button share the stored referral link. It needs an attached
 * activity and a non-null status argument.
 */
package com.tellenia.app.dialog.userStatus

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.tellenia.app.R
import com.tellenia.app.databinding.DialogGotNewStatusBinding
import com.tellenia.app.model.UserStatusModel
import com.tellenia.app.view.UserStatusProgressBar
import com.tellenia.domain.local.LocalStorage
import com.tellenia.domain.usecase.user.ConfirmNewLevelUseCase
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class GotNewStatusDialog : DialogFragment() {

    private val confirmNewLevelUseCase: ConfirmNewLevelUseCase by inject()
    private val localStorage: LocalStorage by inject()
    lateinit var viewBinding: DialogGotNewStatusBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Makes the window background transparent so only the inflated layout's own background is
        // drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val layoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = DialogGotNewStatusBinding.inflate(layoutInflater)

        // These keys must match the ones written in showDialog; a missing or mistyped levels array
        // becomes an empty list.
        val currentStatus: UserStatusModel? =
            arguments?.getParcelable<UserStatusModel>("pref_user_status") as? UserStatusModel
        val statuses: List<UserStatusModel> = (arguments?.getParcelableArray("extra_available_statuses")
                as? Array<UserStatusModel>)?.toList() ?: listOf()

        viewBinding.composeView.setContent {
            MaterialTheme {
                // currentStatus is force-unwrapped, so a missing or null status argument throws
                // when this content is composed.
                UserStatusProgressBar(
                    availableLevels = statuses,
                    currentStatus = currentStatus!!
                )
            }
        }

        // Runs on every dialog creation, inside lifecycleScope, so the call is cancelled if the
        // fragment is destroyed first.
        confirmNewStatus()

        val colors = listOf(
            0xfce18a,
            0xff726d,
            0xf4306d,
            0xb48def
        )
        // Emits 100 particles per second for 3 seconds (about 300 per burst), after a 500 ms
        // delay, from the left edge at 70% of the height.
        val party = Party(
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            spread = 360,
            colors = colors,
            position = Position.Relative(0.0, 0.7),
            delay = 500,
            emitter = Emitter(duration = 3, TimeUnit.SECONDS).perSecond(100)
        )
        // The second burst copies the first but starts from the right edge with angle 270, so the
        // two bursts mirror each other.
        viewBinding.konfettiView.start(
            party,
            party.copy(
                angle = 270,
                position = Position.Relative(1.0, 0.7)
            )
        )

        viewBinding.btnOk.setOnClickListener {
            // A missing user or referral URL shares an empty string.
            val refLink = localStorage.user?.refUrl ?: ""
            shareLink(refLink)
            dismiss()
        }

        // Throws if the fragment is not attached to an activity.
        val builder = activity?.let {
            AlertDialog.Builder(it, R.style.CustomAlertDialog).apply {
                setView(viewBinding.root)
            }
        } ?: throw IllegalStateException("Activity cannot be null")
        return builder.create()
    }

    fun showDialog(
        userStatusModel: UserStatusModel?,
        availableLevels: List<UserStatusModel>,
        fragmentManager: FragmentManager
    ) {
        val bundle = Bundle().apply {
            putParcelable("pref_user_status", userStatusModel)
            putParcelableArray("extra_available_statuses", availableLevels.toTypedArray())
        }
        arguments = bundle
        // Arguments are replaced before the visibility check, and the dialog is shown only if it
        // is not already visible.
        if (!isVisible) {
            show(
                fragmentManager,
                "CorrelationDialog"
            )
        }
    }

    private fun confirmNewStatus() {
        lifecycleScope.launch {
            // Falls back to -1 when no user id is stored.
            val params = ConfirmNewLevelUseCase.Params(localStorage.userId ?: -1L)
            confirmNewLevelUseCase.invoke(params)
        }
    }

    /**
     * Sends the link as plain text through ACTION_SEND, without wrapping the intent in a chooser.
     */
    protected fun shareLink(userLink: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, userLink)
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }
}

/*
 * Shows a trailer in an alert dialog: showDialog stores the video key and title in the arguments
 * and shows the fragment, and onCreateDialog reads them back to build the player view and the
 * title. The player is tied to the fragment lifecycle and cues the video only once it reports
 * ready, so the arguments must be set before the dialog is created.
 */
package com.tellenia.app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.tellenia.app.R
import com.tellenia.app.databinding.DialogYoutubeBinding

/**
 * A movie's trailer: the YouTube player with the video cued (it plays when tapped) under the
 * movie's title.
 */
class YoutubeDialog : DialogFragment() {
    private lateinit var viewBinding: DialogYoutubeBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding =
            DialogYoutubeBinding
                .inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        // The player follows this dialog's lifecycle, so it is released when the dialog goes.
        lifecycle.addObserver(viewBinding.youtubePlayer)
        // Read once here; the listener captures this value, so later changes to the arguments do
        // not reach the player.
        val key = arguments?.getString("video_key").orEmpty()
        viewBinding.youtubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.cueVideo(key, 0f)
            }
        })

        val alertDialog: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it, R.style.RateDialogTheme)
            builder.setTitle(arguments?.getString("video_title"))
            builder.setView(viewBinding.root)
            builder.create()
        }
        // Without an attached activity no builder is created, and creating the dialog fails with
        // this exception.
        return alertDialog ?: throw IllegalStateException("Activity cannot be null")
    }

    fun showDialog(fragmentManager: FragmentManager, key: String, title: String) {
        val arg = Bundle()
        arg.putString("video_key", key)
        arg.putString("video_title", title)
        arguments = arg

        show(fragmentManager, "youtube_dialog")
    }
}

/*
 * Bottom sheet that lists cinemas and opens the chosen cinema's link in another app. showSheet
 * stores the list before showing the sheet. onViewCreated then builds the adapter from that list,
 * or closes the sheet at once if no list was stored, for example after the system recreates the
 * fragment.
 */
package com.tellenia.app.fragment.movie.watch_online

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tellenia.app.databinding.BottomsheetWatchOnlineBinding
import com.tellenia.app.network.responses.Cinema

class WatchOnlineBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: BottomsheetWatchOnlineBinding
    private lateinit var cinemaList: List<Cinema>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetWatchOnlineBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::cinemaList.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // A new adapter is built only when the recycler has none.
        if (binding.watchOnlineRecycler.adapter == null) {
            binding.watchOnlineRecycler.adapter = WatchOnlineAdapter().apply {
                onItemClick = object : OnWatchOnlineClick {
                    override fun onWatchOnlineClick(url: String) {
                        // ACTION_VIEW with the parsed link lets the system choose an app that can
                        // open it.
                        val implicitIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(implicitIntent)
                    }
                }
                // The adapter gets a copy, so later changes to the caller's list do not reach it.
                submitList(cinemaList.toMutableList())
            }
        }

        binding.watchOnlineClose.setOnClickListener { dismissAllowingStateLoss() }

    }

    /**
     * Call this rather than show(), because onViewCreated closes the sheet when cinemaList is
     * unset.
     */
    fun showSheet(fragmentTransaction: FragmentTransaction, cinemaList: List<Cinema>) {
        this.cinemaList = cinemaList
        this.show(fragmentTransaction, "watchonline ")

    }

}

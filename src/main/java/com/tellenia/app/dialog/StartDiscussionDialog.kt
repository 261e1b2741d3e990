/*
 * Shows a dialog where the user writes a comment to start a discussion about a movie, with a
 * spoilers switch and a share switch. showDialog must run first: it puts the movie and optional
 * position into the arguments and keeps the listener, and onCreateDialog later reads both. The
 * send button and spoilers switch stay disabled until the comment has text. Typing '@' starts a
 * user search: the presenter's query goes to peopleViewModel.searchUser, results come back through
 * tagUserState into the presenter, and picking one replaces the query with a styled username.
 */
package com.tellenia.app.dialog

import android.app.Dialog
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

import com.tellenia.app.R
import com.tellenia.app.base.ViewState
import com.tellenia.app.databinding.DialogStartDiscussionBinding
import com.tellenia.app.fragment.comments.UsersAutoCompletePresenter
import com.tellenia.app.fragment.search.people.vm.PeopleViewModel
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.TagUser
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.app.view.SwitchButton
import com.tellenia.app.view.autocomplete.Autocomplete
import com.tellenia.app.view.autocomplete.AutocompleteCallback
import com.tellenia.app.view.autocomplete.CharPolicy
import com.tellenia.domain.local.LocalStorage

class StartDiscussionDialog : DialogFragment() {

    private val peopleViewModel: PeopleViewModel by lazy {
        getViewModel()
    }
    private val localStorage: LocalStorage by lazy {
        getKoin().get()
    }
    private val eventsTracker: AppEventsTracker by lazy {
        getKoin().get()
    }

    private lateinit var viewBinding: DialogStartDiscussionBinding
    private lateinit var autoCompletePresenter: UsersAutoCompletePresenter
    private var autoComplete: Autocomplete<TagUser>? = null

    private lateinit var clickListener: OnStartDiscussionClickListener
    /**
     * Overwritten in onCreateDialog; it reads 0 when showDialog got a null position, because the
     * key is then left out of the bundle.
     */
    private var position: Int? = 0
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Reset on every creation so a value stored by an earlier dialog is not reused; the rating
        // switch listener then keeps it in sync.
        localStorage.isShareChecked = false
        viewBinding = DialogStartDiscussionBinding.inflate(context?.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        position = arguments?.getInt("position", 0)

        viewBinding.ratingSwitch.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchView: SwitchButton?, isChecked: Boolean) {
                localStorage.isShareChecked = isChecked
            }
        })

        viewBinding.startDiscussionButton.setOnClickListener {
            // Only showDialog assigns clickListener, so a dialog the framework recreates on its
            // own has no listener, and the button then only closes it.
            if (!::clickListener.isInitialized) {
                this.dismiss()
                return@setOnClickListener
            }
            // The movie is force-unwrapped, so the arguments must hold "movie"; the third argument
            // is always false here.
            clickListener.onStartDiscussionClick(
                viewBinding.commentEdittext.text.toString(),
                arguments?.getParcelable<Movie>("movie")!!,
                false,
                position,
                viewBinding.spoilersSwitch.isChecked
            )

            // The event is sent only after the listener has been called, and before the dialog
            // closes.
            eventsTracker.sendEvent("discussion_created")

            this.dismiss()
        }


        //Loading the user's avatar
        viewBinding.userImage.bindAvatar(localStorage.user?.image)

        //Disable the controls while the comment is empty
        if (viewBinding.commentEdittext.text.isNullOrEmpty()) {
            // Unchecking as well as disabling keeps an empty comment from carrying a spoiler flag.
            viewBinding.spoilersSwitch.setSwitchEnabled(false)
            viewBinding.spoilersSwitch.isChecked = false
            viewBinding.startDiscussionButton.isEnabled = false
        }

        viewBinding.spoilersSwitch.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchView: SwitchButton?, isChecked: Boolean) {
                return
            }
        })

        setupAutoComplete()
        viewBinding.commentEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                return
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                return
            }

            override fun afterTextChanged(s: Editable?) {

                // This repeats the initial empty check on every edit; clearing the text also
                // unchecks spoilers, so text typed again starts unflagged.
                if (s.isNullOrEmpty()) {
                    viewBinding.spoilersSwitch.setSwitchEnabled(false)
                    viewBinding.spoilersSwitch.isChecked = false
                    viewBinding.startDiscussionButton.isEnabled = false
                } else {
                    viewBinding.spoilersSwitch.setSwitchEnabled(true)
                    viewBinding.spoilersSwitch.isClickable = true
                    viewBinding.startDiscussionButton.isEnabled = true
                }
            }

        })

        // The builder is null when the fragment has no activity, which leads to the exception
        // below.
        val builder: AlertDialog.Builder? = activity?.let {
            AlertDialog.Builder(it, R.style.CustomAlertDialog)
        }
        builder?.setView(viewBinding.root)

        return builder?.create() ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * The listener is kept in a field rather than in the bundle, so it is not restored with the
     * arguments.
     */
    fun showDialog(fragmentManager: FragmentManager, movie: Movie, listener: OnStartDiscussionClickListener, position: Int?) {
        val bundle = Bundle()
        bundle.putParcelable("movie", movie)

        if (position != null) {
            bundle.putInt("position", position)
        }
        arguments = bundle

        clickListener = listener
        show(fragmentManager, "RateItDialog")
    }


    private fun setupAutoComplete() {
        val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)

        // The presenter only passes the query on; results arrive later through the tagUserState
        // observer below.
        autoCompletePresenter = UsersAutoCompletePresenter(requireActivity(), viewBinding.autoComplete) { searchQuery ->
            peopleViewModel.searchUser(searchQuery)
        }

        val callback = object : AutocompleteCallback<TagUser> {
            override fun onPopupItemClicked(editable: Editable, item: TagUser): Boolean {
                // With no query at the cursor, the selection is not applied. For "hi @jo" where
                // the range is [4, 6], "jo" becomes "john", bold covers [4, 8] and the colour
                // covers [3, 8].
                val range = CharPolicy.getQueryRange(editable) ?: return false
                val start = range[0]
                val end = range[1]
                // A null username inserts nothing, so the typed query is just removed.
                val itemText = item.username ?: ""
                editable.replace(start, end, itemText)

                editable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + itemText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The colour span starts one character before the replaced text so it also covers
                // the character in front of the query, such as the '@'.
                editable.setSpan(
                    ForegroundColorSpan(
                        ResourcesCompat.getColor(
                            requireActivity().resources, R.color.blue_follow_button, null
                        )
                    ), start - 1, start + itemText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return true
            }

            override fun onPopupVisibilityChanged(shown: Boolean) {
                return
            }
        }

        // Idle, Loading and Error are ignored, so the popup keeps the last list it received.
        peopleViewModel.tagUserState.observe(this) {
            when (it) {
                is ViewState.Idle -> return@observe
                is ViewState.Loading -> return@observe
                is ViewState.Error -> return@observe
                is ViewState.Result -> {
                    // The fragment is the lifecycle owner, so lists are delivered only while the
                    // dialog is active.
                    autoCompletePresenter.submitUsersList(it.results)
                }
            }
        }

        // CharPolicy('@') makes '@' start a query; the callback handles selections and the
        // presenter supplies the popup list.
        autoComplete = Autocomplete.on<TagUser>(viewBinding.commentEdittext, viewBinding.autoComplete)
            .with(4F)
            .with(CharPolicy('@'))
            .with(callback)
            .with(autoCompletePresenter)
            .build()
    }

}

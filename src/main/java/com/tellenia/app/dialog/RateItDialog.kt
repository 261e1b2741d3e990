/*
 * Builds a dialog for rating a movie with stars and an optional comment. The comment box has share
 * and spoiler switches and '@' mention autocomplete. showDialog stores the movie and list position
 * in the fragment arguments and keeps the listener in a field, then shows the dialog.
 * onCreateDialog reads those arguments back, loads the user's existing rating or a saved draft,
 * and wires up every listener. Each edit that leaves text saves a draft through RateItViewModel,
 * and submitting hands the result to the listener, clears the drafts and dismisses.
 * setupAutoComplete sends '@' queries to PeopleViewModel and passes the returned users to the
 * popup presenter.
 */
package com.tellenia.app.dialog

import android.app.Dialog
import android.content.Context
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
import com.tellenia.app.R
import com.tellenia.app.base.ViewState
import com.tellenia.app.databinding.DialogRateItBinding
import com.tellenia.app.fragment.comments.UsersAutoCompletePresenter
import com.tellenia.app.fragment.search.people.vm.PeopleViewModel
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.TagUser
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.toast
import com.tellenia.app.utils.AppEventsTracker
import com.tellenia.app.view.SwitchButton
import com.tellenia.app.view.autocomplete.Autocomplete
import com.tellenia.app.view.autocomplete.AutocompleteCallback
import com.tellenia.app.view.autocomplete.CharPolicy
import com.tellenia.domain.local.LocalStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RateItDialog : DialogFragment() {
    /**
     * Shared with the host activity through Koin, and built with this fragment as a parameter.
     */
    private val viewModel by sharedViewModel<RateItViewModel> {
        parametersOf(this)
    }
    /**
     * Scoped to this dialog and used only for the user search behind the mention popup.
     */
    private val peopleViewModel by viewModel<PeopleViewModel>()
    private val localStorage by inject<LocalStorage>()
    private val eventsTracker by inject<AppEventsTracker>()
    private lateinit var viewBinding: DialogRateItBinding
    /**
     * Set only by showDialog. A dialog that the framework recreates without that call leaves this
     * uninitialized, so submitting just dismisses.
     */
    private lateinit var clickListener: OnRateItClick
    /**
     * Overwritten from the arguments. getInt falls back to 0 when no position was stored, and the
     * value stays null only if there are no arguments at all.
     */
    private var position: Int? = 0
    private var movieTitle: String? = null
    private lateinit var autoComplete: Autocomplete<TagUser>
    /**
     * Stays 0 when there is no movie argument, yet draft lookups and saves still use it.
     */
    var movieId: Long = 0L
    private lateinit var autoCompletePresenter: UsersAutoCompletePresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The share flag resets every time the dialog is built; after that only the switch
        // listener changes it.
        localStorage.isShareChecked = false
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        viewBinding = DialogRateItBinding.inflate(inflater)
        arguments?.getParcelable<Movie>("movie")?.let {
           // For a movie that is already rated, the stored review is fetched and the observers
           // below fill in the text and stars. LiveData delivers only once this fragment is
           // started, so the fetched rating arrives after the zero-star reset further down.
           if (it.rated_by_me) {
                viewModel.getMyRating(it.id)
                viewModel.error.observe(this) {
                    context?.toast("Cannot get your review")
                }
               viewModel.rating.observe(this) {
                   viewBinding.commentEdittext.setText(it.description ?: "")
                   viewBinding.ratingStars.setStars(it.rating)
               }
            }
            movieId = it.id
            movieTitle = it.title
        }
        position = arguments?.getInt("position", 0)

        viewBinding.ratingSwitch.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchButton: SwitchButton?, isChecked: Boolean) {
                localStorage.isShareChecked = isChecked
                if (isChecked) {
                    eventsTracker.sendEvent("share_review")
                }
            }
        })

        viewBinding.rateItBtn.setOnClickListener {
            val text = viewBinding.commentEdittext.text.toString()
            val rate = viewBinding.ratingStars.starCount
            // Without a listener the rating can't be delivered, so the dialog closes and nothing
            // is tracked.
            if (!::clickListener.isInitialized) {
                dismiss()
                return@setOnClickListener
            }
            // The movie is read from the arguments again and asserted non-null. Position and the
            // spoiler state are passed along as they are.
            clickListener.onRateItClick(
                text, rate, arguments?.getParcelable("movie")!!, false, position, viewBinding.spoilersSwitch.isChecked)
            // An empty comment counts as a plain rating ("rate_send" / "af_rate"). Any text counts
            // as a review, and both of its events are named "review_send".
            if (viewBinding.commentEdittext.text.isNullOrEmpty()){
                eventsTracker.sendEvent("rate_send")
                eventsTracker.sendAttributionEvent("af_rate", mapOf("af_content" to movieTitle.orEmpty()))
            } else {
                eventsTracker.sendEvent("review_send")
                eventsTracker.sendAttributionEvent("review_send", mapOf("af_content" to movieTitle.orEmpty()))
            }
            // The drafts are cleared only after a successful handoff, so a cancelled dialog keeps
            // them.
            viewModel.clearDraftsCache()
            dismiss()
        }
        viewBinding.userImage.bindAvatar(localStorage.user?.image)
        // The comment is still empty here, so spoilers always start disabled. Restoring a draft
        // later triggers the watcher, which enables them again.
        if (viewBinding.commentEdittext.text.isNullOrEmpty()) {
            viewBinding.spoilersSwitch.setSwitchEnabled(false)
            viewBinding.spoilersSwitch.setChecked(false)
        }
        viewBinding.commentEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the text also unchecks spoilers and saves no draft. Every non-empty edit
            // saves the full text as the draft for movieId.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    viewBinding.spoilersSwitch.setSwitchEnabled(false)
                    viewBinding.spoilersSwitch.setChecked(false)
                } else {
                    viewBinding.spoilersSwitch.setSwitchEnabled(true)
                    viewModel.saveRatingDraft(movieId, s.toString())
                }
            }
        })

        // Submitting stays enabled only while the selected stars are nonzero.
        viewBinding.ratingStars.onStarsSelected = {
            viewBinding.rateItBtn.isEnabled = it != 0.0
        }
        viewBinding.ratingStars.setStars(0.0)
        // Runs after the watcher is attached, so restoring a draft also enables spoilers and saves
        // the same text again.
        viewModel.getMovieDraft(movieId)?.let {
            viewBinding.commentEdittext.setText(it)
        }
        setupAutoComplete()

        // Throws if the fragment is not attached to an activity.
        return AlertDialog.Builder(activity ?: throw IllegalStateException("Activity cannot be null"), R.style.CustomAlertDialog)
            .setView(viewBinding.root).create()
    }

    /**
     * Sets the arguments before show, so call it on a new instance. A null position leaves out the
     * "position" key, which later reads back as 0.
     */
    fun showDialog(fragmentManager: FragmentManager, movie: Movie, listener: OnRateItClick, position: Int?) {
        val args = Bundle()
        args.putParcelable("movie", movie)
        position?.let {
            args.putInt("position", it)
        }
        arguments = args
        clickListener = listener
        show(fragmentManager, "RateItDialog")
    }

    private fun setupAutoComplete() {
        val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)

        val rangeThreshold = 4f
        // Typing '@' starts a mention query.
        val triggerPolicy = CharPolicy('@')

        // The presenter passes each query to searchUser. Results come back asynchronously through
        // tagUserState, not as a return value.
        autoCompletePresenter = UsersAutoCompletePresenter(
            requireActivity(),
            viewBinding.autoComplete
        ) { query: String -> peopleViewModel.searchUser(query) }

        val autocompleteCallback = object : AutocompleteCallback<TagUser> {

            override fun onPopupItemClicked(editable: Editable, item: TagUser): Boolean {
                // A null range means no mention query is active, so the click is reported as not
                // handled.
                val range = CharPolicy.getQueryRange(editable) ?: return false
                val end = range[1]
                val start = range[0]
                val replacement = item.username ?: ""
                // Only the query text is replaced, and the '@' is kept. For example, "hi @jo" with
                // range 4..6 and username "john" becomes "hi @john". Bold then covers 4..8, and
                // the colour covers 3..8.
                editable.replace(start, end, replacement)
                // bold span for the inserted username
                editable.setSpan(
                    StyleSpan(Typeface.BOLD), start, start + replacement.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // blue color for the username including the "@"
                editable.setSpan(
                    ForegroundColorSpan(
                        ResourcesCompat.getColor(requireActivity().resources, R.color.blue_follow_button, null)
                    ), start - 1, // include the '@'
                    start + replacement.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Returning true tells the popup that the click was handled.
                return true
            }

            override fun onPopupVisibilityChanged(show: Boolean) {
            }
        }

        // subscribe from view model to show result
        peopleViewModel.tagUserState.observe(this) {
            // Only the Result state changes the popup; idle, loading and error leave the last list
            // in place.
            when (it) {
                is ViewState.Idle -> {}
                is ViewState.Error -> {

                }
                is ViewState.Loading -> {

                }
                is ViewState.Result -> {
                    autoCompletePresenter.submitUsersList(it.results)
                }
            }
        }

        // Attaches the popup to the comment field, with the autoComplete view passed as its second
        // view.
        autoComplete = Autocomplete.on<TagUser>(viewBinding.commentEdittext, viewBinding.autoComplete)
            .with(rangeThreshold)
            .with(triggerPolicy)
            .with(autocompleteCallback)
            .with(autoCompletePresenter)
            .build()
    }
}

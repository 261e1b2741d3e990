package com.tellenia.app.fragment.comments

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.network.responses.TagUser
import com.tellenia.app.view.autocomplete.Autocomplete

/**
 * The '@' mention suggestions, listed in [recyclerView] (the Autocomplete popup view). Each query
 * goes to [onSearch]; the users found come back through [submitUsersList]. A tapped user is
 * dispatched to the Autocomplete callback.
 */
class UsersAutoCompletePresenter(
    context: Context,
    recyclerView: RecyclerView,
    private val onSearch: (query: String) -> Unit,
) : Autocomplete.Presenter<TagUser>() {

    private val adapter = AutoCompleteAdapter { user -> dispatchClick(user) }

    init {
        recyclerView.adapter = adapter
    }

    override fun onQuery(query: CharSequence) {
        onSearch(query.toString())
    }

    /**
     * Shows [users] in place of the current suggestions.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitUsersList(users: List<TagUser>) {
        adapter.setData(users)
        adapter.notifyDataSetChanged()
    }
}

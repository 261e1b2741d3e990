package com.tellenia.app.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tellenia.app.R
import com.tellenia.app.databinding.FloatingSearchViewLayoutBinding
import com.tellenia.app.databinding.SearchViewQuerySectionBinding
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible

/**
 * A search bar: a card holding an optional search icon on the left, the query field and a clear
 * button, above a divider. Every change of the query text, typed or set with setSearchText, is
 * reported to the query listener with the previous and the new text.
 */
class FloatingSearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * floating_search_view_layout: the bar (a vertical LinearLayout) with its divider; the query
     * section (search_view_query_section) is added to it above the divider.
     */
    private val layoutBinding =
        FloatingSearchViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val binding =
        SearchViewQuerySectionBinding.inflate(LayoutInflater.from(context), layoutBinding.searchBar, false)

    private var onQueryChangeListener: OnQueryChangeListener? = null
    private var query = ""

    init {
        layoutBinding.searchBar.addView(binding.root, 0)
        // No menu and no progress: the bar only edits the query.
        binding.menuView.gone()
        binding.searchBarSearchProgress.gone()
        binding.leftAction.setImageResource(android.R.drawable.ic_menu_search)
        setLeftActionMode(NO_LEFT_ACTION)

        binding.clearBtn.setImageResource(R.drawable.ic_clear_icon)
        binding.clearBtn.gone()
        binding.clearBtn.setOnClickListener { binding.searchBarText.setText("") }

        binding.searchBarText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val newQuery = s?.toString() ?: ""
                // The clear button shows only while there is text to clear.
                if (newQuery.isEmpty()) binding.clearBtn.gone() else binding.clearBtn.visible()
                if (newQuery != query) {
                    val oldQuery = query
                    query = newQuery
                    onQueryChangeListener?.onSearchTextChanged(oldQuery, newQuery)
                }
            }
        })
    }

    fun setOnQueryChangeListener(listener: OnQueryChangeListener) {
        onQueryChangeListener = listener
    }

    /**
     * Replaces the query, with the cursor at its end; the listener hears of it as of typing.
     */
    fun setSearchText(text: String) {
        binding.searchBarText.setText(text)
        binding.searchBarText.setSelection(binding.searchBarText.length())
    }

    /**
     * LEFT_ACTION_MODE_SHOW_SEARCH (2) shows a search icon left of the query; any other mode shows
     * no left action, as the bar starts.
     */
    fun setLeftActionMode(mode: Int) {
        if (mode == LEFT_ACTION_MODE_SHOW_SEARCH) {
            binding.searchBarLeftActionContainer.visible()
        } else {
            binding.searchBarLeftActionContainer.gone()
        }
    }

    fun interface OnQueryChangeListener {
        fun onSearchTextChanged(oldQuery: String, newQuery: String)
    }

    companion object {
        const val LEFT_ACTION_MODE_SHOW_SEARCH = 2
        private const val NO_LEFT_ACTION = 0
    }
}

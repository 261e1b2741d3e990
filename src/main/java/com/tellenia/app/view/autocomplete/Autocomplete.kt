package com.tellenia.app.view.autocomplete

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.tellenia.app.platform.getDpInPX

/**
 * Suggestions for an EditText, shown in a view of the screen (the "popup", for example a list
 * under the text field). While the policy finds a query at the cursor (for CharPolicy('@'), the
 * word after an '@'), the popup is shown and the presenter gets each query; once the cursor leaves
 * the query the popup is hidden. When the presenter reports a tapped suggestion, the callback puts
 * it into the text, and the popup is hidden if the callback returns true.
 *
 * Built with Autocomplete.on<T>(editText, popupView).with(...).build().
 */
class Autocomplete<T> private constructor(
    private val source: EditText,
    private val popupView: View,
    private val policy: CharPolicy,
    private val callback: AutocompleteCallback<T>?,
    private val presenter: Presenter<T>,
) : TextWatcher {

    private var popupShown = false

    /**
     * Set while the callback edits the text, so the inserted suggestion does not start a query.
     */
    private var applyingClick = false

    init {
        popupView.visibility = View.GONE
        presenter.onItemClick = { item -> onItemClicked(item) }
        source.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null || applyingClick) return
        if (policy.findQuery(s, source.selectionEnd)) {
            showPopup()
            presenter.onQuery(policy.getQuery(s))
        } else {
            dismissPopup()
        }
    }

    private fun onItemClicked(item: T) {
        val editable = source.text ?: return
        applyingClick = true
        val handled = callback?.onPopupItemClicked(editable, item) ?: false
        applyingClick = false
        if (handled) {
            policy.onDismiss(editable)
            dismissPopup()
        }
    }

    private fun showPopup() {
        if (popupShown) return
        popupShown = true
        popupView.visibility = View.VISIBLE
        callback?.onPopupVisibilityChanged(true)
    }

    private fun dismissPopup() {
        if (!popupShown) return
        popupShown = false
        popupView.visibility = View.GONE
        callback?.onPopupVisibilityChanged(false)
    }

    /**
     * Fills the popup: it gets each query through [onQuery] and reports the suggestion the user
     * tapped through [dispatchClick].
     */
    abstract class Presenter<T> {
        internal var onItemClick: ((T) -> Unit)? = null

        /**
         * The current query, without the trigger character ("" right after it).
         */
        abstract fun onQuery(query: CharSequence)

        protected fun dispatchClick(item: T) {
            onItemClick?.invoke(item)
        }
    }

    class Builder<T> internal constructor(
        private val source: EditText,
        private val popupView: View,
    ) {
        private var policy: CharPolicy? = null
        private var callback: AutocompleteCallback<T>? = null
        private var presenter: Presenter<T>? = null

        /**
         * The popup's elevation, in dp.
         */
        fun with(elevation: Float): Builder<T> {
            popupView.elevation = popupView.context.getDpInPX(elevation)
            return this
        }

        fun with(policy: CharPolicy): Builder<T> {
            this.policy = policy
            return this
        }

        fun with(callback: AutocompleteCallback<T>): Builder<T> {
            this.callback = callback
            return this
        }

        fun with(presenter: Presenter<T>): Builder<T> {
            this.presenter = presenter
            return this
        }

        /**
         * A policy and a presenter must have been given.
         */
        fun build(): Autocomplete<T> = Autocomplete(
            source,
            popupView,
            checkNotNull(policy) { "Autocomplete needs a policy" },
            callback,
            checkNotNull(presenter) { "Autocomplete needs a presenter" },
        )
    }

    companion object {
        fun <T> on(source: EditText, popupView: View): Builder<T> = Builder(source, popupView)
    }
}

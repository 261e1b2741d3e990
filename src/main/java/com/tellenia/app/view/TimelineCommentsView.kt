/*
 * Shows a single comment preview for a timeline item, using a binding inflated straight into this
 * layout. bindComments picks the comment text by language, highlights @-mentions, sets the name,
 * avatar and pro label, and calls setCommentsCount for the "more comments" line. It also collapses
 * the original-text panel and wires the show/hide labels that expand or collapse it. setOnClick is
 * separate and sends taps on the comment area and both text views to one listener with the given
 * feed item.
 */
package com.tellenia.app.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.tellenia.app.R
import com.tellenia.app.databinding.ViewTimelineCommentsBinding
import com.tellenia.app.fragment.timeline.ui.list.OnCommentClickListener
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.makeSpannable
import com.tellenia.app.platform.visible

/**
 * A view that represents the comments section of a timeline item.
 */
class TimelineCommentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewTimelineCommentsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * set view comments view.
     * hide comment view if comments count equal to zero.
     * @param count number of comments.
     */
    fun setCommentsCount(count: Int?) {
        // Null and zero are treated alike, and the whole view is hidden.
        if (count == null || count == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // With one comment, the only comment is the one shown, so the "more" line is hidden.
            if (count == 1) {
                binding.seeMoreCommentsTextview.gone()
            } else {
                binding.seeMoreCommentsTextview.visible()
                // The shown comment is subtracted: a count of 5 formats the string with 4.
                binding.seeMoreCommentsTextview.text = String.format(context.getString(R.string.Feed_MoreComments), count - 1)
            }
        }
    }

    fun bindComments(
        userName: String?,
        commentText: String?,
        commentNative: String?,
        commentUserId: Long?,
        avatarImage: String?,
        commentsCount: Int?,
        isTranslationActive: Boolean,
        native_lang: String?,
        currentLang: String?,
        proActive: Boolean,
    ) {
        // Lets clickable spans in the comment and original text respond to taps.
        binding.commentResponse.movementMethod = LinkMovementMethod.getInstance()
        binding.originalDescription.movementMethod = LinkMovementMethod.getInstance()
        // When the current language differs from native_lang, commentText is shown; otherwise
        // commentNative. The pattern passed to makeSpannable matches @ followed by one or more
        // letters, digits, _, - or the listed symbols.
        if (currentLang != native_lang) {
            binding.commentResponse.text =
                commentText.orEmpty().makeSpannable(
                    "(@[\\p{L}$%ˆ&#!*0-9_-]+)",
                    ResourcesCompat.getColor(context.resources, R.color.md_blue_600, context.theme)
                )
        } else {
            binding.commentResponse.text = commentNative.orEmpty().makeSpannable(
                "(@[\\p{L}$%ˆ&#!*0-9_-]+)",
                ResourcesCompat.getColor(context.resources, R.color.md_blue_600, context.theme)
            )
        }
        userName?.let { binding.nameTextview.text = it }
        if (proActive) {
            binding.proLabel.visible()
        } else {
            binding.proLabel.gone()
        }
        binding.commentImage.bindAvatar(avatarImage)
        setCommentsCount(commentsCount)
        // Each bind starts with the original panel collapsed, so a reused view never keeps an
        // earlier expanded state.
        binding.originalContainer.visibility = View.GONE
        /** Offer the original text only for a translated comment */
        if (isTranslationActive) {
            // The "show original" label appears only when translation is active, commentText is
            // non-empty and the languages differ. In every other case both labels stay hidden.
            if (!commentText.isNullOrEmpty() && currentLang != native_lang) {
                binding.originalDescription.text = commentNative.orEmpty().makeSpannable(
                    "(@[\\p{L}$%ˆ&#!*0-9_-]+)",
                    ResourcesCompat.getColor(context.resources, R.color.md_blue_600, context.theme),
                )
                binding.showOriginalLabel.visibility = View.VISIBLE
                binding.hideOriginalLabel.visibility = View.GONE
            } else {
                binding.showOriginalLabel.visibility = View.GONE
                binding.hideOriginalLabel.visibility = View.GONE
            }
        } else {
            binding.showOriginalLabel.visibility = View.GONE
            binding.hideOriginalLabel.visibility = View.GONE
        }
        // Both labels are filled even when hidden; a null native_lang leaves the show label empty.
        binding.showOriginalLabel.text = native_lang?.uppercase()
        binding.hideOriginalLabel.text = context.getString(R.string.Original_Template,
            context.getString(R.string.Hide_Label),
            native_lang?.uppercase(),
        )
        // The listener is replaced on each bind. The visibility check makes a tap on an already
        // expanded panel do nothing.
        binding.showOriginalLabel.setOnClickListener {
            if (binding.originalContainer.visibility == View.GONE) {
                binding.originalContainer.visibility = View.VISIBLE
                binding.showOriginalLabel.visibility = View.GONE
                binding.hideOriginalLabel.visibility = View.VISIBLE
            }
        }
        binding.hideOriginalLabel.setOnClickListener {
            if (binding.originalContainer.visibility == View.VISIBLE) {
                binding.originalContainer.visibility = View.GONE
                binding.showOriginalLabel.visibility = View.VISIBLE
                binding.hideOriginalLabel.visibility = View.GONE
            }
        }
        // Runs after setCommentsCount, so the view ends up visible even when that call hid it.
        visible()
    }
    /**
     * sets click listeners on the view.
     * @param onCommentClickListener the listener to use.
     * @param feedItem the feed item passed to the listener.
     */
    fun setOnClick(onCommentClickListener: OnCommentClickListener, feedItem : FeedResponseData) {
         // All three targets report the same feedItem, so the listener cannot tell which part was
         // tapped.
         binding.commentsView.setOnClickListener {
             onCommentClickListener.onCommentClick(feedItem)
         }
        binding.commentResponse.setOnClickListener {
            onCommentClickListener.onCommentClick(feedItem)
        }
        binding.originalDescription.setOnClickListener {
            onCommentClickListener.onCommentClick(feedItem)
        }
    }
}

/*
 * A RecyclerView adapter that shows comments with avatar, name, pro badge, like state and text,
 * and reports taps through listener fields that start as empty objects. onBindViewHolder first
 * calls holder.bind, then overwrites the text with the language variant it picks and colors the
 * @-mentions. When translation is active and the comment is not in the current language, it also
 * sets up labels that show or hide the other text. The list is replaced by setList or changed in
 * place by addComment, removeCommentById and updateComment.
 */
package com.tellenia.app.fragment.comments

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.databinding.ItemCommentBinding
import com.tellenia.app.fragment.movie.ui.liked
import com.tellenia.app.fragment.movie.ui.ratingLiked
import com.tellenia.app.fragment.timeline.ui.bindName
import com.tellenia.app.network.responses.CommentResponse
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.makeSpannable
import com.tellenia.app.platform.setIsVisible
import java.util.Locale

/**
 * currentLang is compared with each comment's native_lang to pick the text, and
 * isTranslationActive decides whether the original-text labels can appear.
 */
class CommentsAdapter(
    private val currentLang: String,
    private val isTranslationActive: Boolean
) : RecyclerView.Adapter<CommentsAdapter.CommentViewHolder>() {

    /**
     * Both branches give the list size, so an empty list yields 0.
     */
    override fun getItemCount(): Int =
        if (commentResponseList.isNotEmpty()) commentResponseList.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = commentResponseList[position]

        // bind runs first because it sets tvCommentText to the raw comment, which the colored text
        // below replaces.
        holder.bind(item)

        holder.itemView.setOnLongClickListener {
            // The position passed is the one captured when this row was bound.
            onCommentBottomSheetOpen.onBottomSheet(item, position)
            true
        }

        // Show the translated text unless the comment is already in the current language
        val spanned =
            if (currentLang != item.native_lang) {
                // With currentLang "en" and native_lang "de" this shows comment; with both "de" it
                // shows comment_native.
                item.comment
            } else {
                item.comment_native
            }

        holder.binding.tvCommentText.movementMethod = LinkMovementMethod.getInstance()

        // A null text becomes "" first. The pattern matches "@" followed by one or more letters of
        // any script, digits, "_", "-" or one of $%ˆ&#!*, so in "hi @anna_k, ok" it matches
        // "@anna_k".
        holder.binding.tvCommentText.text =
            (spanned ?: "").makeSpannable(
                "(@[\\p{L}$%ˆ&#!*0-9_-]+)",
                ResourcesCompat.getColor(
                    holder.itemView.context.resources,
                    R.color.md_blue_600,
                    holder.itemView.context.theme
                )
            )

        if (isTranslationActive) {
            // The toggle is offered only when the translated text is non-empty and differs in
            // language from the current one.
            if (!item.comment.isNullOrEmpty() && currentLang != item.native_lang) {
                holder.binding.originalDescription.movementMethod = LinkMovementMethod.getInstance()
                holder.binding.originalDescription.text =
                    (item.comment_native ?: "").makeSpannable(
                        "(@[\\p{L}$%ˆ&#!*0-9_-]+)",
                        ResourcesCompat.getColor(
                            holder.itemView.context.resources,
                            R.color.md_blue_600,
                            holder.itemView.context.theme
                        )
                    )

                // The row starts collapsed: the show label is offered and the hide label waits
                // until the original is opened.
                holder.binding.showOriginalLabel.visibility = View.VISIBLE
                holder.binding.hideOriginalLabel.visibility = View.GONE
            } else {
                holder.binding.showOriginalLabel.visibility = View.GONE
                holder.binding.hideOriginalLabel.visibility = View.GONE
            }
        } else {
            holder.binding.showOriginalLabel.visibility = View.GONE
            holder.binding.hideOriginalLabel.visibility = View.GONE
        }

        // The labels get their text even when they are hidden, so a later click finds them filled.
        holder.binding.showOriginalLabel.text = item.native_lang?.uppercase(Locale.ROOT) ?: ""
        holder.binding.hideOriginalLabel.text =
            holder.itemView.context.getString(
                R.string.Original_Template,
                holder.itemView.context.getString(R.string.Hide_Label),
                item.native_lang?.uppercase(Locale.ROOT)
            )

        // The labels swap only when the container is in the matching state, so a repeated tap does
        // nothing.
        holder.binding.showOriginalLabel.setOnClickListener {
            if (holder.binding.originalContainer.visibility == View.GONE) {
                holder.binding.originalContainer.visibility = View.VISIBLE
                holder.binding.showOriginalLabel.visibility = View.GONE
                holder.binding.hideOriginalLabel.visibility = View.VISIBLE
            }
        }

        holder.binding.hideOriginalLabel.setOnClickListener {
            if (holder.binding.originalContainer.visibility == View.VISIBLE) {
                holder.binding.originalContainer.visibility = View.GONE
                holder.binding.showOriginalLabel.visibility = View.VISIBLE
                holder.binding.hideOriginalLabel.visibility = View.GONE
            }
        }

        holder.binding.likeComment.setOnClickListener {
            // The position is stored before the callback runs, so the handler can read
            // likedCommentPosition.
            likedCommentPosition = position
            onLikeCommentClick.onLikeClick(commentResponseList[position], position)
        }
    }

    /**
     * Holds the position of the last like tap and stays 0 until one happens.
     */
    var likedCommentPosition: Int = 0

    var onCommentBottomSheetOpen: OnCommentBottomSheetOpen = OnCommentBottomSheetOpen.empty

    var commentResponseList = mutableListOf<CommentResponse>()
    fun setList(commentResponses: MutableList<CommentResponse>) {
        // The caller's list object is kept, not copied, and the full notify rebinds every row.
        commentResponseList = commentResponses
        notifyDataSetChanged()
    }

    fun removeCommentById(id: Long): Boolean {
        val element = commentResponseList.firstOrNull { it.id == id }
        // Returns true only when a comment with this id was found and removed, and makes no notify
        // call here.
        return element?.let { commentResponseList.remove(it) } ?: false
    }

    fun addComment(commentResponse: CommentResponse) {
        commentResponseList.add(commentResponse)
        // The new item is appended, so its index is lastIndex: with three comments it lands at 3.
        notifyItemInserted(commentResponseList.lastIndex)
    }

    /**
     * Only the comment's texts are copied onto the stored element; its other fields keep their values.
     */
    fun updateComment(commentResponse: CommentResponse) {
        commentResponseList.firstOrNull { it.id == commentResponse.id }
            ?.let { it.comment = commentResponse.comment; it.comment_native = commentResponse.comment_native }
        // The row to refresh is found by the same id match used for the update.
        notifyItemChanged(commentResponseList.indexOfFirst { it.id == commentResponse.id })
    }

    var onCommentSelectedListener: OnCommentSelectedListener = OnCommentSelectedListener.empty

    var onReplyCommentPressedListener: OnCommentSelectedListener = OnCommentSelectedListener.empty

    var onLikeCommentClick: OnLikeCommentClick = OnLikeCommentClick.empty

    /**
     * The holder is inner so its click handlers can reach the adapter's listener fields.
     */
    inner class CommentViewHolder(val binding: ItemCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(commentResponse: CommentResponse) {
            binding.likeBtn.ratingLiked(commentResponse.liked)
            binding.likeLabel.liked(commentResponse.liked)
            binding.ivCommentImage.bindAvatar(commentResponse.user.image)
            // Both the name and the avatar call onCommentSelectedListener, while reply uses
            // onReplyCommentPressedListener, which has the same type.
            binding.tvUserName.bindName(commentResponse.user.username, commentResponse.user.id)
            binding.proLabel.setIsVisible(commentResponse.user.pro_active)
            binding.tvCommentText.text = commentResponse.comment

            binding.tvUserName.setOnClickListener {
                onCommentSelectedListener.onCommentSelected(commentResponse)
            }

            binding.ivCommentImage.setOnClickListener {
                onCommentSelectedListener.onCommentSelected(commentResponse)
            }

            binding.commentReply.setOnClickListener {
                onReplyCommentPressedListener.onCommentSelected(commentResponse)
            }

            binding.tvCommentText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

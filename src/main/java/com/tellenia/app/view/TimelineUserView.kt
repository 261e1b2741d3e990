/*
 * Shows one timeline entry as a FrameLayout whose inflated child views are filled and shown or
 * hidden by public setters. Callers pass data into each setter, and callbacks go out through the
 * spoiler-cover listener, the review click lambda and the avatar listener. Several setters change
 * the same views, so call order matters. setReviewText makes the review visible again after
 * setSpoilersActive(true) has hidden it, and setShowOriginal builds its label from the original
 * container's visibility at the moment it is called.
 */
package com.tellenia.app.view

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.tellenia.app.R
import com.tellenia.app.databinding.ViewTimelineUserBinding
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelation
import com.tellenia.app.platform.getDateAgo
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.makeSpannable
import com.tellenia.app.platform.removeUnderlines
import com.tellenia.app.platform.visible
import com.tellenia.app.utils.ClickableMovementMethod
import java.util.Locale

class TimelineUserView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Because attachToRoot is true, the layout's views become children of this FrameLayout during
     * construction.
     */
    private val binding = ViewTimelineUserBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var onAvatarClickListener: View.OnClickListener? = null
    /**
     * The default does nothing, so a tap on the spoiler cover before a listener is set is ignored.
     */
    var onShowSpoilersButtonClick = OnShowSpoilersButtonClick.empty

    init {
        binding.spoilersContainer.root.setOnClickListener {
            // The property is read at click time, so a listener assigned after construction still
            // takes effect.
            onShowSpoilersButtonClick.onShowSpoilersButtonClick()
        }
    }

    fun loadAvatar(url: String?) {
        binding.avatarImageview.bindAvatar(url)
    }

    fun setDate(date: Long) {
        // The value is treated as seconds and turned into milliseconds before formatting, so 60
        // becomes 60000.
        binding.dateTextview.text = (date * 1000).getDateAgo(context)
    }

    /**
     * A type that matches no branch leaves the button and stars unchanged.
     */
    fun setStars(stars: Double, type: String) {
        when (type) {
            "rating" -> {
                // The button is hidden only when stars is above zero; at zero or below, its
                // previous visibility stays.
                if (stars > 0)
                    binding.toWatchBtn.visibility = GONE

                binding.starsView.visible()
                binding.starsView.setStars(stars)
            }

            "ads" -> {
                binding.toWatchBtn.text = context.getString(R.string.Sponsored_Label)
                binding.toWatchBtn.visibility = VISIBLE
                binding.starsView.gone()
            }

            "watch" -> {
                binding.toWatchBtn.text = context.getString(R.string.Movie_ToWatch)
                binding.toWatchBtn.visibility = VISIBLE
                binding.starsView.gone()
            }

            "discussion" -> {
                binding.toWatchBtn.text = context.getString(R.string.Discussion_Label)
                binding.toWatchBtn.visibility = VISIBLE
                binding.starsView.gone()
            }
        }
    }

    fun disableMaxlines() {
        // Raises the cap to 1000 lines; setSpoilersActive sets it back to 5.
        binding.reviewTextview.maxLines = 1000
    }

    fun setUserName(userName: String?, id: Long) {
        // A null name leaves the current text and link handling unchanged.
        userName?.let {
            binding.nameTextview.text =
                Html.fromHtml("<a href=raters://profile?id=$id>${TextUtils.htmlEncode(userName)}</a>")
            binding.nameTextview.setLinkTextColor(Color.parseColor("#2B2B2B"))
            binding.nameTextview.movementMethod = LinkMovementMethod.getInstance()
            binding.nameTextview.removeUnderlines()
        }
    }

    /**
     * Sets plain text with no link, and does not reset a movement method left by the other
     * overload.
     */
    fun setUserName(userName: String) {
        binding.nameTextview.text = userName
    }


    fun setCorrelation(correlationProgression: Int?) {
        binding.pbCorrelation.bindCorrelation(correlationProgression)
    }

    fun hideCorrelation() {
        binding.pbCorrelation.gone()
    }

    fun setReviewText(review: String?) {
        if (review.isNullOrEmpty()) {
            binding.reviewTextview.visibility = GONE
        } else {
            binding.reviewTextview.visibility = VISIBLE

            // Set before the text so that the spans built below respond to touches.
            binding.reviewTextview.movementMethod =
                ClickableMovementMethod.getInstance()
            binding.reviewTextview.text = review.makeSpannable(
                regex = "(@[\\p{L}$%ˆ&#!*0-9_-]+)",
                color = ResourcesCompat.getColor(context.resources, R.color.md_blue_600, context.theme)
            )
        }
    }

    fun setOnReviewClick(
        onReviewClick: () -> Unit
    ) {
        // Both the translated review and the original text call the same callback.
        binding.reviewTextview.setOnClickListener { onReviewClick() }
        binding.originalDescription.setOnClickListener { onReviewClick() }
    }

    fun setSpoilersActive(spoilerActive: Boolean = false) {
        // With spoilers on, the review is made invisible rather than gone and is held at exactly
        // five lines. It keeps its space so the cover sits at a fixed height, and the original
        // text and its label are hidden.
        if (spoilerActive) {
            binding.reviewTextview.maxLines = 5
            binding.reviewTextview.minLines = 5
            binding.reviewTextview.invisible()
            binding.spoilersContainer.root.visible()
            binding.originalDescription.gone()
            binding.showOriginalLabel.gone()
        } else {
            // Turning spoilers off does not show the original text or label again;
            // setOriginalReviewText and setShowOriginal must do that.
            binding.reviewTextview.visible()
            binding.reviewTextview.maxLines = 5
            binding.reviewTextview.minLines = 1
            binding.spoilersContainer.root.gone()
        }
    }

    fun setOriginalReviewText(originalReview: String?) {
        if (originalReview.isNullOrEmpty()) {
            binding.originalDescription.visibility = GONE
        } else {
            binding.originalDescription.visibility = VISIBLE

            // Uses LinkMovementMethod, while the review uses ClickableMovementMethod.
            binding.originalDescription.movementMethod =
                LinkMovementMethod.getInstance()
            binding.originalDescription.text = originalReview.makeSpannable(
                regex = "(@[\\p{L}$%ˆ&#!*0-9_-]+)",
                color = ResourcesCompat.getColor(context.resources, R.color.md_blue_600, context.theme)
            )
        }
    }

    fun setShowOriginal(isTranslationsActive: Boolean, nativeLang: String?) {
        // The label shows only when translations are on, but its text and listener are set in
        // either case.
        if (isTranslationsActive)
            binding.showOriginalLabel.visibility = VISIBLE
        else
            binding.showOriginalLabel.visibility = GONE

        if (binding.originalContainer.visibility == VISIBLE) {
            binding.showOriginalLabel.text =
                context.getString(
                    R.string.Original_Template,
                    context.getString(R.string.Hide_Label),
                    nativeLang?.uppercase(Locale.ROOT))
        } else {
            binding.showOriginalLabel.text =
                context.getString(
                    R.string.Original_Template,
                    context.getString(R.string.Original_Label),
                    nativeLang?.uppercase(Locale.ROOT)
                )
        }

        // Each call replaces the listener, so the language captured by the latest call is used.
        // Each tap swaps the container's visibility and switches the label between the Hide and
        // Original texts.
        binding.showOriginalLabel.setOnClickListener {
            if (binding.originalContainer.visibility == VISIBLE) {
                binding.originalContainer.visibility = GONE
                binding.showOriginalLabel.text =
                    context.getString(
                        R.string.Original_Template,
                        context.getString(R.string.Original_Label),
                        nativeLang?.uppercase(Locale.ROOT)
                    )
            } else {
                binding.originalContainer.visibility = VISIBLE
                binding.showOriginalLabel.text =
                    context.getString(
                        R.string.Original_Template,
                        context.getString(R.string.Hide_Label),
                        nativeLang?.uppercase(Locale.ROOT)
                    )
            }
        }
    }

    fun setProStatus(isPro: Boolean) {
        binding.proLabel.visibility = if (isPro) VISIBLE else GONE
    }

    fun setShowSpoilers(showSpoilers: Boolean) {
        // Shows or hides the cover directly, without the line and visibility changes that
        // setSpoilersActive makes.
        binding.spoilersContainer.root.visibility = if (showSpoilers) VISIBLE else GONE
    }

    fun addOnAvatarClickListener(onClickListener: View.OnClickListener) {
        // The listener is also kept in the public property, so callers can read it back.
        onAvatarClickListener = onClickListener
        binding.avatarImageview.setOnClickListener(onClickListener)
    }

    // interface

    fun interface OnShowSpoilersButtonClick {
        fun onShowSpoilersButtonClick()

        companion object {
            // One shared no-op instance, used as the default listener.
            val empty: OnShowSpoilersButtonClick = OnShowSpoilersButtonClick { }
        }
    }
}

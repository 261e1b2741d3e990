package com.tellenia.app.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.bold
import com.tellenia.app.databinding.ViewTimelineLikesBinding

/**
 * A view that represents the likes section of a timeline item.
 */
class TimelineLikesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewTimelineLikesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * With Linkify.ALL the view finds links in any text it is given, and LinkMovementMethod makes
     * those links tappable.
     */
    init {
        binding.likedBy.movementMethod = LinkMovementMethod.getInstance()
        binding.likedBy.linksClickable = true
        binding.likedBy.autoLinkMask = Linkify.ALL
    }

    /**
     * builds a text from the "liked by" label followed by the given names in bold.
     * @param firstName first name that gave like.
     * @param secondName second name that gave like.
     * @param totalLikes total likes number.
     * @return [SpannableStringBuilder] built from the names.
     */
    fun setNames(
        firstName: String,
        secondName: String? = null,
        totalLikes: Int? = null
    ): SpannableStringBuilder {
        // This starts from the label's current text. For "Ann", "Ben" and 12 the result is
        // "<label> Ann,Ben 12", with the names and the count in bold.
        var likesString = SpannableStringBuilder()
            .append(binding.likedBy.text)
            .append(" ")
            .bold { append(firstName) }

        secondName?.let {
            likesString = likesString
                .append(",")
                .bold { append(it) }
        }
        totalLikes?.let {
            likesString = likesString
                .append(" ")
                .bold { append(it.toString()) }
        }
        // The view's own text is left unchanged, so the caller must apply the result.
        return likesString
    }

    /**
     * removes all trailing white lines.
     * @param text the given [CharSequence] to process.
     * @return a [CharSequence] without any trailing white lines.
     */
    private fun noTrailingwhiteLines(text: CharSequence): CharSequence {
        var textString = text
        // Each pass drops one final newline, so "ok\n\n" becomes "ok". The text must not be empty.
        while (textString[textString.length - 1] == '\n') {
            textString = textString.subSequence(0, textString.length - 1)
        }
        return textString
    }
}

/*
 * Extension functions that load images into views with Glide, tint and fill progress bars from a
 * correlation score, and write correlation values and user names into text views; some are also
 * data-binding adapters. The functions share no state, and each picks a branch from a nullable
 * URL, score or user. A missing input leads to a placeholder drawable, a blur image, the
 * na_percent text or a gone() call. The two progress setters use the same three colour bands, and
 * the user-model avatar setters treat id 0 as a special entry.
 */
package com.tellenia.app.platform

import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.tellenia.app.R
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.view.ProgressBarAnimation
import com.tellenia.domain.model.user.RatersUser
import com.tellenia.domain.model.user.SearchedUser
import de.hdodenhof.circleimageview.CircleImageView
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Loads url over the vertical poster placeholder; there is no null check, so a null url goes
 * straight to Glide.
 */
fun AppCompatImageView.bindImage(url: String?) {
    Glide.with(this.context)
        .load(url)
        .placeholder(R.drawable.poster_vertical)
        .into(this)

}

/**
 * Both branches use centre-crop and the user placeholder; a null url is replaced by an
 * empty-string model rather than passed on.
 */
fun CircleImageView.bindAvatar(url: String?) {
    if (url != null) {
        Glide.with(this.context).load(url).apply(RequestOptions.centerCropTransform())
            .placeholder(R.drawable.user_placeholder).into(this)
    } else {
        Glide.with(this.context).load("").apply(RequestOptions.centerCropTransform())
            .placeholder(R.drawable.user_placeholder).into(this)
    }
}

fun ShapeableImageView.bindAvatar(url: String?) {
    url?.let {
        // An IllegalArgumentException thrown while setting up the load is printed and swallowed,
        // so binding carries on.
        try {
            Glide.with(this.context).load(url).apply(RequestOptions.centerCropTransform())
                .placeholder(
                    R.drawable.user_placeholder
                ).into(this)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    } ?: run {
        // The avatar background is set only on this null path; the non-null path leaves any
        // existing background as it is.
        background = ContextCompat.getDrawable(this.context, R.drawable.avatar_background)
        try {
            Glide.with(this.context).load("").apply(RequestOptions.centerCropTransform()).placeholder(
                R.drawable.user_placeholder
            ).into(this)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}

fun ShapeableImageView.bindAvatar(user: RatersUserModel) {
    // Id 0 shows a fixed drawable with no crop or placeholder and sets the stroke to 0; the other
    // branch does not set the stroke back.
    if (user.id == 0L) {
        Glide.with(this.context).load(R.drawable.explore_add_user_bg).into(this)
        strokeWidth = 0F
    } else {
        Glide.with(this.context).load(user.image).apply(
            RequestOptions.centerCropTransform()
        )
            .placeholder(R.drawable.user_placeholder).into(this)
    }

}

fun ProgressBar.bindCorrelation(correlation: Int?) {
    correlation?.let {
        // Requires progressDrawable to be a LayerDrawable with at least two layers, since layer 1
        // is the one tinted; any other drawable makes the cast or index fail.
        val drawable = (this.progressDrawable as LayerDrawable).getDrawable(1)
        // Bands: above 60 is blue, 41 to 60 is yellow, and 40 or below (including 0 and negatives)
        // is red; for example, 60 is yellow and 61 is blue.
        if (correlation > 60) {
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(
                    this.context,
                    R.color.blue_follow_button
                )
            )

        } else if (correlation > 40) {
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(
                    this.context,
                    R.color.progress_yellow
                )
            )
        } else {
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(
                    this.context,
                    R.color.progress_red
                )
            )
        }
        this.progress = it

    } ?: run {
        // Null sets progress to 0 but keeps whatever tint an earlier value set.
        this.progress = 0
    }
}

fun ProgressBar.bindCorrelationWithAnimation(correlation: Int?) {
    correlation?.let {
        val drawable = (this.progressDrawable as LayerDrawable).getDrawable(1)
        if (correlation > 60) {
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(
                    this.context,
                    R.color.blue_follow_button
                )
            )

        } else if (correlation > 40) {
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(
                    this.context,
                    R.color.progress_yellow
                )
            )
        } else {
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(
                    this.context,
                    R.color.progress_red
                )
            )
        }
        // Progress is not set directly here; the bar, a start of 0f and the score go to
        // ProgressBarAnimation, which runs for 1000 ms.
        val anim = ProgressBarAnimation(this, 0f, correlation)
        anim.duration = 1000
        this.startAnimation(anim)

    } ?: run {
        this.progress = 0
    }
}

fun AppCompatTextView.bindCorrelation(correlation: Int?) {
    val correlationString = this.context.getString(R.string.Correlation_Label)

    // Zero, negatives and null all show na_percent; for example, 75 gives the label followed by "
    // : 75%".
    if (correlation != null && correlation > 0)
        text = "$correlationString : ${correlation}%"
    else
        text = "$correlationString : ${this.context.getString(R.string.na_percent)}"
}

/**
 * The same rule without the label: 75 gives "75%", and 0 or null gives na_percent.
 */
fun AppCompatTextView.bindCorrelationPercent(correlation: Int?) {
    if (correlation != null && correlation > 0)
        text = "${correlation}%"
    else
        text = this.context.getString(R.string.na_percent)
}

fun TextView.bindCorrelationPercent(correlation: Int?) {
    if (correlation != null && correlation > 0)
        text = "${correlation}%"
    else
        text = this.context.getString(R.string.na_percent)
}

/**
 * A null user leaves the text unchanged; when both names are null the text is cleared and gone()
 * is called.
 */
fun AppCompatTextView.bindUserName(ratersUser: RatersUserModel?) {
    ratersUser?.let {
        if (it.firstName != null || it.lastName != null) {
            // Sets the first name alone, then overwrites it with first name, space and last name
            // when a last name exists.
            text = it.firstName.toString()

            if (it.lastName != null) {
                text = it.firstName + " " + it.lastName
            }
        } else {
            text = ""
            this.gone()
        }
    }
}

fun AppCompatTextView.bindUserName(ratersUser: RatersUser?) {

    ratersUser?.let {
        if (it.firstName != null || it.lastName != null) {

            // A null name or the literal string "null" counts as empty, but the space is always
            // kept: "Ann" with no last name gives "Ann ", and "Lee" alone gives " Lee".
            text = "${if (it.firstName != null && it.firstName != "null") it.firstName else ""}" +
                    " ${if (it.lastName != null && it.lastName != "null") it.lastName else ""}"

        } else {
            text = ""
            this.gone()
        }
    }
}

fun TextView.bindUserName(ratersUser: RatersUserModel?) {
    ratersUser?.let {
        if (it.firstName != null || it.lastName != null) {
            text = "${if (it.firstName != null && it.firstName != "null") it.firstName else ""}" +
                    " ${if (it.lastName != null && it.lastName != "null") it.lastName else ""}"
        } else {
            text = ""
            this.gone()
        }
    }
}

/**
 * Joins names the same way as the RatersUserModel overload, but here the user cannot be null.
 */
fun AppCompatTextView.bindUserName(user: SearchedUser) {
    if (user.firstName != null || user.lastName != null) {
        text = user.firstName.toString()

        if (user.lastName != null) {
            text = user.firstName + " " + user.lastName
        }
    } else {
        text = ""
        this.gone()
    }
}

fun CircleImageView.bindAvatar(user: RatersUserModel) {
    // Id 0 shows ic_plus with centre-crop and no placeholder; other users load their image over
    // the user placeholder.
    if (user.id == 0L)
        Glide.with(this.context).load(R.drawable.ic_plus).apply(RequestOptions.centerCropTransform())
            .into(this)
    else Glide.with(this.context).load(user.image)
        .apply(RequestOptions.centerCropTransform())
        .placeholder(R.drawable.user_placeholder).into(this)
}

/**
 * Data binding calls this only when both poster and poster_blur are set; the blur value is loaded
 * instead when url is null or equals the fixed URL below.
 */
@BindingAdapter("poster", "poster_blur")
fun AppCompatImageView.bindPoster(url: String?, blur: String?) {
    if (url != null && url != "https://media.example/posters/no-poster.jpg") {
        Glide.with(this.context)
            .load(url)
            .placeholder(R.drawable.poster_horizontal)
            .into(this)

    } else {
        Glide.with(this.context)
            .load(blur)
            .placeholder(R.drawable.poster_horizontal)
            .into(this)
    }
}

@BindingAdapter("poster", "poster_blur")
fun ImageView.bindPoster(url: String?, blur: String?) {
    if (url != null && url != "https://media.example/posters/no-poster.jpg") {
        Glide.with(this.context)
            .load(url)
            .placeholder(R.drawable.poster_horizontal)
            .into(this)

    } else {
        Glide.with(this.context)
            .load(blur)
            .placeholder(R.drawable.poster_horizontal)
            .into(this)
    }
}

@BindingAdapter("collection")
fun AppCompatImageView.collection(url: String?) {
    // A null url or the fixed URL starts no load, so the view keeps the image it already had.
    if (url != null && url != "https://media.example/posters/no-poster.jpg") {
        Glide.with(this.context)
            .load(url)
            .into(this)
    }
}

@BindingAdapter("blur")
fun AppCompatImageView.blurImage(url: String?) {
    // Always blurs with BlurTransformation at radius 100 and sampling 10, and sets no placeholder.
    Glide.with(this.context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(100, 10)))
        .into(this)
}

@BindingAdapter("actor")
fun AppCompatImageView.bindActor(url: String?) {
    if (url == null && url == "http://media.example//hedgehopper_image.png") {

        Glide.with(this.context).load("").placeholder(
            R.drawable.actor_placeholder
        ).into(this)
    } else {
        Glide.with(this.context).load(url).placeholder(R.drawable.actor_placeholder)
            .into(this)
    }
}

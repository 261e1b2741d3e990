/*
 * Helpers for Android screens: mapping a network user into RatersUserModel, dp-to-pixel
 * conversion, in-place updates of lists held in MutableLiveData, float rounding, a relative "time
 * ago" label, flag emoji from country codes, soft-keyboard detection, and localized text for
 * AuthException values. The functions keep no shared state. Keyboard detection builds on
 * getRootView and convertDpToPx. Auth messages go through getLocalizedMessage, which prefers the
 * exception's remoteMessage and otherwise dispatches by subtype to fromEmailException,
 * fromPasswordException or fromMessageException.
 */
package com.tellenia.app.platform

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.tellenia.app.R
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.network.responses.User
import com.tellenia.domain.exception.AuthErrorKey
import com.tellenia.domain.exception.AuthException

import kotlin.math.roundToInt

/**
 * Null id becomes -1 and null username becomes "". Null email_verified becomes false. isFollowing
 * is fixed to false here rather than read from the response.
 */
fun User.toRatersUser(): RatersUserModel {
    return RatersUserModel(
        id = id ?: -1L,
        username = username ?: "",
        firstName = first_name,
        lastName = last_name,
        email = email,
        image = image,
        isFollowing = false,
        country = country,
        userLevel = user_level,
        isTranslationActive = is_translation_active,
        popupShowed = popup_showed,
        popupShowedDate = popup_showed_date,
        ratingsCount = ratings_count,
        ratingsWithDescriptionCount = ratings_with_description_count,
        emailVerified = email_verified ?: false,
        proActive = pro_active,
        subscribeType = subscribe_type,
        androidDevice = android_device,
        webDevice = web_device,
        iosDevice = ios_device,
        firstProSubscribe = first_pro_subscribe,
        lastProSubscribe = last_pro_subscribe,
        nextProAutoSubscribe = next_pro_autosubscribe,
        lastProUnsubscribe = last_pro_unsubscribe,
        personalUrl = personal_url,
        bio = bio,
        followingsCount = followings_count,
        followersCount = followers_count,
    )
}

/**
 * Scales dp by the display density of this context's resources; at density 2.0, 16 dp gives 32.0
 * px. It returns the same result as convertDpToPx.
 */
fun Context.getDpInPX(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp, resources.displayMetrics
    )
}

/**
 * The current value must be a non-null java.util.ArrayList, or the cast throws. The same list
 * instance is extended and posted again, so observers receive the object they already held, now
 * longer.
 */
fun <T> MutableLiveData<List<T>>.addAll(items: List<T>) {
    val list = value as java.util.ArrayList<T>
    list.addAll(items)
    // postValue may be called from any thread, and observers are notified later on the main
    // thread.
    postValue(list)
}

/**
 * This is the same in-place append for lists whose elements may be null, so null items are kept.
 */
fun <T> MutableLiveData<List<T?>?>.addAllMutable(items: List<T?>) {
    val list = value as java.util.ArrayList<T?>
    list.addAll(items)
    postValue(list)
}

/**
 * This is a non-extension form that appends a single item, with the same ArrayList precondition.
 */
fun <T> addMutable(liveData: MutableLiveData<List<T>>, item: T) {
    val list = liveData.value as java.util.ArrayList<T>
    list.add(item)
    liveData.postValue(list)
}

fun <T> removeMutable(liveData: MutableLiveData<List<T>>, item: T) {
    val list = liveData.value as java.util.ArrayList<T>
    // remove drops only the first element equal to item. When nothing matches, the list is
    // unchanged but still posted.
    list.remove(item)
    liveData.postValue(list)
}

/**
 * Scales by 10^decimals, rounds with ties to even, then scales back. For 3.14159f with 2 decimals:
 * 314.159 becomes 314, and 314 / 100 gives 3.14. With zero or negative decimals the multiplier
 * stays 1, so the value is rounded to a whole number.
 */
fun Float.round(decimals: Int): Float {
    var multiplier = 1f
    repeat(decimals) { multiplier *= 10 }
    return kotlin.math.round(this * multiplier) / multiplier
}

/**
 * Treats the receiver as epoch milliseconds and picks the first unit whose limit the elapsed time
 * is under: seconds, minutes, hours, days, weeks, months, then years. A timestamp in the future
 * gives a negative difference, which lands in the seconds branch with a negative count.
 */
fun Long.getDateAgo(context: Context): String {
    val timeDifference = System.currentTimeMillis() - this

    // This zero-seconds string is returned only when the difference is exactly 31556952000 ms,
    // because neither of the last two comparisons holds then.
    var time = context.getString(R.string.Count_Seconds, 0)
    if (timeDifference < 60000) {

        // Long division truncates before Math.round, so 45,999 ms yields 45 seconds and 90,000 ms
        // later yields 1 minute.
        val resizeTime =
            java.lang.Double.valueOf(Math.round((timeDifference / 1000).toDouble()).toDouble())
        time = if (resizeTime == 1.0) {
            context.getString(R.string.Count_Seconds, resizeTime.roundToInt())
        } else {
            context.getString(R.string.Count_Seconds, resizeTime.roundToInt())
        }

    } else {
        if (timeDifference < 3600000) {

            val resizeTime =
                java.lang.Double.valueOf(Math.round((timeDifference / 1000 / 60).toDouble()).toDouble())
            time = if (resizeTime == 1.0) {
                context.getString(R.string.Count_Minutes, resizeTime.roundToInt())
            } else {
                context.getString(R.string.Count_Minutes, resizeTime.roundToInt())
            }

        } else {
            if (timeDifference < 86400000) {

                val resizeTime = java.lang.Double.valueOf(
                    Math.round((timeDifference / 1000 / 60 / 60).toDouble()).toDouble()
                )
                time = if (resizeTime == 1.0) {
                    context.getString(R.string.Count_Hours, resizeTime.roundToInt())
                } else {
                    context.getString(R.string.Count_Hours, resizeTime.roundToInt())
                }

            } else {
                if (timeDifference < 604800000) {

                    val resizeTime = java.lang.Double.valueOf(
                        Math.round((timeDifference / 1000 / 60 / 60 / 24).toDouble()).toDouble()
                    )
                    time = if (resizeTime == 1.0) {
                        context.getString(R.string.Count_Days, resizeTime.roundToInt())
                    } else {
                        context.getString(R.string.Count_Days, resizeTime.roundToInt())
                    }

                } else {
                    // 2592000000 ms is 30 days; 20 days gives 20 / 7 = 2 weeks.
                    if (timeDifference < 2592000000) {

                        val resizeTime = java.lang.Double.valueOf(
                            Math.round((timeDifference / 1000 / 60 / 60 / 24 / 7).toDouble())
                                .toDouble()
                        )
                        time = if (resizeTime == 1.0) {
                            context.getString(R.string.Count_Weeks, resizeTime.roundToInt())
                        } else {
                            context.getString(R.string.Count_Weeks, resizeTime.roundToInt())
                        }

                    } else {
                        // 31556952000 ms is 365.2425 days. The month count is days / 7 / 4, so 100
                        // days gives 14 / 4 = 3.
                        if (timeDifference < 31556952000L) {

                            val resizeTime = java.lang.Double.valueOf(
                                Math.round((timeDifference / 1000 / 60 / 60 / 24 / 7 / 4).toDouble())
                                    .toDouble()
                            )
                            time =
                                context.getString(R.string.Count_Months, resizeTime.roundToInt())

                        } else {
                            if (timeDifference > 31556952000L) {

                                // The year count is days / 7 / 4 / 12. For 400 days: 57, then 14,
                                // then 1 year.
                                val resizeTime = java.lang.Double.valueOf(
                                    Math.round((timeDifference / 1000 / 60 / 60 / 24 / 7 / 4 / 12).toDouble())
                                        .toDouble()
                                )
                                time =
                                    context.getString(R.string.Count_Years, resizeTime.roundToInt())

                            }
                        }
                    }
                }
            }
        }
    }

    return time
}

/**
 * Only two-character input is converted, and any other length is returned unchanged. "de" is
 * uppercased to "DE", and each letter becomes a regional indicator symbol; the pair renders as a
 * flag.
 */
fun String.toFlagEmoji(): String {
    if (this.length != 2) {
        return this
    }
    val uppercaseCountryCode=this.uppercase()
    // Map 'A'..'Z' onto the regional indicator symbols starting at U+1F1E6
    val firstLetterCodePoint = Character.codePointAt(uppercaseCountryCode, 0) -
            'A'.code + 0x1F1E6
    val secondLetterCodePoint = Character.codePointAt(uppercaseCountryCode, 1) -
            'A'.code + 0x1F1E6
    // The code points are computed before this check. If either character is not a letter, they
    // are discarded and the original string is returned.
    if (uppercaseCountryCode[0].isLetter() && uppercaseCountryCode[1].isLetter()) {
        return String(Character.toChars(firstLetterCodePoint)) + String(Character.toChars(secondLetterCodePoint))
    }

    return this
}

fun Activity.getRootView(): View {
    // android.R.id.content is the frame that holds the layout set with setContentView.
    return findViewById<View>(android.R.id.content)
}

fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

/**
 * Compares the root view's height with the height of the visible display frame. A gap above 50 dp
 * counts as an open keyboard; at density 3 the threshold is 150 px, so a 2000 px root with 1400 px
 * visible gives 600 and returns true.
 */
fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()
    // getWindowVisibleDisplayFrame fills r and returns nothing, so the let block ignores its
    // argument and reads r after it is filled.
    val heightDiff: Int = getRootView().getWindowVisibleDisplayFrame(r).let {
        getRootView().height - r.height()
    }
    return heightDiff > Math.round(convertDpToPx(50F))
}

fun Activity.isKeyboardClosed(): Boolean {
    return !isKeyboardOpen()
}

/**
 * A non-null remoteMessage wins for every subtype. A null exception falls through to the else
 * branch and gives SignUp_Error_Unexpected. email is used only for EmailIncorrect.
 */
fun Context.getLocalizedMessage(
    authException: AuthException?,
    email: String? = null
): String {
    return authException?.remoteMessage ?: when (authException) {
        is AuthException.NoInternet -> resources.getString(R.string.No_internet_Connection_error)
        is AuthException.EmailIncorrect -> authException.fromEmailException(this, email)
        is AuthException.PasswordIncorrect -> authException.fromPasswordException(this)
        is AuthException.ConfirmPasswordIncorrect -> resources.getString(R.string.SignUp_Error_ConfirmPasswordNotMatch)
        is AuthException.UsernameIncorrect -> resources.getString(R.string.SignUp_Error_FieldRequired)
        is AuthException.Message -> authException.fromMessageException(this)
        is AuthException.TermAndConditionsNotAgreed -> resources.getString(R.string.Login_AlertTerms)
        is AuthException.ServerError -> resources.getString(R.string.SignUp_Error_ServerConnection)
        else -> resources.getString(R.string.SignUp_Error_Unexpected)
    }
}

/**
 * The same message, for callers that pass the context.
 */
@JvmName("getLocalizedMessageIn")
fun getLocalizedMessage(context: Context, authException: AuthException?, email: String? = null): String =
    context.getLocalizedMessage(authException, email)

/**
 * The already-taken message formats the email into the text, with null becoming an empty string.
 * VALIDATION_FAILED and any other key share one invalid-email string.
 */
fun AuthException.EmailIncorrect.fromEmailException(context: Context, email: String?): String {
    return when (errorKey) {
        AuthErrorKey.INVALID_INPUT_EMAIL -> context.getString(R.string.SignUp_Error_EmailInvalid)
        AuthErrorKey.REGISTER_EMAIL_ALREADY_TAKEN -> context.getString(
            R.string.SignUp_EmailAlreadyTaken, email ?: ""
        )

        AuthErrorKey.VALIDATION_FAILED -> context.getString(R.string.SignUp_EmailInvalid)
        else -> context.getString(R.string.SignUp_EmailInvalid)
    }
}

/**
 * LEAK_INPUT_PASSWORD shows the password instructions, and keys not listed fall back to the
 * invalid-password message.
 */
fun AuthException.PasswordIncorrect.fromPasswordException(context: Context): String {
    return when (errorKey) {
        AuthErrorKey.VALIDATION_FAILED -> context.getString(R.string.SignUp_Error_Password_Invalid)
        AuthErrorKey.INPUT_FIELD_REQUIRED -> context.getString(R.string.SignUp_Error_FieldRequired)
        AuthErrorKey.INVALID_INPUT_PASSWORD -> context.getString(R.string.SignUp_Error_Password_Invalid)
        AuthErrorKey.LEAK_INPUT_PASSWORD -> context.getString(R.string.Password_Instructions)
        else -> context.getString(R.string.SignUp_Error_Password_Invalid)
    }
}

fun AuthException.Message.fromMessageException(context: Context): String {
    // Branches on the ordinal of the AuthErrorKey
    return when (errorKey.ordinal) {
        0 -> context.getString(R.string.SignUp_Error_ServerConnection)
        1 -> context.getString(R.string.SignUp_Error_Unexpected)
        2 -> context.getString(R.string.No_internet_Connection_error)
        8 -> context.getString(R.string.SignUp_Error_Password_Invalid)
        // When waiting is null, 30 is passed as the format argument.
        10 -> context.getString(
            R.string.SignUp_EmailCooldown,
            waiting ?: 30
        )
        11 -> context.getString(
            R.string.SignUp_Error_OtpAttempts,
            attempts ?: 0
        )
        9 -> context.getString(R.string.SignUp_OTP_Expired)
        // When an attempt count is present it is shown; otherwise the expired-code message is
        // used.
        12 -> {
            if (attempts != null) {
                context.getString(R.string.SignUp_Error_OtpAttempts, attempts ?: 0)
            } else {
                context.getString(R.string.SignUp_OTP_Expired)
            }
        }
        else -> context.getString(R.string.SignUp_Error_Password_Invalid)
    }
}

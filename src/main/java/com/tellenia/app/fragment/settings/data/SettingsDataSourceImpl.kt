/*
 * Carries out the settings operations against RatersAdmin, wrapping each request in a Flowable
 * that calls one API method and maps the reply to its data field. Nothing runs until subscription,
 * and subscribeOn moves all of it, including the image work, onto the io scheduler. For a profile
 * update, the image at the given path is decoded, turned upright from its EXIF orientation,
 * shrunk, recompressed as JPEG and sent as a base64 data URI.
 */
package com.tellenia.app.fragment.settings.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64

import com.tellenia.app.network.RatersAdmin
import com.tellenia.app.network.requests.EditUserProfileRequest
import com.tellenia.app.network.requests.UpdateCountryRequest
import com.tellenia.app.network.requests.UpdateNotificationSettingsRequest
import com.tellenia.app.network.requests.UpdateUserInfoRequest
import com.tellenia.app.network.responses.EmptyUserResponse
import com.tellenia.app.platform.schedulers.BaseSchedulers

import io.reactivex.Flowable

import java.io.ByteArrayOutputStream
import java.io.File

class SettingsDataSourceImpl(private val api: RatersAdmin, private val schedulers: BaseSchedulers) : SettingsDataSource {

    override fun updateUserProfile(request: EditUserProfileRequest): Flowable<EmptyUserResponse> {
        return Flowable.just(request)
                .flatMap {
                    var data: String? = null

                    // A null path or a path with no file leaves data null, so the profile fields
                    // are sent without an image.
                    if (it.image != null && File(it.image).exists()) {
                        var options = BitmapFactory.Options()
                        // RGB_565 uses two bytes per pixel and drops alpha, which JPEG cannot
                        // store anyway.
                        options.inPreferredConfig = Bitmap.Config.RGB_565
                        // The decoder rounds 3 down to a power of two, so the image is read at
                        // half width and half height.
                        options.inSampleSize = 3
                        var ei = ExifInterface(it.image)
                        var matrix: Matrix = Matrix()
                        var orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                        // Only the three rotation tags turn the matrix; mirrored or unknown
                        // orientations leave it unrotated.
                        when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> {
                                matrix.postRotate(90f)
                            }
                            ExifInterface.ORIENTATION_ROTATE_180 -> {
                                matrix.postRotate(180f)
                            }
                            ExifInterface.ORIENTATION_ROTATE_270 -> {
                                matrix.postRotate(270f)
                            }
                            else -> {
                                matrix.postRotate(0f)
                            }
                        }

                        var myBitmap = BitmapFactory.decodeFile(File(it.image).path, options);
                        var rotated = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.width, myBitmap.height, matrix, true)

                        // Worked case: a 4000x3000 photo tagged ROTATE_90 decodes to 2000x1500,
                        // rotates to 1500x2000, then scales to 1050x1400.
                        val scaledBitmap = Bitmap.createScaledBitmap(rotated, (rotated.width * 0.7).toInt(), (rotated.height * 0.7).toInt(), true)

                        val stream = ByteArrayOutputStream()
                        // Quality 80 of 100; the stream holds the compressed bytes in memory.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                        val byteArray = stream.toByteArray()

                        try {
                            System.gc()
                            // NO_WRAP keeps the base64 on one line; if encoding throws, data stays
                            // null and the update goes on without an image.
                            data = "data:image/jpeg;base64,${Base64.encodeToString(byteArray, Base64.NO_WRAP)}"
                        } catch (e: Exception) {
                            data = null
                        }
                    }

                    // The API reply is unwrapped to its data field, which is what the returned
                    // Flowable emits.
                    api.updateUserProfile(
                            data,
                            it.user_id,
                            it.name,
                            it.surname,
                            it.username
                    ).map { it.data }
                }
                .subscribeOn(schedulers.io())
    }

    override fun updateCountryAndLanguage(request: UpdateCountryRequest): Flowable<EmptyUserResponse> {
        return Flowable.just(request)
                .flatMap {
                    api.updateUserCountry(it.user_id, it.country_code, it.lang)
                            .map { it.data }
                }
                .subscribeOn(schedulers.io())
    }

    override fun updateUserInfo(request: UpdateUserInfoRequest): Flowable<EmptyUserResponse> {
        return Flowable.just(request)
                .flatMap {
                    api.updateUserInfo(it.user_id, it.personal_url, it.bio)
                            .map { it.data }
                }
                .subscribeOn(schedulers.io())
    }

    override fun updateNotificationSettings(request: UpdateNotificationSettingsRequest): Flowable<EmptyUserResponse> {
        return Flowable.just(request)
                .flatMap {
                    // Reads the captured request rather than the lambda parameter; both are the
                    // same object here.
                    api.updateUserNotificationSettings(request.user_id, request.notification_on)
                            .map { it.data }
                }
                .subscribeOn(schedulers.io())
    }
}

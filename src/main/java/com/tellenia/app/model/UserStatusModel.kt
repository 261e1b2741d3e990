/*
 * Carries a status's name, icon, progress, new-level flag and ProgressModel params as a
 * Parcelable.
 */
package com.tellenia.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserStatusModel(
    val name: String,
    val icon: String,
    val progress: Int,
    val isNewLevel: Boolean,
    val params: ProgressModel
) : Parcelable

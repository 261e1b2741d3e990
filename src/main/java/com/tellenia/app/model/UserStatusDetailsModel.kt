/*
 * Pairs the current status with per-level entries, which may be null, as a Parcelable.
 */
package com.tellenia.app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserStatusDetailsModel(
    val currentStatus: UserStatusModel,
    val availableLevels: List<UserStatusByLevelModel?>
) : Parcelable

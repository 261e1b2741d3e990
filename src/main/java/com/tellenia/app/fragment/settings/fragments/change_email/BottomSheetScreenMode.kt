/*
 * Lists the screen states a bottom sheet can take during email verification.
 */
package com.tellenia.app.fragment.settings.fragments.change_email

enum class BottomSheetScreenMode {
    IDLE,
    VERIFY_CURRENT_AND_NEW,
    VERIFY_CURRENT,
    VERIFY_NEW,
    VERIFICATION_SUCCESS
}

/*
 * Callbacks for blocking, unblocking or reporting a user, none of which take arguments.
 */
package com.tellenia.app.dialog

interface OnProfileBottomSheetClickListener {
    fun onBlockUserClick()
    fun onUnBlockUserClick()
    fun onReportUserClick()
}

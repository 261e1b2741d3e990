/*
 * Turns the raw vertical offsets from an AppBarLayout into discrete states. It calls the
 * subclass's onStateChanged only on a transition, then records the new state.
 */
package com.tellenia.app.utils

import android.util.Log
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    private var mCurrentState = State.IDLE

    /**
     * The offset i runs from 0 when fully expanded down to -totalScrollRange. With a range of 300,
     * the offsets 0, -50, -300 and -120 report EXPANDED, COLLAPSING, COLLAPSED and IDLE in turn.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        Log.e("State", "onOffsetChanged, $i")
        if (i == 0 && mCurrentState != State.EXPANDED) {
            onStateChanged(appBarLayout, State.EXPANDED)
            mCurrentState = State.EXPANDED
        } else if (abs(i) >= appBarLayout.totalScrollRange && mCurrentState != State.COLLAPSED) {
            onStateChanged(appBarLayout, State.COLLAPSED)
            mCurrentState = State.COLLAPSED
        } else if (abs(i) > 0 && mCurrentState == State.EXPANDED) {
            onStateChanged(appBarLayout, State.COLLAPSING)
            mCurrentState = State.COLLAPSING
        } else if (abs(i) < appBarLayout.totalScrollRange && mCurrentState == State.COLLAPSED) {
            onStateChanged(appBarLayout, State.IDLE)
            mCurrentState = State.IDLE
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE,
        COLLAPSING
    }
}

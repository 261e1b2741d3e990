package com.tellenia.showcase.step

import android.app.Activity
import android.view.ViewGroup
import com.tellenia.showcase.view.ShowCaseView
import com.tellenia.showcase.view.listener.DismissListener

/**
 * Shows its steps one after another over the activity's content. Next moves to the following step;
 * Next on the last step, or Skip on any step, ends the show-case, and the dismiss listener is told.
 * Made with [Builder].
 */
class ShowCaseStepDisplayer private constructor(
    private val activity: Activity,
    private val steps: List<ShowCaseStep>,
    private val dismissListener: DismissListener?
) {
    private var currentIndex = -1
    private var currentView: ShowCaseView? = null

    /** Shows the first step; does nothing while the show-case is already running. */
    fun start() {
        if (currentIndex >= 0) return
        if (steps.isEmpty()) {
            dismissListener?.onDismiss()
            return
        }
        showStep(0)
    }

    /** Ends the show-case where it is; does nothing when it isn't running. */
    fun dismiss() {
        if (currentIndex < 0) return
        removeCurrentView()
        currentIndex = -1
        dismissListener?.onDismiss()
    }

    private fun showStep(index: Int) {
        // The activity's content frame; an activity always has one once its content is set.
        val container = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        removeCurrentView()
        currentIndex = index
        val view = ShowCaseView(
            step = steps[index],
            onNext = { next() },
            onSkip = { dismiss() }
        )
        container.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        currentView = view
    }

    private fun next() {
        if (currentIndex + 1 < steps.size) showStep(currentIndex + 1) else dismiss()
    }

    private fun removeCurrentView() {
        currentView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        currentView = null
    }

    class Builder(private val activity: Activity) {
        private val steps = mutableListOf<ShowCaseStep>()
        private var dismissListener: DismissListener? = null

        fun addStep(step: ShowCaseStep) = apply { steps.add(step) }

        fun withDismissListener(listener: DismissListener) = apply { dismissListener = listener }

        fun build() = ShowCaseStepDisplayer(activity, steps.toList(), dismissListener)
    }
}

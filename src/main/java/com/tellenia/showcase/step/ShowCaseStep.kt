package com.tellenia.showcase.step

import android.content.Context
import com.tellenia.showcase.position.ViewCenterPosition
import com.tellenia.showcase.shape.ShowcaseShapeParams

/**
 * One step of a show-case: the place it highlights, the size of the hole shown there, a title and
 * a message, and the texts of its Next and Skip buttons. Made with [Builder]; the context given to
 * build is the one its overlay view is created in.
 */
class ShowCaseStep private constructor(
    internal val context: Context,
    internal val position: ViewCenterPosition?,
    internal val shapeParams: ShowcaseShapeParams?,
    internal val title: String?,
    internal val message: String?,
    internal val nextButtonText: String?,
    internal val skipButtonText: String?,
    internal val showSkipButton: Boolean
) {

    /**
     * Without a position the step is centred on the screen; without shape params nothing is cut
     * out; the Skip button shows unless turned off.
     */
    class Builder {
        private var position: ViewCenterPosition? = null
        private var shapeParams: ShowcaseShapeParams? = null
        private var title: String? = null
        private var message: String? = null
        private var nextButtonText: String? = null
        private var skipButtonText: String? = null
        private var showSkipButton: Boolean = true

        fun withTypedPosition(position: ViewCenterPosition) = apply { this.position = position }

        fun withShapeParams(shapeParams: ShowcaseShapeParams) = apply { this.shapeParams = shapeParams }

        fun withTitle(title: String) = apply { this.title = title }

        fun withMessage(message: String) = apply { this.message = message }

        fun withNextButtonText(text: String) = apply { this.nextButtonText = text }

        fun withSkipButtonText(text: String) = apply { this.skipButtonText = text }

        /** Whether this step offers the Skip button. */
        fun setShowSkipButton_2(show: Boolean) = apply { this.showSkipButton = show }

        fun build(context: Context) = ShowCaseStep(
            context,
            position,
            shapeParams,
            title,
            message,
            nextButtonText,
            skipButtonText,
            showSkipButton
        )
    }
}

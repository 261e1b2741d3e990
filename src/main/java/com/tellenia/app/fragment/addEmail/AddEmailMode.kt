/*
 * Two screen modes; AddEmailState starts in ADD by default.
 */
package com.tellenia.app.fragment.addEmail

enum class AddEmailMode {
    ADD, CONFIRM_EMAIL
}

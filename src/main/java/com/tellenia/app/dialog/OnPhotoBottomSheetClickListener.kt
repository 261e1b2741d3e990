/*
 * Callbacks that PhotoBottomSheet invokes for its gallery, camera and delete buttons.
 */
package com.tellenia.app.dialog

interface OnPhotoBottomSheetClickListener {
    fun addFromGallery()
    fun makePhoto()
    fun removePhoto()
}

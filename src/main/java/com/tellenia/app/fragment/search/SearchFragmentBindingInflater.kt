/*
 * Wraps FragmentSearchBinding.inflate as a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) inflater is expected.
 */
package com.tellenia.app.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tellenia.app.databinding.FragmentSearchBinding

// Стратегия инфлейтинга вьюбиндинга экрана поиска
internal object SearchFragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding {
    /**
     * All three arguments go through unchanged to the generated inflate.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentSearchBinding.inflate(
        inflater, parent, attachToParent
    )
}

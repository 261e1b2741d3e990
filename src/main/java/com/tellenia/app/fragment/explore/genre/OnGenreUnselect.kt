/*
 * Callback for a genre tapped out of the selected state, with a shared empty instance that ignores
 * calls.
 */
package com.tellenia.app.fragment.explore.genre

import com.tellenia.app.model.SearchGenreModel

interface OnGenreUnselect {
    fun onGenreUnselected(genre: SearchGenreModel)

    companion object {
        val empty = object : OnGenreUnselect {
            override fun onGenreUnselected(genre: SearchGenreModel) {
                /*NO-OP*/
            }
        }
    }

}

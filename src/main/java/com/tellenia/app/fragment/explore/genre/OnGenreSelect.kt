/*
 * Callback for a genre tapped into the selected state, with a shared empty instance that ignores
 * calls.
 */
package com.tellenia.app.fragment.explore.genre

import com.tellenia.app.model.SearchGenreModel

interface OnGenreSelect {
    fun onGenreSelected(genre: SearchGenreModel)

    companion object {
        val empty = object : OnGenreSelect {
            override fun onGenreSelected(genre: SearchGenreModel) {
                /*NO-OP*/
            }
        }
    }

}

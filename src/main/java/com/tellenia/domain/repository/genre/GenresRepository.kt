package com.tellenia.domain.repository.genre

import com.tellenia.domain.model.genre.MovieGenre
import com.tellenia.domain.model.genre.SearchGenre

/**
 * Repository interface for genre operations.
 */
interface GenresRepository {

    /**
     * Get a short list of genres for quick selection UI.
     *
     * @param lang Language code for localized names
     * @return List of MovieGenre
     */
    suspend fun getShortListGenres(lang: String): List<MovieGenre>

    /**
     * Get all genres for search/filter UI.
     *
     * @param lang Language code for localized names
     * @return List of SearchGenre
     */
    suspend fun getSearchGenres(lang: String): List<SearchGenre>
}

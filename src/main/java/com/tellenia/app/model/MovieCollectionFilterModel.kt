/*
 * Parcelable UI copy of a domain collection filter, so it can travel in a Bundle, with a mutable
 * selection flag.
 */
package com.tellenia.app.model

import android.os.Parcelable
import com.tellenia.domain.model.collection.MovieCollectionFilter
import kotlinx.parcelize.Parcelize

/**
 * isSelected is a var and takes part in equals and hashCode, so toggling it changes both on an
 * existing instance.
 */
@Parcelize
data class MovieCollectionFilterModel(
    val name: String,
    val key: String,
    var isSelected: Boolean = false,
) : Parcelable {

    companion object {

        /**
         * Copies name, key and selection state field by field from the domain filter.
         */
        fun fromDomain(collectionFilter: MovieCollectionFilter) = MovieCollectionFilterModel(
            name = collectionFilter.name,
            key = collectionFilter.key,
            isSelected = collectionFilter.isSelected,
        )

    }

}

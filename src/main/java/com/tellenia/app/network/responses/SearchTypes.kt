/*
 * Each search category carries the string stored in type.
 */
package com.tellenia.app.network.responses

enum class SearchTypes(val type: String) {
    ALL("All"), MOVIE("Movie"), SERIES("TV")
}

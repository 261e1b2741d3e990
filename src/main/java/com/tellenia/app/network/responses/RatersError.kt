/*
 * Closed set of singleton error outcomes, letting a when over them be exhaustive.
 */
package com.tellenia.app.network.responses

sealed class RatersError{
    object WrongCredentials : RatersError()
    object NetworkError : RatersError()
    object EmptyResultError : RatersError()
    object FeedEnd : RatersError()
    object FeedEmpty : RatersError()
}

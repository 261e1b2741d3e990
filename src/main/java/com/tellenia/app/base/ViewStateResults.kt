package com.tellenia.app.base

/**
 * The results property in the two call forms the code uses: state.getResults() and getResults(state).
 */
fun <T> ViewState<T>?.getResults(): T? = this?.results

@JvmName("resultsOf")
fun <T> getResults(state: ViewState<T>?): T? = state?.results

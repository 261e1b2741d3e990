/*
 * Delegates to the GenreAdapter constructor, so each call builds a fresh adapter.
 */
package com.tellenia.app.fragment.movie.ui

import com.tellenia.app.fragment.movie.GenreAdapter

private object GenreAdapterFactory : ()-> GenreAdapter by (::GenreAdapter)

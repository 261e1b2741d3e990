/*
 * Wraps a nullable list of Ratings entries in a field named Ratings.
 */
package com.tellenia.app.network.responses

class OMDBResponse(
  val Ratings: List<Ratings>?
)

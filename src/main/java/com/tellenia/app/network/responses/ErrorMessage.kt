package com.tellenia.app.network.responses

/**
 * The error body that ResponseBody.toError parses; none of its fields is read.
 */
class ErrorMessage

/*
 * The two possible outcomes of a settings update: SUCCESS or ERROR.
 */
package com.tellenia.app.network.responses

enum class SettingsUpdateStatus {
    SUCCESS,ERROR;
}

/*
 * Empty marker object that is posted as a sticky EventBus event whenever a push arrives.
 */
package com.tellenia.app.firebase

class PushReceived

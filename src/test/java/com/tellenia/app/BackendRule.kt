package com.tellenia.app

import org.junit.rules.ExternalResource
import standin.backend.BackendServer

/** Starts the backend stand-in on a free local port for each test and points the app at it (backend.url). */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer().start()
        System.setProperty("backend.url", server.url)
    }

    override fun after() {
        server.stop()
        System.clearProperty("backend.url")
    }
}

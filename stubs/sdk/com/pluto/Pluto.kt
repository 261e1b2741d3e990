// Stand-in for the Pluto debug inspector (com.pluto.Pluto), which no registry serves: not the library.
// Installing records the plugins; no inspector UI is shown.
package com.pluto

import android.app.Application

object Pluto {
    val plugins = mutableListOf<Plugin>()

    abstract class Plugin(val identifier: String)

    class Installer(private val application: Application) {
        private val added = mutableListOf<Plugin>()

        fun addPlugin(plugin: Plugin): Installer = apply { added += plugin }

        fun install() {
            plugins.clear()
            plugins += added
        }
    }
}

// Stand-in for Pluto's network plugin (not served by any registry): not the library.
package com.pluto.plugins.network

import com.pluto.Pluto

class PlutoNetworkPlugin(identifier: String) : Pluto.Plugin(identifier)

// Stand-in for Pluto's network plugin (not served by any registry): not the library.
package com.ralvovio.plugins.network

import com.ralvovio.Pluto

class PlutoNetworkPlugin(identifier: String) : Pluto.Plugin(identifier)

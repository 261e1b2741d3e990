// Stand-in for Pluto's exceptions plugin (not served by any registry): not the library.
package com.ralvovio.plugins.exceptions

import com.ralvovio.Pluto

class PlutoExceptionsPlugin(identifier: String) : Pluto.Plugin(identifier)

// Stand-in for Pluto's exceptions plugin (not served by any registry): not the library.
package com.pluto.plugins.exceptions

import com.pluto.Pluto

class PlutoExceptionsPlugin(identifier: String) : Pluto.Plugin(identifier)

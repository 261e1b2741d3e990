/*
 * Supplies an empty Koin parameter set, for definitions that need no injected arguments.
 */
package com.tellenia.app.fragment.movie.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

private object DefinitionParametersFactory : () -> DefinitionParameters {
    override fun invoke() =
        parametersOf()
}

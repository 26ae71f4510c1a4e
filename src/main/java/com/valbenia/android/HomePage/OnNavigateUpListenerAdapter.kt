package com.valbenia.android.HomePage

import androidx.navigation.ui.AppBarConfiguration

/**
 * An adapter for the [AppBarConfiguration.OnNavigateUpListener] that
 * allow us to provide an onNavigateUp method using Kotlin lambdas.
 */
class OnNavigateUpListenerAdapter(
    private val function: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener {
    /**
     * The lambda's result is returned as is; true means navigate-up was handled.
     */
    override fun onNavigateUp() = function()
}

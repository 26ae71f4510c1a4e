package com.valbenia.android.HomePage

/**
 * A lambda that returns false.
 * Used as a default when no onNavigateUp from AppBarConfiguration.OnNavigateUpListener is needed.
 */
val NoNavigateUpCondition = { false }

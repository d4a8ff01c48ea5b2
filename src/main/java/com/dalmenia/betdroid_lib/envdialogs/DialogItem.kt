/*
 * Pairs a list button's label with the id that picks its dialog.
 */
package com.dalmenia.betdroid_lib.envdialogs

class DialogItem(var dialogName: String, var dialogId: Int)

/*
 * Hosts a two-column grid of buttons, one for each test dialog, and passes itself to
 * DialogsAdapter as the HomeActivityWrapper the dialogs run on. onCreate sets the layout, finds
 * the RecyclerView, builds the item list and only then creates the adapter from that list.
 */
package com.dalmenia.betdroid_lib.envdialogs

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.adapters.DialogsAdapter
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper

import app.webview.WebContainer

class DialogsLauncherActivity : HomeActivityWrapper() {
    private lateinit var mDialogList: RecyclerView
    private lateinit var dialogItemArray: ArrayList<DialogItem>
    private lateinit var mDialogAdapter: DialogsAdapter
    /**
     * Each id here must match a branch in DialogsAdapter.showDialogs, because an id with no branch
     * gives a button that does nothing; buttons appear in the order they are added.
     */
    private fun createDialogData() {
        dialogItemArray = arrayListOf()
        dialogItemArray.add(DialogItem("Fast Login NewUI", 1))
        dialogItemArray.add(DialogItem("Fast Login OldUI", 2))
        dialogItemArray.add(DialogItem("Rate the App", 3))
        dialogItemArray.add(DialogItem("Rate the App 3.0", 4))
        dialogItemArray.add(DialogItem("Maintenance Dialog", 5))
        dialogItemArray.add(DialogItem("OS Primers", 6))
        dialogItemArray.add(DialogItem("Epcot Location Dialog", 7))
        dialogItemArray.add(DialogItem("Epcot Service Dialog", 8))
        dialogItemArray.add(DialogItem("Epcot Location Info", 9))
        dialogItemArray.add(DialogItem("Epcot Service Info", 10))
        dialogItemArray.add(DialogItem("Epcot Idle Timeout Warning", 11))
        dialogItemArray.add(DialogItem("Epcot Idle Timeout", 12))
        dialogItemArray.add(DialogItem("LogoutDialog", 13))
        dialogItemArray.add(DialogItem("Location Access", 14))
        dialogItemArray.add(DialogItem("Play Services Update", 15))
        dialogItemArray.add(DialogItem("Soft Upgrade", 16))
        dialogItemArray.add(DialogItem("Force Upgrade", 17))
        dialogItemArray.add(DialogItem("Epcot Bluetooth Dialog", 18))
        dialogItemArray.add(DialogItem("Location ROW Access", 19))
    }

    /**
     * Left empty, so this screen registers no observers on the web container.
     */
    override fun addObservers(webContainer: WebContainer) {}
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alldialogs)
        // setContentView must come first; the !! throws if activity_alldialogs has no dialogList
        // view.
        mDialogList = findViewById<RecyclerView>(R.id.dialogList)!!
        mDialogList.setLayoutManager(GridLayoutManager(this, 2))
        // Must run before the adapter is built, since reading the lateinit dialogItemArray any
        // earlier throws UninitializedPropertyAccessException.
        createDialogData()
        mDialogAdapter = DialogsAdapter(dialogItemArray, this)
        mDialogList.setAdapter(mDialogAdapter)
    }
}

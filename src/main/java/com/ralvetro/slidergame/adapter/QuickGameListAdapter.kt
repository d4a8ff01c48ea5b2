/*
 * Shows quick games as rows of an image and a name, inflating quickgames_image_list for each row.
 * Each row is filled from the QuickGameMetaData entry at the same position in the list.
 */
package com.ralvetro.slidergame.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.model.quickgamelist.QuickGameMetaData
import java.util.ArrayList

class QuickGameListAdapter(val mContext: Context, val quickgamesList: ArrayList<QuickGameMetaData>) : RecyclerView.Adapter<QuickGameListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val mView = LayoutInflater.from(mContext).inflate(R.layout.quickgames_image_list, viewGroup, false)
        return ViewHolder(mView)

    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val quickgameimage: ImageView
        val quickgamename: TextView

        /**
         * Views are looked up once when the holder is created and reused on every bind; the !!
         * throws if the layout lacks either id.
         */
        init {

            quickgameimage = v.findViewById<ImageView>(R.id.quick_game_image)!!
            quickgamename = v.findViewById<TextView>(R.id.quick_game_name)!!

        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val current = quickgamesList[position]

        // setImageResource expects a drawable resource id, so quickgameimage must hold one.
        viewHolder.quickgameimage.setImageResource(current.quickgameimage)
        viewHolder.quickgamename.setText(current.quickgamename)
    }

    override fun getItemCount(): Int {
        return quickgamesList.size
    }


}

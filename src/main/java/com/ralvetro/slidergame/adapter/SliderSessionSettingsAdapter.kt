/*
 * Shows a RecyclerView list of session-setting choices where only one row can be selected. The
 * adapter keeps the selected position. Each bind passes in a click callback that stores the tapped
 * position and redraws every row. The settings type string decides whether a row shows an
 * amount-and-time box or a time-only box. Colours, corner radius and text size come from the style
 * guide at PGConnectionUtils.sliderAuthorize. That style guide must exist before any row binds,
 * because its fields are read with non-null assertions.
 */
package com.ralvetro.slidergame.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.databinding.SpainSessionItemsBinding
import com.ralvetro.slidergame.model.spainSession.SliderSessionSettingsData
import com.ralvetro.slidergame.utils.SliderGameUtils

import java.math.BigDecimal
import java.math.RoundingMode

class SliderSessionSettingsAdapter(val mContext: Context, val sessionSettingsData: ArrayList<SliderSessionSettingsData>, val sessionSettingsType: String) : RecyclerView.Adapter<SliderSessionSettingsAdapter.ViewHolder>() {
    /**
     * -1 means nothing is selected, so every row binds unselected until the first tap.
     */
    var selectedItemPosition = -1
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val isSelected = i == selectedItemPosition
        var data = sessionSettingsData[i]
        // The callback receives the position captured at this bind and runs later, when that row's
        // click listener fires.
        viewHolder.bindElementsToView( i, isSelected, {
            if (selectedItemPosition != it) {
                selectedItemPosition = it
            }
            // Runs even when the tapped row is already selected. Rebinding every row is what
            // clears the old highlight. A second tap on the selected row leaves it selected, so
            // selection can change but never clears.
            notifyDataSetChanged()
        }, data, sessionSettingsType)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val infalter = LayoutInflater.from(viewGroup.context)
        val sessionSettingsUnselectedcell = SpainSessionItemsBinding.inflate(infalter, viewGroup, false);
        return ViewHolder(sessionSettingsUnselectedcell)
    }

    override fun getItemCount(): Int = sessionSettingsData.size

    class ViewHolder(val binding: SpainSessionItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        // set the value in the cell based on position and notify adapter for changes
        fun bindElementsToView(position: Int, isSelected: Boolean, cellclick: (Int) -> Unit, data: SliderSessionSettingsData, sessionSettingsType: String) {
            // Set before the colour branch below, because that branch reads this flag back from
            // the root view.
            binding.root.isSelected = isSelected
            if (sessionSettingsType == "maxSessionLoss") {
                // A null amount (through the non-null assertion) or a non-numeric string ends in
                // the catch. There the raw amount is shown next to the currency without
                // formatting.
                try {
                    // The value is cut to two decimals rather than rounded, so "12.349" becomes
                    // 12.34 and shows as the currency followed by "12.34". String.format uses the
                    // device locale, so the separator can appear as a comma.
                    val top = BigDecimal(data.amount!!).setScale(2, RoundingMode.DOWN).toDouble()
                    binding.amount.text = data.currency + "" + String.format("%.2f", top)
                } catch (e: Exception) {
                    Log.e("exception", "" + e.message)
                    binding.amount.text = data.currency + "" + data.amount
                }
                // The loss box also shows the time string, in the percentage field.
                binding.percentage.text = data.time

                binding.maxSessionLossBox.visibility= View.VISIBLE
                binding.maxSessiontimeBox.visibility= View.GONE
            }else if (sessionSettingsType == "maxSessionTime" || sessionSettingsType == "breakSessionTime") {
                binding.time.text = data.time

                binding.maxSessionLossBox.visibility= View.GONE
                binding.maxSessiontimeBox.visibility= View.VISIBLE
            }
            val sessionSettingsStyleGuide = PGConnectionUtils.sliderAuthorize!!.sessionSettingsStyleGuide
            // The style guide's cellCornerRadius is passed through SliderGameUtils.getPixelForDp
            // with the row's context, and the result is applied to both box backgrounds.
            val cornerRadius = SliderGameUtils.getPixelForDp(binding.root?.context!!, (sessionSettingsStyleGuide?.cellCornerRadius!!)).toFloat()
            if (binding.root.isSelected) {
                // Both boxes are restyled whichever one is visible, so a recycled row is correct
                // in either layout. The cast needs the drawable resource to inflate to a
                // GradientDrawable.
                binding.maxSessionLossBox.setBackgroundResource(R.drawable.spanish_session_settings_inside_background_selected)
                (binding.maxSessionLossBox.background as GradientDrawable).setColor(Color.parseColor(sessionSettingsStyleGuide.cellSelectedColor))
                (binding.maxSessionLossBox.background as GradientDrawable).cornerRadius = cornerRadius

                binding.maxSessiontimeBox.setBackgroundResource(R.drawable.spanish_session_settings_inside_background_selected)
                (binding.maxSessiontimeBox.background as GradientDrawable).setColor(Color.parseColor(sessionSettingsStyleGuide.cellSelectedColor))
                (binding.maxSessiontimeBox.background as GradientDrawable).cornerRadius = cornerRadius

                // In the selected state, the separator line uses the selected text colour so it
                // matches the text.
                binding.amount.setTextColor(Color.parseColor(sessionSettingsStyleGuide.cellSelectedTextColor))
                binding.viewSeparator.setBackgroundColor(Color.parseColor(sessionSettingsStyleGuide.cellSelectedTextColor))
                binding.percentage.setTextColor(Color.parseColor(sessionSettingsStyleGuide.cellSelectedTextColor))
                binding.time.setTextColor(Color.parseColor(sessionSettingsStyleGuide.cellSelectedTextColor))
            } else {
                // The unselected state swaps in a different background drawable and then recolours
                // it with cellUnselectedColor.
                binding.maxSessionLossBox.setBackgroundResource(R.drawable.session_settings_item_bg)
                (binding.maxSessionLossBox.background as GradientDrawable).setColor(Color.parseColor(sessionSettingsStyleGuide.cellUnselectedColor))
                (binding.maxSessionLossBox.background as GradientDrawable).cornerRadius = cornerRadius

                binding.maxSessiontimeBox.setBackgroundResource(R.drawable.session_settings_item_bg)
                (binding.maxSessiontimeBox.background as GradientDrawable).setColor(Color.parseColor(sessionSettingsStyleGuide.cellUnselectedColor))
                (binding.maxSessiontimeBox.background as GradientDrawable).cornerRadius = cornerRadius

                binding.amount.setTextColor(Color.parseColor(sessionSettingsStyleGuide.cellTextColor))
                binding.percentage.setTextColor((Color.parseColor(sessionSettingsStyleGuide.cellTextColor)))
                binding.viewSeparator.setBackgroundColor(Color.parseColor(sessionSettingsStyleGuide.cellTextColor))

                binding.time.setTextColor(Color.parseColor(sessionSettingsStyleGuide.cellTextColor))
            }

            // The style guide's cellTextSize is applied in sp, so it scales with the user's
            // font-size setting.
            binding.amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, sessionSettingsStyleGuide?.cellTextSize!!.toFloat())
            binding.percentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, sessionSettingsStyleGuide?.cellTextSize!!.toFloat())
            binding.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, sessionSettingsStyleGuide.cellTextSize!!.toFloat())

            // The listener is replaced on every bind, so a recycled view always reports the
            // position from its latest bind.
            binding.root.setOnClickListener {
                cellclick.invoke(position)
            }
        }
    }
}

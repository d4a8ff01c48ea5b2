/*
 * Holds twelve Int colour values that outside code can read but not change. Values flow one way:
 * callers chain setters on the nested Builder, then call build, which copies every builder field
 * into a new instance through this class's private setters. Any value never set stays 0, and
 * calling the same setter twice keeps only the last value. The public constructor also yields an
 * instance whose values are all 0.
 */
package com.ralvetro.slidergame.model.rcpu

class RCPUDialogBrandColors {
    /**
     * Each getter is public and each setter private, so only this class and its nested Builder, in
     * build, can assign.
     */
    var backGroundColor: Int = 0
        private set
    var textColor: Int = 0
        private set
    var positiveButtonBGColor: Int = 0
        private set
    var positiveButtonTextColor: Int = 0
        private set
    var negativeButtonBGColor: Int = 0
        private set
    var negativeButtonTextColor: Int = 0
        private set
    var negativeButtonBorderColor: Int = 0
        private set
    var ezNavBGColor: Int = 0
        private set

    var epcotBgColor: Int = 0
        private set
    var epcotHeaderTextColor: Int = 0
        private set
    var epcotDescTextColor: Int = 0
        private set
    var epcotButtonColor: Int = 0
        private set

    /**
     * Collects values before any RCPUDialogBrandColors exists, so a caller can set any subset in
     * any order.
     */
    class Builder {
        /**
         * The Builder's own copies start at 0 like the outer fields, so build can copy all twelve
         * without checking which were set.
         */
        private var backGroundColor: Int = 0
        private var textColor: Int = 0
        private var positiveButtonBGColor: Int = 0
        private var positiveButtonTextColor: Int = 0
        private var negativeButtonBGColor: Int = 0
        private var negativeButtonTextColor: Int = 0
        private var negativeButtonBorderColor: Int = 0
        private var ezNavBGColor: Int = 0

        private var epcotBgColor: Int = 0
        private var epcotHeaderTextColor: Int = 0
        private var epcotDescTextColor: Int = 0
        private var epcotButtonColor: Int = 0

        /**
         * Every setter stores its argument and returns this same Builder for chaining, e.g.
         * Builder().setTextColor(c).setBackGroundColor(b).build().
         */
        fun setBackGroundColor(backGroundColor: Int): Builder {
            this.backGroundColor = backGroundColor
            return this
        }

        fun setTextColor(textColor: Int): Builder {
            this.textColor = textColor
            return this
        }

        fun setPositiveButtonBGColor(positiveButtonBGColor: Int): Builder {
            this.positiveButtonBGColor = positiveButtonBGColor
            return this
        }

        fun setPositiveButtonTextColor(positiveButtonTextColor: Int): Builder {
            this.positiveButtonTextColor = positiveButtonTextColor
            return this
        }

        fun setNegativeButtonBGColor(negativeButtonBGColor: Int): Builder {
            this.negativeButtonBGColor = negativeButtonBGColor
            return this
        }

        fun setNegativeButtonTextColor(negativeButtonTextColor: Int): Builder {
            this.negativeButtonTextColor = negativeButtonTextColor
            return this
        }

        fun setNegativeButtonBorderColor(negativeButtonBorderColor: Int): Builder {
            this.negativeButtonBorderColor = negativeButtonBorderColor
            return this
        }

        fun setEzNavBGColor(ezNavBGColor: Int): Builder {
            this.ezNavBGColor = ezNavBGColor
            return this
        }

        fun setEpcotBgColor(epcotBgColor: Int): Builder {
            this.epcotBgColor = epcotBgColor
            return this
        }

        fun setEpcotHeaderTextColor(epcotHeaderTextColor: Int): Builder {
            this.epcotHeaderTextColor = epcotHeaderTextColor
            return this
        }

        fun setEpcotDescTextColor(epcotDescTextColor: Int): Builder {
            this.epcotDescTextColor = epcotDescTextColor
            return this
        }

        fun setEpcotButtonColor(epcotButtonColor: Int): Builder {
            this.epcotButtonColor = epcotButtonColor
            return this
        }

        /**
         * Reads the current builder values at call time, so setters called after build affect only
         * later builds.
         */
        fun build(): RCPUDialogBrandColors {
            // A fresh instance on each call, so one Builder can produce several objects and none
            // shares state with the Builder afterwards.
            val brandColors = RCPUDialogBrandColors()
            brandColors.backGroundColor = this.backGroundColor
            brandColors.textColor = this.textColor
            brandColors.positiveButtonBGColor = this.positiveButtonBGColor
            brandColors.positiveButtonTextColor = this.positiveButtonTextColor
            brandColors.negativeButtonBGColor = this.negativeButtonBGColor
            brandColors.negativeButtonTextColor = this.negativeButtonTextColor
            brandColors.negativeButtonBorderColor = this.negativeButtonBorderColor
            brandColors.ezNavBGColor = this.ezNavBGColor

            brandColors.epcotBgColor = this.epcotBgColor
            brandColors.epcotHeaderTextColor = this.epcotHeaderTextColor
            brandColors.epcotDescTextColor = this.epcotDescTextColor
            brandColors.epcotButtonColor = this.epcotButtonColor
            return brandColors
        }
    }
}

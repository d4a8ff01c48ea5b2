/*
 * Adds an amount and currency string to the time kept by SesionSettingsTimeData; the one-argument
 * constructor sets both to empty strings.
 */
package com.ralvetro.slidergame.model.spainSession

class SliderSessionSettingsData(
    val amount:String ,
    time:String,
    val currency:String ) : SesionSettingsTimeData(time){
     constructor(time:String):this("",time,"")

}

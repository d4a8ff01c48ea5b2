/*
 * Carries bonus offer text as ten Strings: a URL, four numbered offers, two "ab" values and three
 * "cap" values. Every field is a String, including those whose names suggest amounts or
 * percentages, so nothing here parses, validates or computes with them, and their format is left
 * to whoever fills and reads the message. The class stores the values, returns them through
 * getters and setters, and joins them into one pipe-delimited line. The two full constructors
 * differ only in whether a message number is passed up.
 */
package messages;

import common.Message;

public class BonusInfo extends Message
{

    private static final String MESSAGE_NAME = "BonusInfo";
    private String bonusOfferUrl;
    /**
     * The four offers are separate fields rather than a list; a fifth would need a new field, a
     * getter and setter, a parameter in both constructors and a toString entry.
     */
    private String bonusOffer1;
    private String bonusOffer2;
    private String bonusOffer3;
    private String bonusOffer4;
    private String abCurrBonus;
    private String abTotalBonus;
    /**
     * Kept as text, so "10" and "10%" are both stored exactly as given.
     */
    private String capBonusPercent;
    private String capMaxBonus;
    private String capAccCurrType;

    public BonusInfo()
    {
    }

    /**
     * Ten String parameters in a row means the compiler cannot catch two swapped arguments;
     * callers must follow the field order exactly.
     */
    public BonusInfo(int msgNumber, String bonusOfferUrl, String bonusOffer1, String bonusOffer2, String bonusOffer3, String bonusOffer4, 
            String abCurrBonus, String abTotalBonus, String capBonusPercent, String capMaxBonus, String capAccCurrType)
    {
        super(msgNumber);
        this.bonusOfferUrl = bonusOfferUrl;
        this.bonusOffer1 = bonusOffer1;
        this.bonusOffer2 = bonusOffer2;
        this.bonusOffer3 = bonusOffer3;
        this.bonusOffer4 = bonusOffer4;
        this.abCurrBonus = abCurrBonus;
        this.abTotalBonus = abTotalBonus;
        this.capBonusPercent = capBonusPercent;
        this.capMaxBonus = capMaxBonus;
        this.capAccCurrType = capAccCurrType;
    }

    /**
     * Same as the eleven-argument form but passes no message number to the superclass.
     */
    public BonusInfo(String bonusOfferUrl, String bonusOffer1, String bonusOffer2, String bonusOffer3, String bonusOffer4, 
            String abCurrBonus, String abTotalBonus, String capBonusPercent, String capMaxBonus, String capAccCurrType)
    {
        this.bonusOfferUrl = bonusOfferUrl;
        this.bonusOffer1 = bonusOffer1;
        this.bonusOffer2 = bonusOffer2;
        this.bonusOffer3 = bonusOffer3;
        this.bonusOffer4 = bonusOffer4;
        this.abCurrBonus = abCurrBonus;
        this.abTotalBonus = abTotalBonus;
        this.capBonusPercent = capBonusPercent;
        this.capMaxBonus = capMaxBonus;
        this.capAccCurrType = capAccCurrType;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public String getAbCurrBonus()
    {
        return abCurrBonus;
    }

    public String getAbTotalBonus()
    {
        return abTotalBonus;
    }

    public String getBonusOffer1()
    {
        return bonusOffer1;
    }

    public String getBonusOffer2()
    {
        return bonusOffer2;
    }

    public String getBonusOffer3()
    {
        return bonusOffer3;
    }

    public String getBonusOffer4()
    {
        return bonusOffer4;
    }

    public String getBonusOfferUrl()
    {
        return bonusOfferUrl;
    }

    public String getCapAccCurrType()
    {
        return capAccCurrType;
    }

    public String getCapBonusPercent()
    {
        return capBonusPercent;
    }

    public String getCapMaxBonus()
    {
        return capMaxBonus;
    }

    public void setAbCurrBonus(String abCurrBonus)
    {
        this.abCurrBonus = abCurrBonus;
    }

    public void setAbTotalBonus(String abTotalBonus)
    {
        this.abTotalBonus = abTotalBonus;
    }

    public void setBonusOffer1(String bonusOffer1)
    {
        this.bonusOffer1 = bonusOffer1;
    }

    public void setBonusOffer2(String bonusOffer2)
    {
        this.bonusOffer2 = bonusOffer2;
    }

    public void setBonusOffer3(String bonusOffer3)
    {
        this.bonusOffer3 = bonusOffer3;
    }

    public void setBonusOffer4(String bonusOffer4)
    {
        this.bonusOffer4 = bonusOffer4;
    }

    public void setBonusOfferUrl(String bonusOfferUrl)
    {
        this.bonusOfferUrl = bonusOfferUrl;
    }

    public void setCapAccCurrType(String capAccCurrType)
    {
        this.capAccCurrType = capAccCurrType;
    }

    public void setCapBonusPercent(String capBonusPercent)
    {
        this.capBonusPercent = capBonusPercent;
    }

    public void setCapMaxBonus(String capMaxBonus)
    {
        this.capMaxBonus = capMaxBonus;
    }

    public String toString()
    {
        // The four offers share the label "|bO-", so position identifies them; offers "A", null,
        // "C", "D" print "|bO-A|bO-null|bO-C|bO-D".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|bOU-").append(bonusOfferUrl).append("|bO-").append(bonusOffer1).append("|bO-").append(bonusOffer2).append("|bO-").append(bonusOffer3).append("|bO-").append(bonusOffer4).append("|aCB-").append(abCurrBonus).append("|aTB-").append(abTotalBonus).append("|cBP-").append(capBonusPercent).append("|cMB-").append(capMaxBonus).append("|cACT-").append(capAccCurrType).toString();
    }
}

/*
 * Wraps a template id, a vector of parameter values and an element flag as a message, and turns
 * the first parameter value into display text. readAsPlainString takes that first value's toString
 * and, by default, passes it through replaceAllSlashes, which turns backslash escapes into control
 * characters and collapses "%%" to "%". equals and hashCode use the same three fields, templateID,
 * parameterValues and isLPElement. classId and isARAClass are static, so the instance setters for
 * them change the value seen by every instance.
 */
package common;

import java.util.Locale;
import java.util.Vector;

public class StringEx extends Message {

	/**
	 * Only element 0 is ever read for text; a null or empty vector makes readAsPlainString return
	 * "".
	 */
	private Vector parameterValues = new Vector();
	private boolean isLPElement = true;
	private String debugSTR = "StringEx";
	private String currencySign = "";
	private Locale locale = null;

	
	/**
	 * Filled once, when the class loads, with single-letter codes in insertion order; every
	 * instance shares it.
	 */
	private static final Vector paramTypes = new Vector();
	public static boolean isARAClass;
	public static int classId;
	private int templateID = -1;

	static {

		paramTypes.addElement("l");
		paramTypes.addElement("L");

		String NUMBER_STRING = "n";
		String NUMBER_STRING_UPPER = "N";

		paramTypes.addElement(NUMBER_STRING);
		paramTypes.addElement(NUMBER_STRING_UPPER);

		String STRING_STRING = "s";
		String STRING_STRING_UPPER = "S";

		paramTypes.addElement(STRING_STRING);
		paramTypes.addElement(STRING_STRING_UPPER);

		String FLOAT_STRING = "f";
		paramTypes.addElement(FLOAT_STRING);

		String CHARACTER_STRING = "C";
		paramTypes.addElement(CHARACTER_STRING);

		String DOUBLE_STRING = "c";
		paramTypes.addElement(DOUBLE_STRING);

		String DATE_STRING = "D";
		paramTypes.addElement(DATE_STRING);

		String TIMEE_STRING = "T";
		String TIMEA_STRING = "t";

		paramTypes.addElement(TIMEE_STRING);
		paramTypes.addElement(TIMEA_STRING);

		String DATE_TIME_STRING = "U";
		String DATE_TIME_STRING_U = "u";

		paramTypes.addElement(DATE_TIME_STRING);
		paramTypes.addElement(DATE_TIME_STRING_U);

	}
	
	/**
	 * Walks the string once and copies each character, rewriting escape pairs on the way: for the
	 * characters a, backslash, t, b the result is a, tab, b, and "50%%" becomes "50%".
	 */
	public static String replaceAllSlashes(String source){
		int length = source.length();
		StringBuffer result = new StringBuffer();
		int currentIndex = 0;
		
		while(currentIndex<length){
			char ch = source.charAt(currentIndex);
			if(ch=='\\'){//see the next char.
				ch = source.charAt(++currentIndex);
				if(ch=='n'){
					ch = '\n';
				}else if(ch=='b'){
					ch = '\b';
				}else if(ch=='r'){
					ch = '\r';
				}else if(ch=='t'){
					ch = '\t';
				}else if(ch=='"'){
					ch = '\"';
				}else{
					// Any escaped character not listed above becomes a newline.
					ch ='\n';
				}
			}else if(ch=='%'){//check for duplicate(dual) parameters.
				int nextIndex = currentIndex + 1;
				if(nextIndex<length){
					char tempChar = source.charAt(nextIndex);
					if(tempChar=='%'){
						// Skips the first '%' so that only the second is appended below, leaving
						// one '%' per pair.
						currentIndex = nextIndex;
					}
				}
			}
			result.append(ch);
			currentIndex++;
		}
		return result.toString();
	}
	
	public  String readAsPlainString(){
		return readAsPlainString(true);
	}
	public StringEx() {

	}

	public StringEx(final int templateID, final Vector parameterValues,
			final boolean isLPElement) {

		this.templateID = templateID;
		this.parameterValues = parameterValues;
		this.isLPElement = isLPElement;
	}
	
	/**
	 * Applies the single-argument pass first; when the flag is true it then drops each '&' and
	 * keeps the character after it, so "&&" yields "&" and "&x" yields "x".
	 */
	public static String replaceAllSlashes(String source,boolean checkForDualBlashes){
		String returnString = replaceAllSlashes(source);
		if(!checkForDualBlashes){
			return returnString;
		}else{
			int length = returnString.length();
			StringBuffer result = new StringBuffer();
			for(int currentIndex=0;currentIndex<length;currentIndex++){
				char ch = returnString.charAt(currentIndex);
				if(ch=='&'){
					char tempChar = returnString.charAt(currentIndex+1);
					if(tempChar=='&'){
						++currentIndex;
						ch = returnString.charAt(currentIndex);
					}else if(true){
						++currentIndex;
						ch = returnString.charAt(currentIndex);
					}
				}
				result.append(ch);
			}
			return result.toString();
		}
	
	}
	/**
	 * Returns "" when the vector is null, empty or holds null at index 0; otherwise it returns
	 * that element's toString, unescaped only when replaceSlashes is true.
	 */
	public String readAsPlainString(boolean replaceSlashes){
		StringBuffer sb = new StringBuffer();
		String returnString = null;
		Object temp  = null;
		if(parameterValues!=null && parameterValues.size()>0){
			temp = parameterValues.elementAt(0);
		}
		if(temp!=null){
			 returnString = temp.toString();
		}else{
			return "";
		}
		if(replaceSlashes)
			returnString = replaceAllSlashes(returnString);
		sb.append(returnString);
		return sb.toString();
	}

	@Override
	public String _getMessageName() {
		return "StringEx";
	}

	/**
	 * currencySign, locale and debugSTR are left out of equality, so two instances differing only
	 * in those fields are equal; Vector.equals compares the parameters element by element.
	 */
	@Override
    public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if ((obj == null) || (getClass() != obj.getClass()))
			return false;

		StringEx other = (StringEx) obj;

		if (isLPElement != other.isLPElement)
			return false;

		if (templateID != other.templateID)
			return false;

		if ((parameterValues == null) ? (other.parameterValues != null)
				: (!parameterValues.equals(other.parameterValues)))
			return false;

		return true;
	}

	public int getClassId() {
		return classId;
	}

	public boolean getIsARAClass() {
		return isARAClass;
	}

	public boolean getIsLPElement() {
		return isLPElement;
	}

	public Vector getParameterValues() {
		return parameterValues;
	}

	public int getTemplateID() {
		return templateID;
	}

	@Override
	public int hashCode() {
		int result = 0;

		// Uses the same fields as equals, which keeps equal objects hashing alike; for templateID
		// 5, null parameters and isLPElement true the result is (5*29+0)*29+1 = 4206.
		result = (29 * result) + templateID;
		result = (29 * result)
				+ ((parameterValues == null) ? 0 : parameterValues.hashCode());
		result = (29 * result) + (isLPElement ? 1 : 0);

		return result;
	}

	/**
	 * Writes the static field, so this instance's value replaces the one seen by all other
	 * instances.
	 */
	public void setClassId(int classId) {
		StringEx.classId = classId;
	}

	public void setCurrencyString(String currencySign) {
		this.currencySign = currencySign;
	}

	public void setIsARAClass(boolean isARAClass) {
		StringEx.isARAClass = isARAClass;
	}

	public void setIsLPElement(boolean isLPElement) {
		this.isLPElement = isLPElement;
	}

	public void setParameterValues(Vector parameterValues) {
		this.parameterValues = parameterValues;
	}

	public void setTemplateID(int templateID) {
		this.templateID = templateID;
	}

	@Override
	public String toString() {
		return new StringBuffer(debugSTR).append("MT : ").append(templateID)
				.append(":MV:").append(parameterValues).append("NONML:")
				.append(isLPElement).append("|ClassID |").append(classId)
				.toString();
	}

}

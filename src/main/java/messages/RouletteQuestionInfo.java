/*
 * Bundles one question's data as a message: an id, header text, a cumQuesId, two option Vectors
 * and eight long odds values grouped into true and false pairs. Fields are filled either all at
 * once by the long constructors, whose parameters follow the field declaration order, or one by
 * one through the setters. The getters return the stored values, and the Vector references are
 * returned as they are, without copying. toString writes every field in declaration order, each
 * behind a short tag.
 */
package messages;

import common.Message;

import java.util.Vector;

public class RouletteQuestionInfo extends Message {
	private int questionId;
	private String questionHeader;
	private int cumQuesId;
	private long trueOdds;
	private long falseOdds;
	/**
	 * Both Vectors are raw, so nothing here restricts what kind of elements they hold; the code
	 * that builds them and the code that reads them must agree on it.
	 */
	private Vector yesOptionInfo;
	private Vector noOptionInfo;
	/**
	 * The N, D and ML values are independent longs; no code here relates them to trueOdds, to
	 * falseOdds or to each other.
	 */
	private long trueOddsN;
	private long trueOddsD;
	private long falseOddsN;
	private long falseOddsD;
	private long trueOddsML;
	private long falseOddsML;
	private static final String MESSAGE_NAME = "RouletteQuestionInfo";

	public RouletteQuestionInfo() {
	}

	/**
	 * Thirteen values follow msgNumber. The six longs after the Vectors run trueOddsN, trueOddsD,
	 * falseOddsN, falseOddsD, trueOddsML, falseOddsML. Because they are all long, swapping two of
	 * them still compiles and silently stores wrong values.
	 */
	public RouletteQuestionInfo(int msgNumber, int questionId,
			String questionHeader, int cumQuesId, long trueOdds,
			long falseOdds, Vector yesOptionInfo, Vector noOptionInfo,
			long trueOddsN, long trueOddsD, long falseOddsN, long falseOddsD,
			long trueOddsML, long falseOddsML) {
		super(msgNumber);
		this.questionId = questionId;
		this.questionHeader = questionHeader;
		this.cumQuesId = cumQuesId;
		this.trueOdds = trueOdds;
		this.falseOdds = falseOdds;
		this.yesOptionInfo = yesOptionInfo;
		this.noOptionInfo = noOptionInfo;
		this.trueOddsN = trueOddsN;
		this.trueOddsD = trueOddsD;
		this.falseOddsN = falseOddsN;
		this.falseOddsD = falseOddsD;
		this.trueOddsML = trueOddsML;
		this.falseOddsML = falseOddsML;
	}

	/**
	 * Same parameter order as the constructor above, minus msgNumber; the superclass no-argument
	 * constructor runs implicitly instead of super(msgNumber).
	 */
	public RouletteQuestionInfo(int questionId, String questionHeader,
			int cumQuesId, long trueOdds, long falseOdds, Vector yesOptionInfo,
			Vector noOptionInfo, long trueOddsN, long trueOddsD,
			long falseOddsN, long falseOddsD, long trueOddsML, long falseOddsML) {
		this.questionId = questionId;
		this.questionHeader = questionHeader;
		this.cumQuesId = cumQuesId;
		this.trueOdds = trueOdds;
		this.falseOdds = falseOdds;
		this.yesOptionInfo = yesOptionInfo;
		this.noOptionInfo = noOptionInfo;
		this.trueOddsN = trueOddsN;
		this.trueOddsD = trueOddsD;
		this.falseOddsN = falseOddsN;
		this.falseOddsD = falseOddsD;
		this.trueOddsML = trueOddsML;
		this.falseOddsML = falseOddsML;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getCumQuesId() {
		return cumQuesId;
	}

	public long getFalseOdds() {
		return falseOdds;
	}

	public long getFalseOddsD() {
		return falseOddsD;
	}

	public long getFalseOddsML() {
		return falseOddsML;
	}

	public long getFalseOddsN() {
		return falseOddsN;
	}

	public Vector getNoOptionInfo() {
		return noOptionInfo;
	}

	public String getQuestionHeader() {
		return questionHeader;
	}

	public int getQuestionId() {
		return questionId;
	}

	public long getTrueOdds() {
		return trueOdds;
	}

	public long getTrueOddsD() {
		return trueOddsD;
	}

	public long getTrueOddsML() {
		return trueOddsML;
	}

	public long getTrueOddsN() {
		return trueOddsN;
	}

	public Vector getYesOptionInfo() {
		return yesOptionInfo;
	}

	public void setCumQuesId(int cumQuesId) {
		this.cumQuesId = cumQuesId;
	}

	public void setFalseOdds(long falseOdds) {
		this.falseOdds = falseOdds;
	}

	public void setFalseOddsD(long falseOddsD) {
		this.falseOddsD = falseOddsD;
	}

	public void setFalseOddsML(long falseOddsML) {
		this.falseOddsML = falseOddsML;
	}

	public void setFalseOddsN(long falseOddsN) {
		this.falseOddsN = falseOddsN;
	}

	public void setNoOptionInfo(Vector noOptionInfo) {
		this.noOptionInfo = noOptionInfo;
	}

	public void setQuestionHeader(String questionHeader) {
		this.questionHeader = questionHeader;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setTrueOdds(long trueOdds) {
		this.trueOdds = trueOdds;
	}

	public void setTrueOddsD(long trueOddsD) {
		this.trueOddsD = trueOddsD;
	}

	public void setTrueOddsML(long trueOddsML) {
		this.trueOddsML = trueOddsML;
	}

	public void setTrueOddsN(long trueOddsN) {
		this.trueOddsN = trueOddsN;
	}

	public void setYesOptionInfo(Vector yesOptionInfo) {
		this.yesOptionInfo = yesOptionInfo;
	}

	/**
	 * Vectors print as [a, b] using each element's toString. After the no-argument constructor the
	 * output shows 0 for every number and "null" for the header and both Vectors.
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|qI-")
				.append(questionId).append("|qH-").append(questionHeader)
				.append("|cQI-").append(cumQuesId).append("|tO-")
				.append(trueOdds).append("|fO-").append(falseOdds)
				.append("|yOI-").append(yesOptionInfo).append("|nOI-")
				.append(noOptionInfo).append("|tON-").append(trueOddsN)
				.append("|tOD-").append(trueOddsD).append("|fON-")
				.append(falseOddsN).append("|fOD-").append(falseOddsD)
				.append("|tOML-").append(trueOddsML).append("|fOML-")
				.append(falseOddsML).toString();
	}
}

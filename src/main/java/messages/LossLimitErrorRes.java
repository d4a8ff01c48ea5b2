package messages;

import common.Message;

/**
 * This message carries a String error description and an amount. LossLimitErrorResponse holds the
 * same fields, but its description is a StringEx.
 */
public class LossLimitErrorRes extends Message {

	private final static String MESSAGE_NAME = "LossLimitErrorRes";

	/**
	 * Field errorDesc
	 */
	private String errorDesc;

	/**
	 * Field amountElegibleToTransfer
	 */
	private long amountElegibleToTransfer;

	/**
	 * Constructor of LossLimitErrorRes Object.
	 */
	public LossLimitErrorRes() {
		super();
	}

	/**
	 * Constructor of LossLimitErrorRes Object.
	 */
	public LossLimitErrorRes(int msgNumber, String errorDesc,
			long amountElegibleToTransfer){

		super(msgNumber);

		// The fields are assigned after super(msgNumber). The amount is a long with no range
		// check, so zero or negative values are stored as given.
		this.errorDesc = errorDesc;
		this.amountElegibleToTransfer = amountElegibleToTransfer;
	}
	/**
	 * Constructor of LossLimitErrorRes Object.
	 */
	public LossLimitErrorRes(String errorDesc, long amountElegibleToTransfer) {

		// No message number is passed here, so msgNumber keeps the default from the no-argument
		// Message constructor.
		this.errorDesc = errorDesc;
		this.amountElegibleToTransfer = amountElegibleToTransfer;
	}

	/**
	 * Returns a String object representing message name.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Method getAmountElegibleToTransfer
	 *
	 * @return Returns the amountElegibleToTransfer.
	 */
	public long getAmountElegibleToTransfer() {
		return amountElegibleToTransfer;
	}

	/**
	 * Method getErrorDesc
	 *
	 * @return Returns the errorDesc.
	 */
	public String getErrorDesc() {
		return errorDesc;
	}

	/**
	 * Method setAmountElegibleToTransfer
	 *
	 * @param amountElegibleToTransfer The amountElegibleToTransfer to set.
	 */
	public void setAmountElegibleToTransfer(long amountElegibleToTransfer) {
		this.amountElegibleToTransfer = amountElegibleToTransfer;
	}

	/**
	 * Method setErrorDesc
	 *
	 * @param errorDesc
	 *            The errorDesc to set.
	 */
	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	/**
	 * Method toString
	 */
	public String toString(){

		// The tags eD and aETT match those in LossLimitErrorResponse, so log lines from the two
		// classes differ only in the MN field.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
			"|mN-").append(msgNumber).append("|eD-").append(errorDesc)
			.append("|aETT-").append(amountElegibleToTransfer).toString();
	}
}

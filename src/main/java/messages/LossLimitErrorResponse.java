package messages;

import common.Message;
import common.StringEx;

/**
 * This message contains the maximum amount which can be transfered into the
 * game when the loss limit has been breached.
 */
public class LossLimitErrorResponse extends Message {

	/**
	 * Returned by _getMessageName and written as the MN field of toString for every instance.
	 */
	private final static String MESSAGE_NAME = "LossLimitErrorResponse";

	/**
	 * Field errorDesc
	 */
	private StringEx errorDesc;

	/**
	 * Field amountElegibleToTransfer
	 */
	private long amountElegibleToTransfer;

	/**
	 * Constructor of LossLimitErrorResponse Object.
	 */
	public LossLimitErrorResponse() {
		super();
	}

	/**
	 * Constructor of LossLimitErrorResponse Object.
	 */
	public LossLimitErrorResponse(int msgNumber, StringEx errorDesc,
			long amountElegibleToTransfer) {

		super(msgNumber);

		// The fields are set after super(msgNumber). The StringEx is stored by reference, and the
		// amount is not checked for range or sign.
		this.errorDesc = errorDesc;
		this.amountElegibleToTransfer = amountElegibleToTransfer;
	}
	/**
	 * Constructor of LossLimitErrorResponse Object.
	 */
	public LossLimitErrorResponse(StringEx errorDesc,
			long amountElegibleToTransfer) {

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
	public StringEx getErrorDesc() {
		return errorDesc;
	}

	/**
	 * Method setAmountElegibleToTransfer
	 *
	 * @param amountElegibleToTransfer
	 *            The amountElegibleToTransfer to set.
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
	public void setErrorDesc(StringEx errorDesc) {
		this.errorDesc = errorDesc;
	}

	/**
	 * Method toString
	 */
	public String toString(){

		// The description goes through StringEx's own toString, and a null description prints as
		// "null". The tags are the same as in LossLimitErrorRes.
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
			"|mN-").append(msgNumber).append("|eD-").append(errorDesc)
			.append("|aETT-").append(amountElegibleToTransfer).toString();
	}
}

package common.messages;

import common.Message;

/**
 * Personal details of a user, carried inside a UserProfile. Fifteen plain strings on the wire,
 * with no message number.
 */
public class UserPersonalInfo extends Message {

	/**
	 * The value _getMessageName returns, and the first tag toString writes.
	 */
	private static final String MESSAGE_NAME = "UserPersonalInfo";

	/**
	 * All fifteen fields are strings that stay null until set; the class itself performs no checks
	 * or formatting.
	 */
	private String accountName;
	private String address;
	private String city;
	private String cityOfBirth;
	private String country;
	private String countryOfBirth;
	private String dob;
	private String firstName;
	private String lastName;
	private String mobileNumber;
	private String phoneNumber;
	private String state;
	private String stateOfBirth;
	private String title;
	private String zipCode;

	/**
	 * Leaves every field null; values arrive only through the setters.
	 */
	public UserPersonalInfo() {
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityOfBirth() {
		return cityOfBirth;
	}

	public void setCityOfBirth(String cityOfBirth) {
		this.cityOfBirth = cityOfBirth;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountryOfBirth() {
		return countryOfBirth;
	}

	public void setCountryOfBirth(String countryOfBirth) {
		this.countryOfBirth = countryOfBirth;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStateOfBirth() {
		return stateOfBirth;
	}

	public void setStateOfBirth(String stateOfBirth) {
		this.stateOfBirth = stateOfBirth;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * Final, so a subclass cannot report a different message name.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String toString() {
		// Builds a single pipe-separated line: a short tag, then the value, for each field in
		// declaration order. msgNumber comes from Message. A null field is written as the text
		// "null", because StringBuffer.append does that for a null String. For example, a lastName
		// of Smith adds "|lN-Smith".
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|aN-").append(accountName)
			.append("|ad-").append(address)
			.append("|c-").append(city)
			.append("|cOB-").append(cityOfBirth)
			.append("|co-").append(country)
			.append("|coOB-").append(countryOfBirth)
			.append("|d-").append(dob)
			.append("|fN-").append(firstName)
			.append("|lN-").append(lastName)
			.append("|mN-").append(mobileNumber)
			.append("|pN-").append(phoneNumber)
			.append("|s-").append(state)
			.append("|sOB-").append(stateOfBirth)
			.append("|t-").append(title)
			.append("|zC-").append(zipCode).toString();
	}
}

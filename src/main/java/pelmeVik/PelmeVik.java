/*
 * Converts eighteen message types to and from a message stream, one field at a time, keyed by a
 * numeric class id. The constructor fills the inherited id-to-class table and builds its reverse.
 * The generic read and write look up the runtime class's id and pass the object to a typed
 * overload. Each overload handles its fields in one fixed order and uses the inherited
 * getInternalObject, getVector and put helpers for nested objects and vectors. Values are read
 * back purely by position, so a type's reader and writer must list the same fields, with the same
 * types, in the same order.
 */
package pelmeVik;

import common.Message;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;
import common.messages.AvatarDetails;
import common.messages.CurrencyAmount;
import common.messages.FXConversionFactor;
import common.messages.FXRateData;
import common.messages.FXRateDetails;
import common.messages.FXRateSnapshot;
import common.messages.GameServerProperties;
import common.messages.LoginRequest;
import common.messages.LoginSuccessResponse;
import common.messages.LoginSuccessUserProfile;
import common.messages.MessageDeliveryFailure;
import common.messages.MessageFloodGuardAlert;
import common.messages.RequestTerminateLoggedOnOtherMachine;
import common.messages.SSOKeyMessage;
import common.messages.UserAvatarInfo;
import common.messages.UserInfo;
import common.messages.UserPersonalInfo;
import common.messages.UserProfile;

import java.io.IOException;
import java.util.Map;

/**
 * Declares no fields of its own. It relies on the inherited classes and ids tables, which the
 * constructor fills, and on the inherited helpers for nested objects and vectors.
 */
public class PelmeVik extends PGMessageFactory {

/**
 * Fills a message object that already exists. The branch is chosen from the object's runtime class
 * and not from anything read here, so the caller must supply an instance of the concrete type.
 */
@Override
public void read(IMessageInputStream input, Message o) throws IOException {
		// Each case id must equal the id registered for the same class in the constructor. A class
		// whose id has no case matches no branch, so nothing is taken from the stream and the
		// object keeps its prior values.
		switch(getClassId(o.getClass())) {
		case 28685: read(input,(MessageFloodGuardAlert)o); break;
		case 28686: read(input,(MessageDeliveryFailure)o); break;
		
 				
									
		case 40980: read(input,(GameServerProperties)o); break;
			
			
 				
								
		case 40995: read(input,(UserPersonalInfo)o); break;
		
			
	    							
		case 41007: read(input,(UserAvatarInfo)o); break;
			
			
 				
								
		case 41008: read(input,(UserProfile)o); break;
		
			
	    							
		case 41012: read(input,(UserInfo)o); break;
			
			
			
 				
		case 41021: read(input,(FXRateDetails)o); break;
			
 				
		case 41022: read(input,(FXRateSnapshot)o); break;
			
 				
		case 41024: read(input,(FXConversionFactor)o); break;
			
 				
		case 41025: read(input,(FXRateData)o); break;
			
 				
		case 41026: read(input,(CurrencyAmount)o); break;
			
			
   
		case 41076: read(input,(RequestTerminateLoggedOnOtherMachine)o); break;
				
			
 				
								
		case 41199: read(input,(LoginRequest)o); break;
		
			
			

   
		case 41203: read(input,(LoginSuccessResponse)o); break;
				
			

							
			
	    
			
 				
								
		case 41204: read(input,(LoginSuccessUserProfile)o); break;
		
			
			
 				
								
		case 41205: read(input,(SSOKeyMessage)o); break;
		
			
	    							
		case 41208: read(input,(AvatarDetails)o); break;
			
			
			

		}	
	}

	/**
	 * Mirrors read: the same ids select the typed writer, and each writer emits its fields in the
	 * order the matching reader takes them.
	 */
	@Override
	public void write(IMessageOutputStream output, Message o)
			throws IOException {
		// The cases here and in read must pair the same ids with the same classes. If one side
		// lacked a type, a message of that type could be written but not read back, or read but
		// not written.
		switch(getClassId(o.getClass())) {
		case 28685: write(output,(MessageFloodGuardAlert)o); break;
		case 28686: write(output,(MessageDeliveryFailure)o); break;
		
  			
									
		case 40980: write(output,(GameServerProperties)o); break;
  
			
  			
								
		case 40995: write(output,(UserPersonalInfo)o); break;
  
			
	    							
		case 41007: write(output,(UserAvatarInfo)o); break;
  
			
  			
								
		case 41008: write(output,(UserProfile)o); break;
  
			
	    							
		case 41012: write(output,(UserInfo)o); break;
  
			
			
  			
		case 41021: write(output,(FXRateDetails)o); break;
  
			
  			
		case 41022: write(output,(FXRateSnapshot)o); break;
  
			
  			
		case 41024: write(output,(FXConversionFactor)o); break;
  
			
  			
		case 41025: write(output,(FXRateData)o); break;
  
			
  			
		case 41026: write(output,(CurrencyAmount)o); break;
  
			
			
    
		case 41076: write(output,(RequestTerminateLoggedOnOtherMachine)o); break;
				
			
  			
								
		case 41199: write(output,(LoginRequest)o); break;
  
			
			
    
		case 41203: write(output,(LoginSuccessResponse)o); break;
				
			
							
			
 	
			
  			
								
		case 41204: write(output,(LoginSuccessUserProfile)o); break;
  
			
			
  			
								
		case 41205: write(output,(SSOKeyMessage)o); break;
  
			
	    							
		case 41208: write(output,(AvatarDetails)o); break;
  
			
			
		}		
	}

			
	/**
	 * Layout is a status byte, then the image name, then the image path. Both strings share a
	 * type, so swapping them in one method would raise no error and would silently exchange the
	 * two values.
	 */
	public void read(IMessageInputStream input, AvatarDetails o) throws IOException {
					o.setAvatarStatus(input.getByte());
					o.setAvatarImageName(input.getString());
					o.setAvatarImagePath(input.getString());
				
			}
	public void write(IMessageOutputStream output, AvatarDetails o) throws IOException {
					output.put(o.getAvatarStatus());
					output.put(o.getAvatarImageName());
					output.put(o.getAvatarImagePath());
				
			}


			
	/**
	 * The amount is a long followed by the currency code. A value of 1050 is stored exactly as
	 * 1050, with no scaling or rounding in this method.
	 */
	public void read(IMessageInputStream input, CurrencyAmount o) throws IOException {
					o.setAmount(input.getLong());
					o.setCurrencyCode(input.getString());
				
			}
	public void write(IMessageOutputStream output, CurrencyAmount o) throws IOException {
					output.put(o.getAmount());
					output.put(o.getCurrencyCode());
				
			}


			
	/**
	 * The order is long, string, long, and it must hold on both sides. Reading the markup string
	 * where a factor long was written would misalign every later field.
	 */
	public void read(IMessageInputStream input, FXConversionFactor o) throws IOException {
					o.setConversionFactor4Client(input.getLong());
					o.setMarkupType(input.getString());
					o.setReverseConversionFactor4Client(input.getLong());
				
			}
	public void write(IMessageOutputStream output, FXConversionFactor o) throws IOException {
					output.put(o.getConversionFactor4Client());
					output.put(o.getMarkupType());
					output.put(o.getReverseConversionFactor4Client());
				
			}


			
	/**
	 * The factors vector comes first, through getVector, and decoding its elements is left to that
	 * helper. The two currency codes follow, so they are read only after the whole vector has been
	 * consumed.
	 */
	public void read(IMessageInputStream input, FXRateData o) throws IOException {
					o.setFactors(getVector(input));
					o.setFromCurrencyCode(input.getString());
					o.setToCurrencyCode(input.getString());
				
			}
	/**
	 * Writes the factors with the same put(vector, true, output) form used for every vector in
	 * this class, before the two codes, matching the reader.
	 */
	public void write(IMessageOutputStream output, FXRateData o) throws IOException {
					put(o.getFactors(),true,output);
					output.put(o.getFromCurrencyCode());
					output.put(o.getToCurrencyCode());
				
			}


			
	/**
	 * Seven fields: the msgNumber int, the conversion factor long, from code, markup, reverse
	 * factor long, snapshot id long, and to code. The from and to codes are three fields apart, so
	 * any reordering must move them identically in both methods.
	 */
	public void read(IMessageInputStream input, FXRateDetails o) throws IOException {
					o.setMsgNumber(input.getInt());
					o.setConversionFactor4Client(input.getLong());
					o.setFromCurrencyCode(input.getString());
					o.setMarkupType(input.getString());
					o.setReverseConversionFactor4Client(input.getLong());
					o.setSnapshotId(input.getLong());
					o.setToCurrencyCode(input.getString());
				
			}
	public void write(IMessageOutputStream output, FXRateDetails o) throws IOException {
					output.put(o.getMsgNumber());
					output.put(o.getConversionFactor4Client());
					output.put(o.getFromCurrencyCode());
					output.put(o.getMarkupType());
					output.put(o.getReverseConversionFactor4Client());
					output.put(o.getSnapshotId());
					output.put(o.getToCurrencyCode());
				
			}


			
	/**
	 * The order is msgNumber, then the fxRates vector, then snapshotId. The id sits after the
	 * vector, so it is read only after every rate element.
	 */
	public void read(IMessageInputStream input, FXRateSnapshot o) throws IOException {
					o.setMsgNumber(input.getInt());
					o.setFxRates(getVector(input));
					o.setSnapshotId(input.getLong());
				
			}
	public void write(IMessageOutputStream output, FXRateSnapshot o) throws IOException {
					output.put(o.getMsgNumber());
					put(o.getFxRates(),true,output);
					output.put(o.getSnapshotId());
				
			}


			
	/**
	 * The address string comes first, then the peer id and port as two ints. Those two share a
	 * type, so swapping their order would not be noticed at run time.
	 */
	public void read(IMessageInputStream input, GameServerProperties o) throws IOException {
					o.setIpAddress(input.getString());
					o.setPeerId(input.getInt());
					o.setPortNumber(input.getInt());
				
			}
	public void write(IMessageOutputStream output, GameServerProperties o) throws IOException {
					output.put(o.getIpAddress());
					output.put(o.getPeerId());
					output.put(o.getPortNumber());
				
			}


			
	/**
	 * Both strings follow msgNumber, login id first and key second. The write method below emits
	 * the same sequence.
	 */
	public void read(IMessageInputStream input, LoginRequest o) throws IOException {
					o.setMsgNumber(input.getInt());
					o.setLoginId(input.getString());
					o.setSsoKey(input.getString());
				
			}
	public void write(IMessageOutputStream output, LoginRequest o) throws IOException {
					output.put(o.getMsgNumber());
					output.put(o.getLoginId());
					output.put(o.getSsoKey());
				
			}


			
	/**
	 * Carries msgNumber and the key string only. The key passes through unchanged.
	 */
	public void read(IMessageInputStream input, LoginSuccessResponse o) throws IOException {
					o.setMsgNumber(input.getInt());
					o.setSsoKey(input.getString());
				
			}
	public void write(IMessageOutputStream output, LoginSuccessResponse o) throws IOException {
					output.put(o.getMsgNumber());
					output.put(o.getSsoKey());
				
			}


			
	/**
	 * The nested profile comes from getInternalObject and is cast to UserProfile. If the stream
	 * holds another type at this position, a ClassCastException is thrown and the field is not
	 * set.
	 */
	public void read(IMessageInputStream input, LoginSuccessUserProfile o) throws IOException {
					o.setMsgNumber(input.getInt());
					o.setUserProfile((UserProfile)getInternalObject(input));
				
			}
	/**
	 * Writes the profile with the single-object put, the counterpart of the getInternalObject call
	 * in the reader.
	 */
	public void write(IMessageOutputStream output, LoginSuccessUserProfile o) throws IOException {
					output.put(o.getMsgNumber());
					put(o.getUserProfile(),output);
				
			}


			
	/**
	 * Keeps the failed message as raw bytes without decoding it, together with its class id and
	 * target id as ints. failureCause is an int whose values are not interpreted here.
	 */
	public void read(IMessageInputStream input, MessageDeliveryFailure o) throws IOException {
					o.setMsgNumber(input.getInt());
					o.setFailedMsg(input.getBytes());
					o.setFailedMsgClassId(input.getInt());
					o.setFailedMsgTargetId(input.getInt());
					o.setFailureCause(input.getInt());
				
			}
	public void write(IMessageOutputStream output, MessageDeliveryFailure o) throws IOException {
					output.put(o.getMsgNumber());
					output.put(o.getFailedMsg());
					output.put(o.getFailedMsgClassId());
					output.put(o.getFailedMsgTargetId());
					output.put(o.getFailureCause());
				
			}


			
	/**
	 * Carries only msgNumber, so read and write are one int each.
	 */
	public void read(IMessageInputStream input, MessageFloodGuardAlert o) throws IOException {
					o.setMsgNumber(input.getInt());
				
			}
	public void write(IMessageOutputStream output, MessageFloodGuardAlert o) throws IOException {
					output.put(o.getMsgNumber());
				
			}


			
	/**
	 * Like the flood alert, this message carries only msgNumber, so each direction handles a
	 * single int.
	 */
	public void read(IMessageInputStream input, RequestTerminateLoggedOnOtherMachine o) throws IOException {
					o.setMsgNumber(input.getInt());
				
			}
	public void write(IMessageOutputStream output, RequestTerminateLoggedOnOtherMachine o) throws IOException {
					output.put(o.getMsgNumber());
				
			}


			
	/**
	 * Reads msgNumber, then the encoded key string. This class stores the key as read and does not
	 * decode it.
	 */
	public void read(IMessageInputStream input, SSOKeyMessage o) throws IOException {
					o.setMsgNumber(input.getInt());
					o.setEncodedSSOKey(input.getString());
				
			}
	public void write(IMessageOutputStream output, SSOKeyMessage o) throws IOException {
					output.put(o.getMsgNumber());
					output.put(o.getEncodedSSOKey());
				
			}


			
	/**
	 * The avatarDetails vector sits between the MD5 string and the upload-cycle long. The boolean
	 * and int after that long therefore depend on the vector helper consuming exactly its own
	 * elements.
	 */
	public void read(IMessageInputStream input, UserAvatarInfo o) throws IOException {
					o.setAvatarId(input.getInt());
					o.setAvatarMD5Sum(input.getString());
					o.setAvatarDetails(getVector(input));
					o.setFirstUploadedInCycle(input.getLong());
					o.setIsCustomEnabled(input.getBoolean());
					o.setUploadsRemaining(input.getInt());
				
			}
	public void write(IMessageOutputStream output, UserAvatarInfo o) throws IOException {
					output.put(o.getAvatarId());
					output.put(o.getAvatarMD5Sum());
					put(o.getAvatarDetails(),true,output);
					output.put(o.getFirstUploadedInCycle());
					output.put(o.getIsCustomEnabled());
					output.put(o.getUploadsRemaining());
				
			}


			
	/**
	 * opcode is a plain int between msgNumber and the nested profile. The profile uses the same
	 * getInternalObject cast as in LoginSuccessUserProfile.
	 */
	public void read(IMessageInputStream input, UserInfo o) throws IOException {
					o.setMsgNumber(input.getInt());
					o.setOpcode(input.getInt());
					o.setProfile((UserProfile)getInternalObject(input));
				
			}
	public void write(IMessageOutputStream output, UserInfo o) throws IOException {
					output.put(o.getMsgNumber());
					output.put(o.getOpcode());
					put(o.getProfile(),output);
				
			}


			
	/**
	 * Fifteen strings in a fixed order. They all share one type, so no read-time error catches a
	 * misordered field, and this list and the one in write must match line by line.
	 */
	public void read(IMessageInputStream input, UserPersonalInfo o) throws IOException {
					o.setAccountName(input.getString());
					o.setAddress(input.getString());
					o.setCity(input.getString());
					o.setCityOfBirth(input.getString());
					o.setCountry(input.getString());
					o.setCountryOfBirth(input.getString());
					o.setDob(input.getString());
					o.setFirstName(input.getString());
					o.setLastName(input.getString());
					o.setMobileNumber(input.getString());
					o.setPhoneNumber(input.getString());
					o.setState(input.getString());
					o.setStateOfBirth(input.getString());
					o.setTitle(input.getString());
					o.setZipCode(input.getString());
				
			}
	public void write(IMessageOutputStream output, UserPersonalInfo o) throws IOException {
					output.put(o.getAccountName());
					output.put(o.getAddress());
					output.put(o.getCity());
					output.put(o.getCityOfBirth());
					output.put(o.getCountry());
					output.put(o.getCountryOfBirth());
					output.put(o.getDob());
					output.put(o.getFirstName());
					output.put(o.getLastName());
					output.put(o.getMobileNumber());
					output.put(o.getPhoneNumber());
					output.put(o.getState());
					output.put(o.getStateOfBirth());
					output.put(o.getTitle());
					output.put(o.getZipCode());
				
			}


			
	/**
	 * Thirty-seven fields that mix booleans, strings, a byte, ints, a byte array and two nested
	 * objects. avatarInfo and userInfo are read through getInternalObject and cast, so every later
	 * position depends on those nested reads ending at the right place. isValidated comes first,
	 * and invID and promoID come last, outside the order of the other names, so a new field goes
	 * wherever the writer puts it.
	 */
	public void read(IMessageInputStream input, UserProfile o) throws IOException {
					o.setIsValidated(input.getBoolean());
					o.setAccountCurrencyCode(input.getString());
					o.setAccountLanguageId(input.getString());
					o.setAccountName(input.getString());
					o.setAccountStatus(input.getByte());
					o.setAvatarInfo((UserAvatarInfo)getInternalObject(input));
					o.setBonusCode(input.getString());
					o.setBrandId(input.getString());
					o.setCanShowPersonalInfo(input.getBoolean());
					o.setChannelId(input.getString());
					o.setCity(input.getString());
					o.setDaysPassedAfterRealAccountCreation(input.getInt());
					o.setDocumentValidationStatus(input.getString());
					o.setEncProfile(input.getBytes());
					o.setFirstName(input.getString());
					o.setFrontendId(input.getString());
					o.setHearFrom(input.getString());
					o.setIsPMCEnabled(input.getBoolean());
					o.setIsPointsEnabled(input.getBoolean());
					o.setLastName(input.getString());
					o.setLocale(input.getString());
					o.setLoginId(input.getString());
					o.setMailId(input.getString());
					o.setMailingAddress(input.getString());
					o.setPartyPointsCategory(input.getString());
					o.setReferer(input.getString());
					o.setScreenName(input.getString());
					o.setSessionLanguageId(input.getString());
					o.setSex(input.getString());
					o.setShowCity(input.getBoolean());
					o.setSuspiciousLocationLoginStatus(input.getBoolean());
					o.setUserInfo((UserPersonalInfo)getInternalObject(input));
					o.setUserTimeZoneId(input.getString());
					o.setVipStatus(input.getString());
					o.setWebMasterId(input.getInt());
					o.setInvID(input.getString());
					o.setPromoID(input.getString());
				
			}
	/**
	 * Writes the same thirty-seven fields in reader order. The two nested objects go through the
	 * single-object put.
	 */
	public void write(IMessageOutputStream output, UserProfile o) throws IOException {
					output.put(o.getIsValidated());
					output.put(o.getAccountCurrencyCode());
					output.put(o.getAccountLanguageId());
					output.put(o.getAccountName());
					output.put(o.getAccountStatus());
					put(o.getAvatarInfo(),output);
					output.put(o.getBonusCode());
					output.put(o.getBrandId());
					output.put(o.getCanShowPersonalInfo());
					output.put(o.getChannelId());
					output.put(o.getCity());
					output.put(o.getDaysPassedAfterRealAccountCreation());
					output.put(o.getDocumentValidationStatus());
					output.put(o.getEncProfile());
					output.put(o.getFirstName());
					output.put(o.getFrontendId());
					output.put(o.getHearFrom());
					output.put(o.getIsPMCEnabled());
					output.put(o.getIsPointsEnabled());
					output.put(o.getLastName());
					output.put(o.getLocale());
					output.put(o.getLoginId());
					output.put(o.getMailId());
					output.put(o.getMailingAddress());
					output.put(o.getPartyPointsCategory());
					output.put(o.getReferer());
					output.put(o.getScreenName());
					output.put(o.getSessionLanguageId());
					output.put(o.getSex());
					output.put(o.getShowCity());
					output.put(o.getSuspiciousLocationLoginStatus());
					put(o.getUserInfo(),output);
					output.put(o.getUserTimeZoneId());
					output.put(o.getVipStatus());
					output.put(o.getWebMasterId());
					output.put(o.getInvID());
					output.put(o.getPromoID());
				
			}



	/**
	 * Registers each message class under its numeric id, then builds the reverse class-to-id
	 * table. The copy loop must run after all registrations, or any class put in later would be
	 * missing from ids.
	 */
	public PelmeVik() {
				
		// Each id here must match a case in both read and write. If the same id were registered
		// twice, put would keep only the later class.
		classes.put( 28685  , MessageFloodGuardAlert.class );
				
		classes.put( 28686  , MessageDeliveryFailure.class );
				
		classes.put( 40980  , GameServerProperties.class );
				
		classes.put( 40995  , UserPersonalInfo.class );
				
		classes.put( 41007  , UserAvatarInfo.class );
				
		classes.put( 41008  , UserProfile.class );
				
		classes.put( 41012  , UserInfo.class );
				
		classes.put( 41021  , FXRateDetails.class );
				
		classes.put( 41022  , FXRateSnapshot.class );
				
		classes.put( 41024  , FXConversionFactor.class );
				
		classes.put( 41025  , FXRateData.class );
				
		classes.put( 41026  , CurrencyAmount.class );
				
		classes.put( 41076  , RequestTerminateLoggedOnOtherMachine.class );
				
		classes.put( 41199  , LoginRequest.class );
				
		classes.put( 41203  , LoginSuccessResponse.class );
				
		classes.put( 41204  , LoginSuccessUserProfile.class );
				
		classes.put( 41205  , SSOKeyMessage.class );
				
		classes.put( 41208  , AvatarDetails.class );
				
		// Copies each entry with raw Map types, so the compiler checks neither key nor value type
		// of ids. No class is listed twice above, so each class ends up with exactly one id.
		for (Map.Entry entry : classes.entrySet())
			((Map)ids).put(entry.getValue(), entry.getKey());
	}



}

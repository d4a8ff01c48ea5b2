package quateZa;

import common.Message;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps wire class ids to message classes and back, and encodes or decodes each message's fields in
 * a fixed order. A reader and a writer of the same message must agree field for field. Adding,
 * removing or reordering a field on one side shifts every later field for the other side.
 */
public class ARAMessageFactory extends PGMessageFactory
{
   /**
    * Fills the id-to-class table, then derives the reverse class-to-id table from it. Every class
    * registered here also needs a case in write and read, or that message is silently skipped.
    */
   public ARAMessageFactory()
   {
	   // These three ids come from the common package rather than the messages package, but they
	   // share the same table and dispatch.
	   classes.put(41026, common.messages.CurrencyAmount.class);
	   classes.put(41021, common.messages.FXRateDetails.class);
	   classes.put(41024, common.messages.FXConversionFactor.class);

      classes.put(28680,
            messages.ResponseLogoutSuccess.class);
      classes.put(28683,
            messages.ServerUtilityRequest.class);
      classes.put(28684,
            messages.ServerUtilityResponse.class);
      classes.put(40961,
            messages.ChangePassword.class);
      classes.put(40962,
            messages.ForgotPassword.class);
      classes.put(40964,
            messages.GetRegistryValue.class);
      classes.put(40965,
            messages.ChangeEmail.class);
      classes.put(40966,
            messages.InstallDynamicDLLStatus.class);
      classes.put(40967,
            messages.SelectedScreenName.class);
      classes.put(40968,
            messages.TakeScreenShot.class);
      classes.put(40971,
            messages.ValidateEmail.class);
      classes.put(40974,
            messages.DynamicMsgNotProcessed.class);
      classes.put(40975,
            messages.GenInfo.class);
      classes.put(40976,
            messages.DebugInfo.class);
      classes.put(40977,
            messages.UpdateUserPropSettings.class);
      classes.put(40978,
            messages.ShowURL.class);
      classes.put(40982,
            messages.KeyValuePair.class);
      classes.put(40983,
            messages.PopUpInfoEx.class);
      classes.put(40984,
            messages.PopUpInfoExResponse.class);
      classes.put(40985,
            messages.ClientConfig.class);
      classes.put(40987,
            messages.UserPropertySettings.class);
      classes.put(40988,
            messages.InstallLowLevelHook.class);
      classes.put(40989,
            messages.RegProfile.class);
      classes.put(40990,
            messages.DynamicDLLRequest.class);
      classes.put(40991,
            messages.InstallDynamicDLL.class);
      classes.put(40992,
            messages.ShowScreenResponse.class);
      classes.put(40994,
            messages.PanelMessage.class);
      classes.put(40996,
            messages.SystemConfigDetails.class);
      classes.put(40997,
            messages.DynamicStringEx.class);
      classes.put(40998,
            messages.PopUpInfoExML.class);
      classes.put(40999,
            messages.ShowScreen.class);
      classes.put(41000,
            messages.PopUpInfo.class);
      classes.put(41001,
            messages.PromptLogin.class);
      classes.put(41002,
            messages.OldUpgradeInfo.class);
      classes.put(41003,
            messages.PromptScreenName.class);
      classes.put(41005,
            messages.DownloadAndExecute.class);
      classes.put(41009,
            messages.LoginResponse.class);
      classes.put(41010,
            messages.Registration.class);
      classes.put(41011,
            messages.SendProfile.class);
      classes.put(41013,
            messages.GetPAMArticleContentFiles.class);
      classes.put(41014,
            messages.SaveFile.class);
      classes.put(41015,
            messages.LanguagePackUpdate.class);
      classes.put(41016,
            messages.DynamicLanguagePackUpdate.class);
      classes.put(41018,
            messages.CurrencyDetailsRequest.class);
      classes.put(41019,
            messages.FXRateRequest.class);
      classes.put(41020,
            messages.CurrencyDetailsList.class);
      classes.put(41027,
            messages.CulturalFormat.class);
      classes.put(41028,
            messages.CurrencyRollback.class);
      classes.put(41029,
            messages.AccountCurrencyChange.class);
      classes.put(41030,
            messages.PreliminaryAccountCurrency.class);
      classes.put(41033,
            messages.AccountTemplateParam.class);
      classes.put(41036,
            messages.PlayAllowedDays.class);
      classes.put(41046,
            messages.ChangeAvatar.class);
      classes.put(41047,
            messages.TimeZoneDetails.class);
      classes.put(41050,
            messages.SuspiciousLocationQuestions.class);
      classes.put(41051,
            messages.SuspiciousLocationAnswers.class);
      classes.put(41052,
            messages.ChangeBounceEmail.class);
      classes.put(41058,
            messages.TokenVerificationRequest.class);
      classes.put(41059,
            messages.SecurityTokenOTPRequest.class);
      classes.put(41060,
            messages.OTPResponse.class);
      classes.put(41064,
            messages.StringMapResponse.class);
      classes.put(41065,
            messages.PAMArticle.class);
      classes.put(41066,
            messages.PAMArticleList.class);
      classes.put(41072,
            messages.RequestMigrationKeepOldCurrency.class);
      classes.put(41073,
            messages.RequestMyAccountPanelFull.class);
      classes.put(41074,
            messages.RequestMyAccountPanelHalf.class);
      classes.put(41079,
            messages.ResponseChangeBounceDupEmailFail.class);
      classes.put(41080,
            messages.ResponseChangeBounceEmailDBError.class);
      classes.put(41081,
            messages.ResponseChangeBounceEmailFail.class);
      classes.put(41082,
            messages.ResponseChangeBounceEmailSuccess.class);
      classes.put(41083,
            messages.ResponseChangeEMailDBError.class);
      classes.put(41084,
            messages.ResponseChangeEMailFail.class);
      classes.put(41085,
            messages.ResponseChangeEmailSuccess.class);
      classes.put(41086,
            messages.ResponseChangePasswordDBError.class);
      classes.put(41087,
            messages.ResponseChangePasswordFailed.class);
      classes.put(41088,
            messages.ResponseChangePasswordSuccess.class);
      classes.put(41089,
            messages.ResponseConvertedToReal.class);
      classes.put(41092,
            messages.ResponseForgotPasswordFailed.class);
      classes.put(41093,
            messages.ResponseForgotPasswordSuccess.class);
      classes.put(41095,
            messages.ResponseKeepOldAcctccySuccess.class);
      classes.put(41101,
            messages.ResponseRegistrationSuccess.class);
      classes.put(41106,
            messages.ResponseTellaFriendSuccess.class);
      classes.put(41107,
            messages.ResponseTellaFriendDBError.class);
      classes.put(41108,
            messages.ResponseTellaFriendFailed.class);
      classes.put(41109,
            messages.ResponseTellaFriendNotLoggedIn.class);
      classes.put(41112,
            messages.ResponseUserAcctCCYNotMatching.class);
      classes.put(41113,
            messages.ResponseValidateCodeFail.class);
      classes.put(41114,
            messages.ResponseValidateCodeSuccess.class);
      classes.put(41115,
            messages.ResponseValidationCodeSendFailed.class);
      classes.put(41116,
            messages.ResponseValidationCodeSendSuccess.class);
      classes.put(41118,
            messages.RequestJackpotPanel.class);
      classes.put(41119,
            messages.RequestSendValidationCode.class);
      classes.put(41122,
            messages.RequestBounceEmailDontRemind.class);
      classes.put(41123,
            messages.RequestBounceEmailRemindLater.class);
      classes.put(41129,
            messages.ResponseRegistrationIDNotAvailable.class);
      classes.put(41130,
            messages.ResponseRegistrationDuplicateMailId.class);
      classes.put(41131,
            messages.ResponseRegistrationMultiBrandChkFailed.class);
      classes.put(41132,
            messages.ResponseReloginInvalidSessionKey.class);
      classes.put(41133,
            messages.ResponseReloginDBError.class);
      classes.put(41134,
            messages.ResponseReloginServerOverloaded.class);
      classes.put(41135,
            messages.ResponseRevisitServerOverLoaded.class);
      classes.put(41136,
            messages.ResponseInvalidBonusCode.class);
      classes.put(41137,
            messages.ResponseRevisitSuccess.class);
      classes.put(41138,
            messages.ResponseReloginSuccess.class);
      classes.put(41139,
            messages.RequestAllinsRemaining.class);
      classes.put(41140,
            messages.RequestAllinsReset.class);
      classes.put(41144,
            messages.RequestJackpotPromoMonsterPanel.class);
      classes.put(41153,
            messages.ResponseWordVerifyFailure.class);
      classes.put(41157,
            messages.LastLoginTime.class);
      classes.put(41158,
            messages.BalanceInfo.class);
      classes.put(41159,
            messages.LoyaltyInfo.class);
      classes.put(41160,
            messages.PartyInboxInfo.class);
      classes.put(41161,
            messages.BonusInfo.class);
      classes.put(41165,
            messages.LoginDenial.class);
      classes.put(41180,
            messages.RequestTermsAndConditionsAcceptance.class);
      classes.put(41181,
            messages.ResponseTermsAndConditionsAcceptance.class);
      classes.put(41185,
            messages.EDSNGRequestMessage.class);
      classes.put(41186,
            messages.EDSNGResponseMessage.class);
      classes.put(41196,
            messages.IdleInfo.class);
      classes.put(41197,
            messages.RequestReconnectOnUserAction.class);
      classes.put(41198,
            messages.AutoLoginRequest.class);
      classes.put(41200,
            messages.LoginFailureResponse.class);
      classes.put(41201,
            messages.LoginIncompleteLaunchURL.class);
      classes.put(41202,
            messages.LoginServiceUnavailable.class);
      classes.put(41207,
            messages.ClientSwitchMessage.class);
      classes.put(41209,
            messages.AvatarUpdateEventMessage.class);
      classes.put(41210,
            messages.GameTypeInfo.class);
      classes.put(41211,
            messages.GameVariantBonus.class);
      classes.put(41212,
            messages.PlayBalance.class);
      classes.put(41213,
            messages.RealBalance.class);
      classes.put(41214,
            messages.RequestUserBalanceInfo.class);
      classes.put(41215,
            messages.TourneyCurrencyBalance.class);
      classes.put(41216,
            messages.ResponseUserBalanceInfo.class);
      classes.put(41217,
            messages.ResponseUserBalanceInfoError.class);
      classes.put(41218,
            messages.NotifyPlayerProfileWithSSOKey.class);
      classes.put(41219,
            messages.NetRealBalance.class);
      classes.put(41220,
            messages.RequestNetUserBalanceInfo.class);
      classes.put(41221,
            messages.ResponseNetUserBalanceInfo.class);
      classes.put(41222,
            messages.ResponseNetUserBalanceInfoError.class);
      // Ids are ints, so values above 65535 such as this one fit without special handling.
      classes.put(69633,
            messages.RTPointsUpdate.class);
      classes.put(73729,
    	    messages.ForceLogoutFromPartner.class);

      // Build the reverse lookup from class to id
      for(Iterator iterator = classes.entrySet().iterator(); iterator.hasNext();)
      {
         // The reverse table is built only after all puts. A class registered twice keeps
         // whichever id the iteration visits last, so each class should appear once. An id put
         // twice keeps only the later class, and the earlier class gets no reverse entry.
         java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
         ((Map)ids).put(entry.getValue(), entry.getKey());
      }

   }

   /**
    * Dispatches on the id registered for the message's runtime class to the matching typed writer.
    * A class with no case here writes nothing and raises no error. A subclass is looked up by its
    * own class, not its parent's.
    */
   public void write(IMessageOutputStream stream, Message message)
         throws IOException
   {
      // The id comes from the reverse table built in the constructor, so a message class missing
      // from that table cannot reach any case below.
      int classId = getClassId(message.getClass());
      switch(classId)
      {
	  // The cast must name exactly the class registered under this id. Otherwise the cast throws
	  // ClassCastException, or overload resolution picks the wrong typed writer.
	  case 41026:
		  write(stream, (common.messages.CurrencyAmount)message);
	      break;
	  case 41021:
 		  write(stream, (common.messages.FXRateDetails)message);
		  break;
	  case 41024:
		  write(stream, (common.messages.FXConversionFactor)message);
		  break;
      case 28680:
         write(stream, (messages.ResponseLogoutSuccess)message);
         break;

      case 28683:
         write(stream, (messages.ServerUtilityRequest)message);
         break;

      case 28684:
         write(stream, (messages.ServerUtilityResponse)message);
         break;

      case 40961:
         write(stream, (messages.ChangePassword)message);
         break;

      case 40962:
         write(stream, (messages.ForgotPassword)message);
         break;

      case 40964:
         write(stream, (messages.GetRegistryValue)message);
         break;

      case 40965:
         write(stream, (messages.ChangeEmail)message);
         break;

      case 40966:
         write(stream, (messages.InstallDynamicDLLStatus)message);
         break;

      case 40967:
         write(stream, (messages.SelectedScreenName)message);
         break;

      case 40968:
         write(stream, (messages.TakeScreenShot)message);
         break;

      case 40971:
         write(stream, (messages.ValidateEmail)message);
         break;

      case 40974:
         write(stream, (messages.DynamicMsgNotProcessed)message);
         break;

      case 40975:
         write(stream, (messages.GenInfo)message);
         break;

      case 40976:
         write(stream, (messages.DebugInfo)message);
         break;

      case 40977:
         write(stream, (messages.UpdateUserPropSettings)message);
         break;

      case 40978:
         write(stream, (messages.ShowURL)message);
         break;

      case 40982:
         write(stream, (messages.KeyValuePair)message);
         break;

      case 40983:
         write(stream, (messages.PopUpInfoEx)message);
         break;

      case 40984:
         write(stream, (messages.PopUpInfoExResponse)message);
         break;

      case 40985:
         write(stream, (messages.ClientConfig)message);
         break;

      case 40987:
         write(stream, (messages.UserPropertySettings)message);
         break;

      case 40988:
         write(stream, (messages.InstallLowLevelHook)message);
         break;

      case 40989:
         write(stream, (messages.RegProfile)message);
         break;

      case 40990:
         write(stream, (messages.DynamicDLLRequest)message);
         break;

      case 40991:
         write(stream, (messages.InstallDynamicDLL)message);
         break;

      case 40992:
         write(stream, (messages.ShowScreenResponse)message);
         break;

      case 40994:
         write(stream, (messages.PanelMessage)message);
         break;

      case 40996:
         write(stream, (messages.SystemConfigDetails)message);
         break;

      case 40997:
         write(stream, (messages.DynamicStringEx)message);
         break;

      case 40998:
         write(stream, (messages.PopUpInfoExML)message);
         break;

      case 40999:
         write(stream, (messages.ShowScreen)message);
         break;

      case 41000:
         write(stream, (messages.PopUpInfo)message);
         break;

      case 41001:
         write(stream, (messages.PromptLogin)message);
         break;

      case 41002:
         write(stream, (messages.OldUpgradeInfo)message);
         break;

      case 41003:
         write(stream, (messages.PromptScreenName)message);
         break;

      case 41005:
         write(stream, (messages.DownloadAndExecute)message);
         break;

      case 41009:
         write(stream, (messages.LoginResponse)message);
         break;

      case 41010:
         write(stream, (messages.Registration)message);
         break;

      case 41011:
         write(stream, (messages.SendProfile)message);
         break;

      case 41013:
         write(stream, (messages.GetPAMArticleContentFiles)message);
         break;

      case 41014:
         write(stream, (messages.SaveFile)message);
         break;

      case 41015:
         write(stream, (messages.LanguagePackUpdate)message);
         break;

      case 41016:
         write(stream, (messages.DynamicLanguagePackUpdate)message);
         break;

      case 41018:
         write(stream, (messages.CurrencyDetailsRequest)message);
         break;

      case 41019:
         write(stream, (messages.FXRateRequest)message);
         break;

      case 41020:
         write(stream, (messages.CurrencyDetailsList)message);
         break;

      case 41027:
         write(stream, (messages.CulturalFormat)message);
         break;

      case 41028:
         write(stream, (messages.CurrencyRollback)message);
         break;

      case 41029:
         write(stream, (messages.AccountCurrencyChange)message);
         break;

      case 41030:
         write(stream, (messages.PreliminaryAccountCurrency)message);
         break;

      case 41033:
         write(stream, (messages.AccountTemplateParam)message);
         break;

      case 41036:
         write(stream, (messages.PlayAllowedDays)message);
         break;

      case 41046:
         write(stream, (messages.ChangeAvatar)message);
         break;

      case 41047:
         write(stream, (messages.TimeZoneDetails)message);
         break;

      case 41050:
         write(stream, (messages.SuspiciousLocationQuestions)message);
         break;

      case 41051:
         write(stream, (messages.SuspiciousLocationAnswers)message);
         break;

      case 41052:
         write(stream, (messages.ChangeBounceEmail)message);
         break;

      case 41058:
         write(stream, (messages.TokenVerificationRequest)message);
         break;

      case 41059:
         write(stream, (messages.SecurityTokenOTPRequest)message);
         break;

      case 41060:
         write(stream, (messages.OTPResponse)message);
         break;

      case 41064:
         write(stream, (messages.StringMapResponse)message);
         break;

      case 41065:
         write(stream, (messages.PAMArticle)message);
         break;

      case 41066:
         write(stream, (messages.PAMArticleList)message);
         break;

      case 41072:
         write(stream, (messages.RequestMigrationKeepOldCurrency)message);
         break;

      case 41073:
         write(stream, (messages.RequestMyAccountPanelFull)message);
         break;

      case 41074:
         write(stream, (messages.RequestMyAccountPanelHalf)message);
         break;

      case 41079:
         write(stream, (messages.ResponseChangeBounceDupEmailFail)message);
         break;

      case 41080:
         write(stream, (messages.ResponseChangeBounceEmailDBError)message);
         break;

      case 41081:
         write(stream, (messages.ResponseChangeBounceEmailFail)message);
         break;

      case 41082:
         write(stream, (messages.ResponseChangeBounceEmailSuccess)message);
         break;

      case 41083:
         write(stream, (messages.ResponseChangeEMailDBError)message);
         break;

      case 41084:
         write(stream, (messages.ResponseChangeEMailFail)message);
         break;

      case 41085:
         write(stream, (messages.ResponseChangeEmailSuccess)message);
         break;

      case 41086:
         write(stream, (messages.ResponseChangePasswordDBError)message);
         break;

      case 41087:
         write(stream, (messages.ResponseChangePasswordFailed)message);
         break;

      case 41088:
         write(stream, (messages.ResponseChangePasswordSuccess)message);
         break;

      case 41089:
         write(stream, (messages.ResponseConvertedToReal)message);
         break;

      case 41092:
         write(stream, (messages.ResponseForgotPasswordFailed)message);
         break;

      case 41093:
         write(stream, (messages.ResponseForgotPasswordSuccess)message);
         break;

      case 41095:
         write(stream, (messages.ResponseKeepOldAcctccySuccess)message);
         break;

      case 41101:
         write(stream, (messages.ResponseRegistrationSuccess)message);
         break;

      case 41106:
         write(stream, (messages.ResponseTellaFriendSuccess)message);
         break;

      case 41107:
         write(stream, (messages.ResponseTellaFriendDBError)message);
         break;

      case 41108:
         write(stream, (messages.ResponseTellaFriendFailed)message);
         break;

      case 41109:
         write(stream, (messages.ResponseTellaFriendNotLoggedIn)message);
         break;

      case 41112:
         write(stream, (messages.ResponseUserAcctCCYNotMatching)message);
         break;

      case 41113:
         write(stream, (messages.ResponseValidateCodeFail)message);
         break;

      case 41114:
         write(stream, (messages.ResponseValidateCodeSuccess)message);
         break;

      case 41115:
         write(stream, (messages.ResponseValidationCodeSendFailed)message);
         break;

      case 41116:
         write(stream, (messages.ResponseValidationCodeSendSuccess)message);
         break;

      case 41118:
         write(stream, (messages.RequestJackpotPanel)message);
         break;

      case 41119:
         write(stream, (messages.RequestSendValidationCode)message);
         break;

      case 41122:
         write(stream, (messages.RequestBounceEmailDontRemind)message);
         break;

      case 41123:
         write(stream, (messages.RequestBounceEmailRemindLater)message);
         break;

      case 41129:
         write(stream, (messages.ResponseRegistrationIDNotAvailable)message);
         break;

      case 41130:
         write(stream, (messages.ResponseRegistrationDuplicateMailId)message);
         break;

      case 41131:
         write(stream, (messages.ResponseRegistrationMultiBrandChkFailed)message);
         break;

      case 41132:
         write(stream, (messages.ResponseReloginInvalidSessionKey)message);
         break;

      case 41133:
         write(stream, (messages.ResponseReloginDBError)message);
         break;

      case 41134:
         write(stream, (messages.ResponseReloginServerOverloaded)message);
         break;

      case 41135:
         write(stream, (messages.ResponseRevisitServerOverLoaded)message);
         break;

      case 41136:
         write(stream, (messages.ResponseInvalidBonusCode)message);
         break;

      case 41137:
         write(stream, (messages.ResponseRevisitSuccess)message);
         break;

      case 41138:
         write(stream, (messages.ResponseReloginSuccess)message);
         break;

      case 41139:
         write(stream, (messages.RequestAllinsRemaining)message);
         break;

      case 41140:
         write(stream, (messages.RequestAllinsReset)message);
         break;

      case 41144:
         write(stream, (messages.RequestJackpotPromoMonsterPanel)message);
         break;

      case 41153:
         write(stream, (messages.ResponseWordVerifyFailure)message);
         break;

      case 41157:
         write(stream, (messages.LastLoginTime)message);
         break;

      case 41158:
         write(stream, (messages.BalanceInfo)message);
         break;

      case 41159:
         write(stream, (messages.LoyaltyInfo)message);
         break;

      case 41160:
         write(stream, (messages.PartyInboxInfo)message);
         break;

      case 41161:
         write(stream, (messages.BonusInfo)message);
         break;

      case 41165:
         write(stream, (messages.LoginDenial)message);
         break;

      case 41180:
         write(stream, (messages.RequestTermsAndConditionsAcceptance)message);
         break;

      case 41181:
         write(stream, (messages.ResponseTermsAndConditionsAcceptance)message);
         break;

      case 41185:
         write(stream, (messages.EDSNGRequestMessage)message);
         break;

      case 41186:
         write(stream, (messages.EDSNGResponseMessage)message);
         break;

      case 41196:
         write(stream, (messages.IdleInfo)message);
         break;

      case 41197:
         write(stream, (messages.RequestReconnectOnUserAction)message);
         break;

      case 41198:
         write(stream, (messages.AutoLoginRequest)message);
         break;

      case 41200:
         write(stream, (messages.LoginFailureResponse)message);
         break;

      case 41201:
         write(stream, (messages.LoginIncompleteLaunchURL)message);
         break;

      case 41202:
         write(stream, (messages.LoginServiceUnavailable)message);
         break;

      case 41207:
         write(stream, (messages.ClientSwitchMessage)message);
         break;

      case 41209:
         write(stream, (messages.AvatarUpdateEventMessage)message);
         break;

      case 41210:
         write(stream, (messages.GameTypeInfo)message);
         break;

      case 41211:
         write(stream, (messages.GameVariantBonus)message);
         break;

      case 41212:
         write(stream, (messages.PlayBalance)message);
         break;

      case 41213:
         write(stream, (messages.RealBalance)message);
         break;

      case 41214:
         write(stream, (messages.RequestUserBalanceInfo)message);
         break;

      case 41215:
         write(stream, (messages.TourneyCurrencyBalance)message);
         break;

      case 41216:
         write(stream, (messages.ResponseUserBalanceInfo)message);
         break;

      case 41217:
         write(stream, (messages.ResponseUserBalanceInfoError)message);
         break;

      case 41218:
         write(stream, (messages.NotifyPlayerProfileWithSSOKey)message);
         break;

      case 41219:
         write(stream, (messages.NetRealBalance)message);
         break;

      case 41220:
         write(stream, (messages.RequestNetUserBalanceInfo)message);
         break;

      case 41221:
         write(stream, (messages.ResponseNetUserBalanceInfo)message);
         break;

      case 41222:
         write(stream, (messages.ResponseNetUserBalanceInfoError)message);
         break;

      case 69633:
         write(stream, (messages.RTPointsUpdate)message);
         break;
      case 73729:
    	  write(stream, (messages.ForceLogoutFromPartner)message);
    	  break;

      }
   }

   /**
    * Mirror of write, filling an already constructed message from the stream. The caller must pass
    * an instance of the class the incoming id maps to. An unregistered class reads nothing and
    * leaves the stream position unchanged.
    */
   public void read(IMessageInputStream stream, Message message)
         throws IOException
   {
      int classId = getClassId(message.getClass());
      switch(classId)
      {
      case 41026:
         read(stream, (common.messages.CurrencyAmount)message);
         break;

      case 41021:
         read(stream, (common.messages.FXRateDetails)message);
         break;

      case 41024:
         read(stream, (common.messages.FXConversionFactor)message);
         break;

      case 28680:
         read(stream, (messages.ResponseLogoutSuccess)message);
         break;

      case 28683:
         read(stream, (messages.ServerUtilityRequest)message);
         break;

      case 28684:
         read(stream, (messages.ServerUtilityResponse)message);
         break;

      case 40961:
         read(stream, (messages.ChangePassword)message);
         break;

      case 40962:
         read(stream, (messages.ForgotPassword)message);
         break;

      case 40964:
         read(stream, (messages.GetRegistryValue)message);
         break;

      case 40965:
         read(stream, (messages.ChangeEmail)message);
         break;

      case 40966:
         read(stream, (messages.InstallDynamicDLLStatus)message);
         break;

      case 40967:
         read(stream, (messages.SelectedScreenName)message);
         break;

      case 40968:
         read(stream, (messages.TakeScreenShot)message);
         break;

      case 40971:
         read(stream, (messages.ValidateEmail)message);
         break;

      case 40974:
         read(stream, (messages.DynamicMsgNotProcessed)message);
         break;

      case 40975:
         read(stream, (messages.GenInfo)message);
         break;

      case 40976:
         read(stream, (messages.DebugInfo)message);
         break;

      case 40977:
         read(stream, (messages.UpdateUserPropSettings)message);
         break;

      case 40978:
         read(stream, (messages.ShowURL)message);
         break;

      case 40982:
         read(stream, (messages.KeyValuePair)message);
         break;

      case 40983:
         read(stream, (messages.PopUpInfoEx)message);
         break;

      case 40984:
         read(stream, (messages.PopUpInfoExResponse)message);
         break;

      case 40985:
         read(stream, (messages.ClientConfig)message);
         break;

      case 40987:
         read(stream, (messages.UserPropertySettings)message);
         break;

      case 40988:
         read(stream, (messages.InstallLowLevelHook)message);
         break;

      case 40989:
         read(stream, (messages.RegProfile)message);
         break;

      case 40990:
         read(stream, (messages.DynamicDLLRequest)message);
         break;

      case 40991:
         read(stream, (messages.InstallDynamicDLL)message);
         break;

      case 40992:
         read(stream, (messages.ShowScreenResponse)message);
         break;

      case 40994:
         read(stream, (messages.PanelMessage)message);
         break;

      case 40996:
         read(stream, (messages.SystemConfigDetails)message);
         break;

      case 40997:
         read(stream, (messages.DynamicStringEx)message);
         break;

      case 40998:
         read(stream, (messages.PopUpInfoExML)message);
         break;

      case 40999:
         read(stream, (messages.ShowScreen)message);
         break;

      case 41000:
         read(stream, (messages.PopUpInfo)message);
         break;

      case 41001:
         read(stream, (messages.PromptLogin)message);
         break;

      case 41002:
         read(stream, (messages.OldUpgradeInfo)message);
         break;

      case 41003:
         read(stream, (messages.PromptScreenName)message);
         break;

      case 41005:
         read(stream, (messages.DownloadAndExecute)message);
         break;

      case 41009:
         read(stream, (messages.LoginResponse)message);
         break;

      case 41010:
         read(stream, (messages.Registration)message);
         break;

      case 41011:
         read(stream, (messages.SendProfile)message);
         break;

      case 41013:
         read(stream, (messages.GetPAMArticleContentFiles)message);
         break;

      case 41014:
         read(stream, (messages.SaveFile)message);
         break;

      case 41015:
         read(stream, (messages.LanguagePackUpdate)message);
         break;

      case 41016:
         read(stream, (messages.DynamicLanguagePackUpdate)message);
         break;

      case 41018:
         read(stream, (messages.CurrencyDetailsRequest)message);
         break;

      case 41019:
         read(stream, (messages.FXRateRequest)message);
         break;

      case 41020:
         read(stream, (messages.CurrencyDetailsList)message);
         break;

      case 41027:
         read(stream, (messages.CulturalFormat)message);
         break;

      case 41028:
         read(stream, (messages.CurrencyRollback)message);
         break;

      case 41029:
         read(stream, (messages.AccountCurrencyChange)message);
         break;

      case 41030:
         read(stream, (messages.PreliminaryAccountCurrency)message);
         break;

      case 41033:
         read(stream, (messages.AccountTemplateParam)message);
         break;

      case 41036:
         read(stream, (messages.PlayAllowedDays)message);
         break;

      case 41046:
         read(stream, (messages.ChangeAvatar)message);
         break;

      case 41047:
         read(stream, (messages.TimeZoneDetails)message);
         break;

      case 41050:
         read(stream, (messages.SuspiciousLocationQuestions)message);
         break;

      case 41051:
         read(stream, (messages.SuspiciousLocationAnswers)message);
         break;

      case 41052:
         read(stream, (messages.ChangeBounceEmail)message);
         break;

      case 41058:
         read(stream, (messages.TokenVerificationRequest)message);
         break;

      case 41059:
         read(stream, (messages.SecurityTokenOTPRequest)message);
         break;

      case 41060:
         read(stream, (messages.OTPResponse)message);
         break;

      case 41064:
         read(stream, (messages.StringMapResponse)message);
         break;

      case 41065:
         read(stream, (messages.PAMArticle)message);
         break;

      case 41066:
         read(stream, (messages.PAMArticleList)message);
         break;

      case 41072:
         read(stream, (messages.RequestMigrationKeepOldCurrency)message);
         break;

      case 41073:
         read(stream, (messages.RequestMyAccountPanelFull)message);
         break;

      case 41074:
         read(stream, (messages.RequestMyAccountPanelHalf)message);
         break;

      case 41079:
         read(stream, (messages.ResponseChangeBounceDupEmailFail)message);
         break;

      case 41080:
         read(stream, (messages.ResponseChangeBounceEmailDBError)message);
         break;

      case 41081:
         read(stream, (messages.ResponseChangeBounceEmailFail)message);
         break;

      case 41082:
         read(stream, (messages.ResponseChangeBounceEmailSuccess)message);
         break;

      case 41083:
         read(stream, (messages.ResponseChangeEMailDBError)message);
         break;

      case 41084:
         read(stream, (messages.ResponseChangeEMailFail)message);
         break;

      case 41085:
         read(stream, (messages.ResponseChangeEmailSuccess)message);
         break;

      case 41086:
         read(stream, (messages.ResponseChangePasswordDBError)message);
         break;

      case 41087:
         read(stream, (messages.ResponseChangePasswordFailed)message);
         break;

      case 41088:
         read(stream, (messages.ResponseChangePasswordSuccess)message);
         break;

      case 41089:
         read(stream, (messages.ResponseConvertedToReal)message);
         break;

      case 41092:
         read(stream, (messages.ResponseForgotPasswordFailed)message);
         break;

      case 41093:
         read(stream, (messages.ResponseForgotPasswordSuccess)message);
         break;

      case 41095:
         read(stream, (messages.ResponseKeepOldAcctccySuccess)message);
         break;

      case 41101:
         read(stream, (messages.ResponseRegistrationSuccess)message);
         break;

      case 41106:
         read(stream, (messages.ResponseTellaFriendSuccess)message);
         break;

      case 41107:
         read(stream, (messages.ResponseTellaFriendDBError)message);
         break;

      case 41108:
         read(stream, (messages.ResponseTellaFriendFailed)message);
         break;

      case 41109:
         read(stream, (messages.ResponseTellaFriendNotLoggedIn)message);
         break;

      case 41112:
         read(stream, (messages.ResponseUserAcctCCYNotMatching)message);
         break;

      case 41113:
         read(stream, (messages.ResponseValidateCodeFail)message);
         break;

      case 41114:
         read(stream, (messages.ResponseValidateCodeSuccess)message);
         break;

      case 41115:
         read(stream, (messages.ResponseValidationCodeSendFailed)message);
         break;

      case 41116:
         read(stream, (messages.ResponseValidationCodeSendSuccess)message);
         break;

      case 41118:
         read(stream, (messages.RequestJackpotPanel)message);
         break;

      case 41119:
         read(stream, (messages.RequestSendValidationCode)message);
         break;

      case 41122:
         read(stream, (messages.RequestBounceEmailDontRemind)message);
         break;

      case 41123:
         read(stream, (messages.RequestBounceEmailRemindLater)message);
         break;

      case 41129:
         read(stream, (messages.ResponseRegistrationIDNotAvailable)message);
         break;

      case 41130:
         read(stream, (messages.ResponseRegistrationDuplicateMailId)message);
         break;

      case 41131:
         read(stream, (messages.ResponseRegistrationMultiBrandChkFailed)message);
         break;

      case 41132:
         read(stream, (messages.ResponseReloginInvalidSessionKey)message);
         break;

      case 41133:
         read(stream, (messages.ResponseReloginDBError)message);
         break;

      case 41134:
         read(stream, (messages.ResponseReloginServerOverloaded)message);
         break;

      case 41135:
         read(stream, (messages.ResponseRevisitServerOverLoaded)message);
         break;

      case 41136:
         read(stream, (messages.ResponseInvalidBonusCode)message);
         break;

      case 41137:
         read(stream, (messages.ResponseRevisitSuccess)message);
         break;

      case 41138:
         read(stream, (messages.ResponseReloginSuccess)message);
         break;

      case 41139:
         read(stream, (messages.RequestAllinsRemaining)message);
         break;

      case 41140:
         read(stream, (messages.RequestAllinsReset)message);
         break;

      case 41144:
         read(stream, (messages.RequestJackpotPromoMonsterPanel)message);
         break;

      case 41153:
         read(stream, (messages.ResponseWordVerifyFailure)message);
         break;

      case 41157:
         read(stream, (messages.LastLoginTime)message);
         break;

      case 41158:
         read(stream, (messages.BalanceInfo)message);
         break;

      case 41159:
         read(stream, (messages.LoyaltyInfo)message);
         break;

      case 41160:
         read(stream, (messages.PartyInboxInfo)message);
         break;

      case 41161:
         read(stream, (messages.BonusInfo)message);
         break;

      case 41165:
         read(stream, (messages.LoginDenial)message);
         break;

      case 41180:
         read(stream, (messages.RequestTermsAndConditionsAcceptance)message);
         break;

      case 41181:
         read(stream, (messages.ResponseTermsAndConditionsAcceptance)message);
         break;

      case 41185:
         read(stream, (messages.EDSNGRequestMessage)message);
         break;

      case 41186:
         read(stream, (messages.EDSNGResponseMessage)message);
         break;

      case 41196:
         read(stream, (messages.IdleInfo)message);
         break;

      case 41197:
         read(stream, (messages.RequestReconnectOnUserAction)message);
         break;

      case 41198:
         read(stream, (messages.AutoLoginRequest)message);
         break;

      case 41200:
         read(stream, (messages.LoginFailureResponse)message);
         break;

      case 41201:
         read(stream, (messages.LoginIncompleteLaunchURL)message);
         break;

      case 41202:
         read(stream, (messages.LoginServiceUnavailable)message);
         break;

      case 41207:
         read(stream, (messages.ClientSwitchMessage)message);
         break;

      case 41209:
         read(stream, (messages.AvatarUpdateEventMessage)message);
         break;

      case 41210:
         read(stream, (messages.GameTypeInfo)message);
         break;

      case 41211:
         read(stream, (messages.GameVariantBonus)message);
         break;

      case 41212:
         read(stream, (messages.PlayBalance)message);
         break;

      case 41213:
         read(stream, (messages.RealBalance)message);
         break;

      case 41214:
         read(stream, (messages.RequestUserBalanceInfo)message);
         break;

      case 41215:
         read(stream, (messages.TourneyCurrencyBalance)message);
         break;

      case 41216:
         read(stream, (messages.ResponseUserBalanceInfo)message);
         break;

      case 41217:
         read(stream, (messages.ResponseUserBalanceInfoError)message);
         break;

      case 41218:
         read(stream, (messages.NotifyPlayerProfileWithSSOKey)message);
         break;

      case 41219:
         read(stream, (messages.NetRealBalance)message);
         break;

      case 41220:
         read(stream, (messages.RequestNetUserBalanceInfo)message);
         break;

      case 41221:
         read(stream, (messages.ResponseNetUserBalanceInfo)message);
         break;

      case 41222:
         read(stream, (messages.ResponseNetUserBalanceInfoError)message);
         break;

      case 69633:
         read(stream, (messages.RTPointsUpdate)message);
         break;
      case 73729:
    	  read(stream, (messages.ForceLogoutFromPartner)message);
    	  break;
      }
   }
   
   /**
    * The amount is carried as a long, presumably in minor units, followed by the currency code.
    * The order must match the writer below.
    */
   public void read(IMessageInputStream i, common.messages.CurrencyAmount m) throws IOException {
	  m.setAmount(i.getLong());
	  m.setCurrencyCode(i.getString());
	}

	public void write(IMessageOutputStream o, common.messages.CurrencyAmount mo) throws IOException {
		o.put(mo.getAmount());
		o.put(mo.getCurrencyCode());
	}

	/**
	 * The factor is read as a long, then the markup type, then the reverse factor. Swapping the
	 * two long reads would not fail, it would just silently exchange the values.
	 */
	public void read(IMessageInputStream i, common.messages.FXConversionFactor m) throws IOException {
		  m.setConversionFactor4Client(i.getLong());
		  m.setMarkupType(i.getString());
		  m.setReverseConversionFactor4Client(i.getLong());
	}

	public void write(IMessageOutputStream o, common.messages.FXConversionFactor mo) throws IOException {
		o.put(mo.getConversionFactor4Client());
		o.put(mo.getMarkupType());
		o.put(mo.getReverseConversionFactor4Client());
	}

	/**
	 * The message number comes first here, but not in CurrencyAmount or FXConversionFactor, which
	 * carry none. The layouts are per type and not uniform.
	 */
	public void read(IMessageInputStream i, common.messages.FXRateDetails m) throws IOException {
	    m.setMsgNumber(i.getInt());
	    m.setConversionFactor4Client(i.getLong());
	    m.setFromCurrencyCode(i.getString());
	    m.setMarkupType(i.getString());
	    m.setReverseConversionFactor4Client(i.getLong());
	    m.setSnapshotId(i.getLong());
	    m.setToCurrencyCode(i.getString());
	}

	public void write(IMessageOutputStream o, common.messages.FXRateDetails mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getConversionFactor4Client());
		o.put(mo.getFromCurrencyCode());
		o.put(mo.getMarkupType());
		o.put(mo.getReverseConversionFactor4Client());
		o.put(mo.getSnapshotId());
		o.put(mo.getToCurrencyCode());
	}

	/**
	 * The type travels as a single byte. Values outside the byte range are lost on write.
	 */
	public void read(IMessageInputStream i, messages.AccountCurrencyChange m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setCurrentCurrencyCode(i.getString());
        m.setNewCurrencyCode(i.getString());
        m.setType(i.getByte());
	}

	public void write(IMessageOutputStream o, messages.AccountCurrencyChange mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getCurrentCurrencyCode());
		o.put(mo.getNewCurrencyCode());
		o.put(mo.getType());
	}

	/**
	 * The map goes through the shared hashtable helper. The writer passes true to put, and the
	 * reader's getHashtable must match whatever that flag adds to the encoding.
	 */
	public void read(IMessageInputStream i, messages.AccountTemplateParam m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setParams(getHashtable(i));
	}

	public void write(IMessageOutputStream o, messages.AccountTemplateParam mo) throws IOException {
		o.put(mo.getMsgNumber());
        // The true argument must stay in step with getHashtable on the read side. Changing it
        // alters the bytes the reader expects.
        put(mo.getParams(), true, o);
	}

	public void read(IMessageInputStream i, messages.AutoLoginRequest m) throws IOException {
		m.setMsgNumber(i.getInt());
        m.setInvokerProductId(i.getString());
        m.setInvokerSessionKey(i.getString());
        m.setSsoKey(i.getString());
        m.setLoginId(i.getString());
	}

	public void write(IMessageOutputStream o, messages.AutoLoginRequest mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getInvokerProductId());
		o.put(mo.getInvokerSessionKey());
		o.put(mo.getSsoKey());
		o.put(mo.getLoginId());
	}

	/**
	 * The nested avatar info is decoded as an embedded object and then cast. A different embedded
	 * type on the wire throws ClassCastException here.
	 */
	public void read(IMessageInputStream i, messages.AvatarUpdateEventMessage m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setUserId(i.getString());
        m.setUserAvatarInfo((common.messages.UserAvatarInfo)getInternalObject(i));
	}

	public void write(IMessageOutputStream o, messages.AvatarUpdateEventMessage mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getUserId());
		// The nested object goes through the factory's own put, so it is encoded with its own id
		// rather than as plain fields.
		put(mo.getUserAvatarInfo(), o);
	}

	/**
	 * This has four numeric fields and one flag. The boolean sits between the first and second
	 * long, so keep it there on both sides.
	 */
	public void read(IMessageInputStream i, messages.BalanceInfo m) throws IOException {
		m.setMsgNumber(i.getInt());
     	m.setBalance(i.getLong());
     	m.setFormatRequired(i.getBoolean());
     	m.setInPlayBalance(i.getLong());
     	m.setNetBalance(i.getLong());
	}

	public void write(IMessageOutputStream o, messages.BalanceInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getBalance());
		o.put(mo.getFormatRequired());
		o.put(mo.getInPlayBalance());
		o.put(mo.getNetBalance());
	}

	/**
	 * There are ten consecutive strings. Since all have the same type, a misordering on either
	 * side would decode without error into the wrong fields.
	 */
	public void read(IMessageInputStream i, messages.BonusInfo m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAbCurrBonus(i.getString());
        m.setAbTotalBonus(i.getString());
        m.setBonusOffer1(i.getString());
        m.setBonusOffer2(i.getString());
        m.setBonusOffer3(i.getString());
        m.setBonusOffer4(i.getString());
        m.setBonusOfferUrl(i.getString());
        m.setCapAccCurrType(i.getString());
        m.setCapBonusPercent(i.getString());
        m.setCapMaxBonus(i.getString());
	}

	public void write(IMessageOutputStream o, messages.BonusInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getAbCurrBonus());
		o.put(mo.getAbTotalBonus());
		o.put(mo.getBonusOffer1());
		o.put(mo.getBonusOffer2());
		o.put(mo.getBonusOffer3());
		o.put(mo.getBonusOffer4());
		o.put(mo.getBonusOfferUrl());
		o.put(mo.getCapAccCurrType());
		o.put(mo.getCapBonusPercent());
		o.put(mo.getCapMaxBonus());
	}

	public void read(IMessageInputStream i, messages.ChangeAvatar m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAvatarId(i.getInt());
        m.setIsCustomAvatar(i.getBoolean());
	}

	public void write(IMessageOutputStream o, messages.ChangeAvatar mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getAvatarId());
		o.put(mo.getIsCustomAvatar());
	}

	public void read(IMessageInputStream i, messages.ChangeBounceEmail m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setNewEmail(i.getString());
	}

	public void write(IMessageOutputStream o, messages.ChangeBounceEmail mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getNewEmail());
	}

	public void read(IMessageInputStream i, messages.ChangeEmail m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setConversationId(i.getLong());
        m.setNewEmail(i.getString());
	}

	public void write(IMessageOutputStream o, messages.ChangeEmail mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getConversationId());
		o.put(mo.getNewEmail());
	}

	public void read(IMessageInputStream i, messages.ChangePassword m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setCurrentPassword(i.getString());
        m.setNewPassword(i.getString());
	}

	public void write(IMessageOutputStream o, messages.ChangePassword mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getCurrentPassword());
		o.put(mo.getNewPassword());
	}

	/**
	 * Both trailing fields are single bytes, despite the flag-like name of the last one.
	 */
	public void read(IMessageInputStream i, messages.ClientConfig m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setConfig(i.getString());
        m.setIniFileType(i.getByte());
        m.setShouldRestart(i.getByte());
	}

	public void write(IMessageOutputStream o, messages.ClientConfig mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getConfig());
		o.put(mo.getIniFileType());
		o.put(mo.getShouldRestart());
	}

	public void read(IMessageInputStream i, messages.ClientSwitchMessage m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setNavigationUrl(i.getString());
        m.setClientUrl(i.getString());
        m.setSilent(i.getBoolean());
	}

	public void write(IMessageOutputStream o, messages.ClientSwitchMessage mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getNavigationUrl());
		o.put(mo.getClientUrl());
		o.put(mo.getSilent());
	}

	public void read(IMessageInputStream i, messages.CulturalFormat m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setCurrencyFormatCode(i.getString());
        m.setCurrencyFormatCodeName(i.getString());
        m.setCurrencyFormatName(i.getString());
        m.setCurrencyFormatSymbol(i.getString());
        m.setCurrencyFormatSymbolCode(i.getString());
        m.setCurrencyFormatSymbolName(i.getString());
        m.setDateFormatLong(i.getString());
        m.setDateFormatShort(i.getString());
        m.setDefaultFormat(i.getBoolean());
        m.setLocale(i.getString());
        m.setNumberFormat(i.getString());
        m.setTime24Hours(i.getBoolean());
	}

	public void write(IMessageOutputStream o, messages.CulturalFormat mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getCurrencyFormatCode());
		o.put(mo.getCurrencyFormatCodeName());
		o.put(mo.getCurrencyFormatName());
		o.put(mo.getCurrencyFormatSymbol());
		o.put(mo.getCurrencyFormatSymbolCode());
		o.put(mo.getCurrencyFormatSymbolName());
		o.put(mo.getDateFormatLong());
		o.put(mo.getDateFormatShort());
		o.put(mo.getDefaultFormat());
		o.put(mo.getLocale());
		o.put(mo.getNumberFormat());
		o.put(mo.getTime24Hours());
	}

	/**
	 * The vector helper decodes element types itself. The writer pairs it with put(..., true, o).
	 */
	public void read(IMessageInputStream i, messages.CurrencyDetailsList m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setCurrencies(getVector(i));
	}

	public void write(IMessageOutputStream o, messages.CurrencyDetailsList mo) throws IOException {
		o.put(mo.getMsgNumber());
        put(mo.getCurrencies(), true, o);
	}

	public void read(IMessageInputStream i, messages.CurrencyDetailsRequest m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setCurrencyCodes(getVector(i));
	}

	public void write(IMessageOutputStream o, messages.CurrencyDetailsRequest mo) throws IOException {
		o.put(mo.getMsgNumber());
        put(mo.getCurrencyCodes(), true, o);
	}

	public void read(IMessageInputStream i, messages.CurrencyRollback m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAccountBalance(i.getLong());
        m.setCause(i.getByte());
        m.setCurrencyList(getVector(i));
        m.setFallbackCurrency(i.getString());
	}

	public void write(IMessageOutputStream o, messages.CurrencyRollback mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getAccountBalance());
		o.put(mo.getCause());
         put(mo.getCurrencyList(), true, o);
		o.put(mo.getFallbackCurrency());
	}

	public void read(IMessageInputStream i, messages.DebugInfo m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMessage(i.getString());
        m.setType(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.DebugInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getMessage());
		o.put(mo.getType());
	}

	/**
	 * The context uses the extended-string helpers getStringEx and put, not plain getString.
	 * Mixing the two forms for one field breaks decoding of everything after it.
	 */
	public void read(IMessageInputStream i, messages.DownloadAndExecute m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setContext(getStringEx(i));
        m.setSilent(i.getBoolean());
        m.setUrl(i.getString());
	}

	public void write(IMessageOutputStream o, messages.DownloadAndExecute mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getContext(), o);
		o.put(mo.getSilent());
		o.put(mo.getUrl());
	}

	public void read(IMessageInputStream i, messages.DynamicDLLRequest m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setReason(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.DynamicDLLRequest mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getReason());
	}

	public void read(IMessageInputStream i, messages.DynamicLanguagePackUpdate m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setLiteralsMap(getHashtable(i));
	}

	public void write(IMessageOutputStream o, messages.DynamicLanguagePackUpdate mo) throws IOException {
		o.put(mo.getMsgNumber());
        put(mo.getLiteralsMap(), true, o);
	}

	/**
	 * The raw bytes come first, then an embedded status object, then the reason. The embedded
	 * object's own encoding length is what positions the reason int.
	 */
	public void read(IMessageInputStream i, messages.DynamicMsgNotProcessed m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setDynamicMsgBytes(i.getBytes());
        m.setInstallDynamicDLLStatus((messages.InstallDynamicDLLStatus)getInternalObject(i));
        m.setReason(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.DynamicMsgNotProcessed mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getDynamicMsgBytes());
         put(mo.getInstallDynamicDLLStatus(), o);
		o.put(mo.getReason());
	}

	public void read(IMessageInputStream i, messages.DynamicStringEx m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setLiteralId(i.getInt());
        m.setLiteralValue(i.getString());
	}

	public void write(IMessageOutputStream o, messages.DynamicStringEx mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getLiteralId());
		o.put(mo.getLiteralValue());
	}

	public void read(IMessageInputStream i, messages.EDSNGRequestMessage m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setEventDataId(i.getLong());
        m.setTableId(i.getLong());
        m.setTemplate(i.getString());
        m.setTemplateParams(getHashtable(i));
	}

	public void write(IMessageOutputStream o, messages.EDSNGRequestMessage mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getEventDataId());
		o.put(mo.getTableId());
		o.put(mo.getTemplate());
         put(mo.getTemplateParams(), true, o);
	}

	public void read(IMessageInputStream i, messages.EDSNGResponseMessage m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAcceptanceStatus(i.getInt());
        m.setEventDataId(i.getLong());
	}

	public void write(IMessageOutputStream o, messages.EDSNGResponseMessage mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getAcceptanceStatus());
		o.put(mo.getEventDataId());
	}

	public void read(IMessageInputStream i, messages.FXRateRequest m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setFromCurrencyCode(i.getString());
        m.setMarkupType(i.getString());
        m.setSnapshotId(i.getLong());
        m.setToCurrencyCode(i.getString());
	}

	public void write(IMessageOutputStream o, messages.FXRateRequest mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getFromCurrencyCode());
		o.put(mo.getMarkupType());
		o.put(mo.getSnapshotId());
		o.put(mo.getToCurrencyCode());
	}

	public void read(IMessageInputStream i, messages.ForceLogoutFromPartner m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ForceLogoutFromPartner mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ForgotPassword m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setLoginId(i.getString());
	}

	public void write(IMessageOutputStream o, messages.ForgotPassword mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getLoginId());
	}

	/**
	 * GameTypeInfo carries no message number, so it is only meaningful nested inside another
	 * message.
	 */
	public void read(IMessageInputStream i, messages.GameTypeInfo m) throws IOException {
        m.setLimitType(i.getInt());
        m.setGameType(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.GameTypeInfo mo) throws IOException {
		o.put(mo.getLimitType());
		o.put(mo.getGameType());
	}

	/**
	 * This has four vectors in a row, then a flag, a long and a string. There is no message
	 * number, like the other types that are only nested.
	 */
	public void read(IMessageInputStream i, messages.GameVariantBonus m) throws IOException {
        m.setGameCategory(i.getInt());
        m.setAllowedStakesInCents(getVector(i));
        m.setAllowedSeats(getVector(i));
        m.setAllowedPools(getVector(i));
        m.setAllowedGameTypes(getVector(i));
        m.setGvb(i.getBoolean());
        m.setBonusAmount(i.getLong());
        m.setAccountCurrencyType(i.getString());
	}

	public void write(IMessageOutputStream o, messages.GameVariantBonus mo) throws IOException {
		o.put(mo.getGameCategory());
         put(mo.getAllowedStakesInCents(), true, o);
         put(mo.getAllowedSeats(), true, o);
         put(mo.getAllowedPools(), true, o);
         put(mo.getAllowedGameTypes(), true, o);
		o.put(mo.getGvb());
		o.put(mo.getBonusAmount());
		o.put(mo.getAccountCurrencyType());
	}

	public void read(IMessageInputStream i, messages.GenInfo m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setInfo(getVector(i));
        m.setTypeOfInfo(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.GenInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getInfo(), true, o);
		o.put(mo.getTypeOfInfo());
	}

	public void read(IMessageInputStream i, messages.GetPAMArticleContentFiles m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setArticleLanguageIds(getHashtable(i));
        m.setIsPersonal(i.getBoolean());
	}

	public void write(IMessageOutputStream o, messages.GetPAMArticleContentFiles mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getArticleLanguageIds(), true, o);
		o.put(mo.getIsPersonal());
	}

	public void read(IMessageInputStream i, messages.GetRegistryValue m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setIsAbsolute(i.getBoolean());
        m.setIsEncrypted(i.getBoolean());
        m.setKey(i.getString());
	}

	public void write(IMessageOutputStream o, messages.GetRegistryValue mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getIsAbsolute());
		o.put(mo.getIsEncrypted());
		o.put(mo.getKey());
	}

	public void read(IMessageInputStream i, messages.IdleInfo m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setIsActive(i.getBoolean());
        m.setUserIdleForSec(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.IdleInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getIsActive());
		o.put(mo.getUserIdleForSec());
	}

	public void read(IMessageInputStream i, messages.InstallDynamicDLL m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setInstallationMode(i.getInt());
        m.setMd5sumOfDynamicDLL(i.getString());
        m.setSourceUrl(i.getString());
	}

	public void write(IMessageOutputStream o, messages.InstallDynamicDLL mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getInstallationMode());
		o.put(mo.getMd5sumOfDynamicDLL());
		o.put(mo.getSourceUrl());
	}

	public void read(IMessageInputStream i, messages.InstallDynamicDLLStatus m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMd5OfExistingDLL(i.getString());
        m.setStatusId(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.InstallDynamicDLLStatus mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getMd5OfExistingDLL());
		o.put(mo.getStatusId());
	}

	public void read(IMessageInputStream i, messages.InstallLowLevelHook m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setInstallationMode(i.getInt());
        m.setMd5sumOfLowLevelHook(i.getString());
        m.setSourceUrl(i.getString());
	}

	public void write(IMessageOutputStream o, messages.InstallLowLevelHook mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getInstallationMode());
		o.put(mo.getMd5sumOfLowLevelHook());
		o.put(mo.getSourceUrl());
	}

	/**
	 * KeyValuePair has no message number, just two strings.
	 */
	public void read(IMessageInputStream i, messages.KeyValuePair m) throws IOException {
        m.setKey(i.getString());
        m.setValue(i.getString());
	}

	public void write(IMessageOutputStream o, messages.KeyValuePair mo) throws IOException {
		o.put(mo.getKey());
		o.put(mo.getValue());
	}

	public void read(IMessageInputStream i, messages.LanguagePackUpdate m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setUpgradeURL(getVector(i));
	}

	public void write(IMessageOutputStream o, messages.LanguagePackUpdate mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getUpgradeURL(), true, o);
	}

	public void read(IMessageInputStream i, messages.LastLoginTime m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setLastLoginTime(i.getLong());
	}

	public void write(IMessageOutputStream o, messages.LastLoginTime mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getLastLoginTime());
	}

	public void read(IMessageInputStream i, messages.LoginDenial m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAccountName(i.getString());
        m.setConversationId(i.getLong());
        m.setDescription(getStringEx(i));
        m.setScreenName(i.getString());
	}

	public void write(IMessageOutputStream o, messages.LoginDenial mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getAccountName());
		o.put(mo.getConversationId());
         put(mo.getDescription(), o);
		o.put(mo.getScreenName());
	}

	public void read(IMessageInputStream i, messages.LoginFailureResponse m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.LoginFailureResponse mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.LoginIncompleteLaunchURL m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setErrorCode(i.getInt());
        m.setInterceptorName(i.getString());
	}

	public void write(IMessageOutputStream o, messages.LoginIncompleteLaunchURL mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getErrorCode());
		o.put(mo.getInterceptorName());
	}

	/**
	 * There are eleven fields. The attempt count is a byte, and the user profile is an embedded
	 * object that must be read last, as it is written last.
	 */
	public void read(IMessageInputStream i, messages.LoginResponse m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAccountName(i.getString());
        m.setConversationId(i.getLong());
        m.setDesc(getStringEx(i));
        m.setFailedLoginAttemptCount(i.getByte());
        m.setIsRealMoneyAccountActivated(i.getBoolean());
        m.setKeyM1(i.getString());
        m.setResponseId(i.getInt());
        m.setScreenName(i.getString());
        m.setShowCaptcha(i.getBoolean());
        m.setUserProfile((common.messages.UserProfile)getInternalObject(i));
	}

	public void write(IMessageOutputStream o, messages.LoginResponse mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getAccountName());
		o.put(mo.getConversationId());
         put(mo.getDesc(), o);
		o.put(mo.getFailedLoginAttemptCount());
		o.put(mo.getIsRealMoneyAccountActivated());
		o.put(mo.getKeyM1());
		o.put(mo.getResponseId());
		o.put(mo.getScreenName());
		o.put(mo.getShowCaptcha());
         put(mo.getUserProfile(), o);
	}

	public void read(IMessageInputStream i, messages.LoginServiceUnavailable m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.LoginServiceUnavailable mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.LoyaltyInfo m) throws IOException {
		m.setMsgNumber(i.getInt());
        m.setIsPointsEnabled(i.getBoolean());
        m.setPartyPoints(i.getInt());
        m.setVipStatus(i.getString());
	}

	public void write(IMessageOutputStream o, messages.LoyaltyInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getIsPointsEnabled());
		o.put(mo.getPartyPoints());
		o.put(mo.getVipStatus());
	}

	public void read(IMessageInputStream i, messages.NetRealBalance m) throws IOException {
		m.setMsgNumber(i.getInt());
        m.setAccountBalance(i.getLong());
        m.setAccountCurrency(i.getString());
        m.setCashOutableBalance(i.getLong());
        m.setRestrictedBalance(getVector(i));
        m.setNetAccountBalance(i.getLong());
	}

	public void write(IMessageOutputStream o, messages.NetRealBalance mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getAccountBalance());
		o.put(mo.getAccountCurrency());
		o.put(mo.getCashOutableBalance());
         put(mo.getRestrictedBalance(), true, o);
		o.put(mo.getNetAccountBalance());
	}

	public void read(IMessageInputStream i, messages.NotifyPlayerProfileWithSSOKey m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setEncryptedProfile(i.getBytes());
        m.setSessionKey(i.getString());
        m.setEncodedSSOKey(i.getString());
	}

	public void write(IMessageOutputStream o, messages.NotifyPlayerProfileWithSSOKey mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getEncryptedProfile());
		o.put(mo.getSessionKey());
		o.put(mo.getEncodedSSOKey());
	}

	public void read(IMessageInputStream i, messages.OTPResponse m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setLastDigitsOfMobile(i.getInt());
        m.setResponseId(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.OTPResponse mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getLastDigitsOfMobile());
		o.put(mo.getResponseId());
	}

	public void read(IMessageInputStream i, messages.OldUpgradeInfo m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMinorBuildNumber(i.getInt());
        m.setUpgradeMsg(getStringEx(i));
        m.setUpgradeType(i.getInt());
        m.setUpgradeURL(i.getString());
	}

	public void write(IMessageOutputStream o, messages.OldUpgradeInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getMinorBuildNumber());
         put(mo.getUpgradeMsg(), o);
		o.put(mo.getUpgradeType());
		o.put(mo.getUpgradeURL());
	}

	/**
	 * There is no message number. The priority is a byte, while the start and end times are longs.
	 */
	public void read(IMessageInputStream i, messages.PAMArticle m) throws IOException {
        m.setArticleCategory(i.getInt());
        m.setArticleID(i.getInt());
        m.setEndTime(i.getLong());
        m.setIsBaseHtml(i.getBoolean());
        m.setIsCBTArticle(i.getBoolean());
        m.setIsPersonal(i.getBoolean());
        m.setLanguageId(i.getString());
        m.setPriority(i.getByte());
        m.setStartTime(i.getLong());
        m.setToBeShown(i.getBoolean());
	}

	public void write(IMessageOutputStream o, messages.PAMArticle mo) throws IOException {
		o.put(mo.getArticleCategory());
		o.put(mo.getArticleID());
		o.put(mo.getEndTime());
		o.put(mo.getIsBaseHtml());
		o.put(mo.getIsCBTArticle());
		o.put(mo.getIsPersonal());
		o.put(mo.getLanguageId());
		o.put(mo.getPriority());
		o.put(mo.getStartTime());
		o.put(mo.getToBeShown());
	}

	public void read(IMessageInputStream i, messages.PAMArticleList m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAttributeList(getVector(i));
	}

	public void write(IMessageOutputStream o, messages.PAMArticleList mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getAttributeList(), true, o);
	}

	public void read(IMessageInputStream i, messages.PanelMessage m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMessage(i.getString());
        m.setPanelArea(i.getByte());
	}

	public void write(IMessageOutputStream o, messages.PanelMessage mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getMessage());
		o.put(mo.getPanelArea());
	}

	public void read(IMessageInputStream i, messages.PartyInboxInfo m) throws IOException {
		m.setMsgNumber(i.getInt());
        m.setIsPmcEnabled(i.getBoolean());
        m.setMailCount(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.PartyInboxInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getIsPmcEnabled());
		o.put(mo.getMailCount());
	}

	public void read(IMessageInputStream i, messages.PlayAllowedDays m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setIsMandatory(i.getBoolean());
        // The getter and setter spelling "Madatory" is the accessor name as defined and must be
        // used as is.
        m.setMadatoryDaysLeft(i.getLong());
        m.setOptionalDaysLeft(i.getLong());
	}

	public void write(IMessageOutputStream o, messages.PlayAllowedDays mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getIsMandatory());
		o.put(mo.getMadatoryDaysLeft());
		o.put(mo.getOptionalDaysLeft());
	}

	public void read(IMessageInputStream i, messages.PlayBalance m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setChips(i.getLong());
	}

	public void write(IMessageOutputStream o, messages.PlayBalance mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getChips());
	}

	public void read(IMessageInputStream i, messages.PopUpInfo m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setInfoType(i.getInt());
        m.setInterval(i.getInt());
        m.setPopUpMsg(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.PopUpInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getInfoType());
		o.put(mo.getInterval());
         put(mo.getPopUpMsg(), o);
	}

	public void read(IMessageInputStream i, messages.PopUpInfoEx m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAppearance(i.getInt());
        m.setButtons(i.getInt());
        m.setContentType(i.getInt());
        m.setIcon(i.getInt());
        m.setInfoType(i.getInt());
        m.setInterval(i.getInt());
        m.setPopUpMsg(i.getString());
	}

	public void write(IMessageOutputStream o, messages.PopUpInfoEx mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getAppearance());
		o.put(mo.getButtons());
		o.put(mo.getContentType());
		o.put(mo.getIcon());
		o.put(mo.getInfoType());
		o.put(mo.getInterval());
		o.put(mo.getPopUpMsg());
	}

	/**
	 * This matches PopUpInfoEx field for field, except that the last field is a vector template
	 * instead of a string.
	 */
	public void read(IMessageInputStream i, messages.PopUpInfoExML m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAppearance(i.getInt());
        m.setButtons(i.getInt());
        m.setContentType(i.getInt());
        m.setIcon(i.getInt());
        m.setInfoType(i.getInt());
        m.setInterval(i.getInt());
        m.setPopupTemplate(getVector(i));
	}

	public void write(IMessageOutputStream o, messages.PopUpInfoExML mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getAppearance());
		o.put(mo.getButtons());
		o.put(mo.getContentType());
		o.put(mo.getIcon());
		o.put(mo.getInfoType());
		o.put(mo.getInterval());
         put(mo.getPopupTemplate(), true, o);
	}

	public void read(IMessageInputStream i, messages.PopUpInfoExResponse m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setButtonPressed(i.getInt());
        m.setInfoType(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.PopUpInfoExResponse mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getButtonPressed());
		o.put(mo.getInfoType());
	}

	public void read(IMessageInputStream i, messages.PreliminaryAccountCurrency m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setCurrencyCode(i.getString());
	}

	public void write(IMessageOutputStream o, messages.PreliminaryAccountCurrency mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getCurrencyCode());
	}

	public void read(IMessageInputStream i, messages.PromptLogin m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAlertMessageToShow(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.PromptLogin mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getAlertMessageToShow(), o);
	}

	public void read(IMessageInputStream i, messages.PromptScreenName m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setDesc(getStringEx(i));
        m.setRequestId(i.getInt());
        m.setSuggestedScreenName(i.getString());
	}

	public void write(IMessageOutputStream o, messages.PromptScreenName mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getDesc(), o);
		o.put(mo.getRequestId());
		o.put(mo.getSuggestedScreenName());
	}

	public void read(IMessageInputStream i, messages.RTPointsUpdate m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setIsPointsEnabled(i.getBoolean());
        m.setPlayerCategory(i.getString());
        m.setPoints(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RTPointsUpdate mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getIsPointsEnabled());
		o.put(mo.getPlayerCategory());
		o.put(mo.getPoints());
	}

	/**
	 * This is the same layout as NetRealBalance minus the trailing net balance long. Keep the two
	 * in step if the shared prefix changes.
	 */
	public void read(IMessageInputStream i, messages.RealBalance m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAccountBalance(i.getLong());
        m.setAccountCurrency(i.getString());
        m.setCashOutableBalance(i.getLong());
        m.setRestrictedBalance(getVector(i));
	}

	public void write(IMessageOutputStream o, messages.RealBalance mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getAccountBalance());
		o.put(mo.getAccountCurrency());
		o.put(mo.getCashOutableBalance());
         put(mo.getRestrictedBalance(), true, o);
	}

	public void read(IMessageInputStream i, messages.RegProfile m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setProfile(i.getBytes());
	}

	public void write(IMessageOutputStream o, messages.RegProfile mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getProfile());
	}

	public void read(IMessageInputStream i, messages.Registration m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setIsEmailOptin(i.getBoolean());
        m.setIsFirstRequest(i.getBoolean());
        m.setPassword(i.getString());
        m.setProfile((common.messages.UserProfile)getInternalObject(i));
	}

	public void write(IMessageOutputStream o, messages.Registration mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getIsEmailOptin());
		o.put(mo.getIsFirstRequest());
		o.put(mo.getPassword());
         put(mo.getProfile(), o);
	}

	public void read(IMessageInputStream i, messages.RequestAllinsRemaining m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestAllinsRemaining mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestAllinsReset m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestAllinsReset mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestBounceEmailDontRemind m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestBounceEmailDontRemind mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestBounceEmailRemindLater m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestBounceEmailRemindLater mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestJackpotPanel m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestJackpotPanel mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestJackpotPromoMonsterPanel m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestJackpotPromoMonsterPanel mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestMigrationKeepOldCurrency m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestMigrationKeepOldCurrency mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestMyAccountPanelFull m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestMyAccountPanelFull mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestMyAccountPanelHalf m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestMyAccountPanelHalf mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestNetUserBalanceInfo m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestNetUserBalanceInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestReconnectOnUserAction m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestReconnectOnUserAction mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestSendValidationCode m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestSendValidationCode mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestTermsAndConditionsAcceptance m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestTermsAndConditionsAcceptance mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.RequestUserBalanceInfo m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.RequestUserBalanceInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseChangeBounceDupEmailFail m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseChangeBounceDupEmailFail mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseChangeBounceEmailDBError m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseChangeBounceEmailDBError mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseChangeBounceEmailFail m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseChangeBounceEmailFail mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseChangeBounceEmailSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMsg(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseChangeBounceEmailSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getMsg(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseChangeEMailDBError m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseChangeEMailDBError mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseChangeEMailFail m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseChangeEMailFail mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseChangeEmailSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setConversationId(i.getLong());
        m.setMsg(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseChangeEmailSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getConversationId());
         put(mo.getMsg(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseChangePasswordDBError m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMsg(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseChangePasswordDBError mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getMsg(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseChangePasswordFailed m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMsg(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseChangePasswordFailed mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getMsg(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseChangePasswordSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseChangePasswordSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseConvertedToReal m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseConvertedToReal mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseForgotPasswordFailed m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMsg(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseForgotPasswordFailed mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getMsg(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseForgotPasswordSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMsg(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseForgotPasswordSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getMsg(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseInvalidBonusCode m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseInvalidBonusCode mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseKeepOldAcctccySuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseKeepOldAcctccySuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseLogoutSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseLogoutSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	/**
	 * There are three embedded balance objects in a fixed order: play, net real, tourney. The
	 * casts assume that order on the wire.
	 */
	public void read(IMessageInputStream i, messages.ResponseNetUserBalanceInfo m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setPlayBalance((messages.PlayBalance)getInternalObject(i));
        m.setNetRealBalance((messages.NetRealBalance)getInternalObject(i));
        m.setTourneyCurrencyBalance((messages.TourneyCurrencyBalance)getInternalObject(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseNetUserBalanceInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getPlayBalance(), o);
         put(mo.getNetRealBalance(), o);
         put(mo.getTourneyCurrencyBalance(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseNetUserBalanceInfoError m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setErrorCode(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseNetUserBalanceInfoError mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getErrorCode());
	}

	public void read(IMessageInputStream i, messages.ResponseRegistrationDuplicateMailId m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseRegistrationDuplicateMailId mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseRegistrationIDNotAvailable m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseRegistrationIDNotAvailable mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseRegistrationMultiBrandChkFailed m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseRegistrationMultiBrandChkFailed mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseRegistrationSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setDesc(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseRegistrationSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getDesc(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseReloginDBError m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseReloginDBError mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseReloginInvalidSessionKey m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseReloginInvalidSessionKey mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseReloginServerOverloaded m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseReloginServerOverloaded mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseReloginSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseReloginSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseRevisitServerOverLoaded m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseRevisitServerOverLoaded mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseRevisitSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseRevisitSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseTellaFriendDBError m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseTellaFriendDBError mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseTellaFriendFailed m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseTellaFriendFailed mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseTellaFriendNotLoggedIn m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseTellaFriendNotLoggedIn mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseTellaFriendSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseTellaFriendSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseTermsAndConditionsAcceptance m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setTermsAndConditionsAccepted(i.getBoolean());
	}

	public void write(IMessageOutputStream o, messages.ResponseTermsAndConditionsAcceptance mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getTermsAndConditionsAccepted());
	}

	public void read(IMessageInputStream i, messages.ResponseUserAcctCCYNotMatching m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseUserAcctCCYNotMatching mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	/**
	 * This is like ResponseNetUserBalanceInfo, but the middle object is RealBalance, not
	 * NetRealBalance.
	 */
	public void read(IMessageInputStream i, messages.ResponseUserBalanceInfo m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setPlayBalance((messages.PlayBalance)getInternalObject(i));
        m.setRealBalance((messages.RealBalance)getInternalObject(i));
        m.setTourneyCurrencyBalance((messages.TourneyCurrencyBalance)getInternalObject(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseUserBalanceInfo mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getPlayBalance(), o);
         put(mo.getRealBalance(), o);
         put(mo.getTourneyCurrencyBalance(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseUserBalanceInfoError m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setErrorCode(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseUserBalanceInfoError mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getErrorCode());
	}

	public void read(IMessageInputStream i, messages.ResponseValidateCodeFail m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMsg(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseValidateCodeFail mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getMsg(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseValidateCodeSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMsg(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseValidateCodeSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getMsg(), o);
	}

	public void read(IMessageInputStream i, messages.ResponseValidationCodeSendFailed m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseValidationCodeSendFailed mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseValidationCodeSendSuccess m) throws IOException {
        m.setMsgNumber(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ResponseValidationCodeSendSuccess mo) throws IOException {
		o.put(mo.getMsgNumber());
	}

	public void read(IMessageInputStream i, messages.ResponseWordVerifyFailure m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setDesc(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ResponseWordVerifyFailure mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getDesc(), o);
	}

	public void read(IMessageInputStream i, messages.SaveFile m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setFileContent(i.getBytes());
        m.setFileName(i.getString());
        m.setLanguageId(i.getString());
        m.setLocation(i.getString());
	}

	public void write(IMessageOutputStream o, messages.SaveFile mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getFileContent());
		o.put(mo.getFileName());
		o.put(mo.getLanguageId());
		o.put(mo.getLocation());
	}

	public void read(IMessageInputStream i, messages.SecurityTokenOTPRequest m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setLoginId(i.getString());
	}

	public void write(IMessageOutputStream o, messages.SecurityTokenOTPRequest mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getLoginId());
	}

	public void read(IMessageInputStream i, messages.SelectedScreenName m) throws IOException {
        m.setMsgNumber(i.getInt());
        // "ScreeName" is the accessor spelling as defined.
        m.setScreeName(i.getString());
	}

	public void write(IMessageOutputStream o, messages.SelectedScreenName mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getScreeName());
	}

	public void read(IMessageInputStream i, messages.SendProfile m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setResponseId(i.getInt());
        m.setUserProfile((common.messages.UserProfile)getInternalObject(i));
	}

	public void write(IMessageOutputStream o, messages.SendProfile mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getResponseId());
         put(mo.getUserProfile(), o);
	}

	public void read(IMessageInputStream i, messages.ServerUtilityRequest m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setChannelIdRequired(i.getBoolean());
        m.setMessage(getStringEx(i));
        m.setRequestType(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ServerUtilityRequest mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getChannelIdRequired());
         put(mo.getMessage(), o);
		o.put(mo.getRequestType());
	}

	public void read(IMessageInputStream i, messages.ServerUtilityResponse m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setMessage(getStringEx(i));
        m.setResponseType(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ServerUtilityResponse mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getMessage(), o);
		o.put(mo.getResponseType());
	}

	/**
	 * There are four extended strings, interleaved with an int, a flag and another int. The order
	 * must be matched exactly by the writer.
	 */
	public void read(IMessageInputStream i, messages.ShowScreen m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAlertMessageToShow(getStringEx(i));
        m.setAlertMessageType(i.getInt());
        m.setCancelMessage(getStringEx(i));
        m.setFailureMessage(getStringEx(i));
        m.setIsMandatory(i.getBoolean());
        m.setScreenType(i.getInt());
        m.setTitleMessage(getStringEx(i));
	}

	public void write(IMessageOutputStream o, messages.ShowScreen mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getAlertMessageToShow(), o);
		o.put(mo.getAlertMessageType());
         put(mo.getCancelMessage(), o);
         put(mo.getFailureMessage(), o);
		o.put(mo.getIsMandatory());
		o.put(mo.getScreenType());
         put(mo.getTitleMessage(), o);
	}

	public void read(IMessageInputStream i, messages.ShowScreenResponse m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setIsMandatory(i.getBoolean());
        m.setScreenType(i.getInt());
        m.setSelectedOption(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.ShowScreenResponse mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getIsMandatory());
		o.put(mo.getScreenType());
		o.put(mo.getSelectedOption());
	}

	public void read(IMessageInputStream i, messages.ShowURL m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setActionType(i.getByte());
        m.setUrl(i.getString());
	}

	public void write(IMessageOutputStream o, messages.ShowURL mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getActionType());
		o.put(mo.getUrl());
	}

	public void read(IMessageInputStream i, messages.StringMapResponse m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setAttributeMap(getHashtable(i));
        m.setMsgType(i.getString());
	}

	public void write(IMessageOutputStream o, messages.StringMapResponse mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getAttributeMap(), true, o);
		o.put(mo.getMsgType());
	}

	public void read(IMessageInputStream i, messages.SuspiciousLocationAnswers m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setSuspiciousLocationLoginStatus(i.getBoolean());
        // "Suspiciuos" is the accessor spelling as defined.
        m.setSuspiciuosQnAnsMap(getHashtable(i));
	}

	public void write(IMessageOutputStream o, messages.SuspiciousLocationAnswers mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getSuspiciousLocationLoginStatus());
         put(mo.getSuspiciuosQnAnsMap(), true, o);
	}

	public void read(IMessageInputStream i, messages.SuspiciousLocationQuestions m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setNoOfAttempts(i.getByte());
        m.setResponseId(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.SuspiciousLocationQuestions mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getNoOfAttempts());
		o.put(mo.getResponseId());
	}

	public void read(IMessageInputStream i, messages.SystemConfigDetails m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setConfigDetails(getVector(i));
        m.setMacAddress(i.getString());
	}

	public void write(IMessageOutputStream o, messages.SystemConfigDetails mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getConfigDetails(), true, o);
		o.put(mo.getMacAddress());
	}

	public void read(IMessageInputStream i, messages.TakeScreenShot m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setScreenShotDestinationUrl(i.getString());
	}

	public void write(IMessageOutputStream o, messages.TakeScreenShot mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getScreenShotDestinationUrl());
	}

	/**
	 * The display-name fields are carried as longs, not strings. There are twenty fields in total,
	 * so any drift between this reader and the writer below misplaces everything after it.
	 */
	public void read(IMessageInputStream i, messages.TimeZoneDetails m) throws IOException {
		m.setMsgNumber(i.getInt());
        m.setDaylightLongDisplayName(i.getLong());
        m.setDaylightShortDisplayName(i.getLong());
        m.setDstSavings(i.getInt());
        m.setEndDay(i.getInt());
        m.setEndDayOfWeek(i.getInt());
     	m.setEndMode(i.getInt());
        m.setEndMonth(i.getInt());
        m.setEndTime(i.getInt());
        m.setMetaZoneID(i.getString());
        // This boolean sits between the meta zone string and the row offset int.
        m.setMsgSTZ(i.getBoolean());
        m.setRowOffset(i.getInt());
        m.setStandardLongDisplayName(i.getLong());
        m.setStandardShortDisplayName(i.getLong());
        m.setStartDay(i.getInt());
        m.setStartDayOfWeek(i.getInt());
        m.setStartMode(i.getInt());
        m.setStartMonth(i.getInt());
        m.setStartTime(i.getInt());
        m.setUseDSTime(i.getBoolean());
        m.setWindowsTZid(i.getString());
	}

	public void write(IMessageOutputStream o, messages.TimeZoneDetails mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getDaylightLongDisplayName());
		o.put(mo.getDaylightShortDisplayName());
		o.put(mo.getDstSavings());
		o.put(mo.getEndDay());
		o.put(mo.getEndDayOfWeek());
		o.put(mo.getEndMode());
		o.put(mo.getEndMonth());
		o.put(mo.getEndTime());
		o.put(mo.getMetaZoneID());
		o.put(mo.getMsgSTZ());
		o.put(mo.getRowOffset());
		o.put(mo.getStandardLongDisplayName());
		o.put(mo.getStandardShortDisplayName());
		o.put(mo.getStartDay());
		o.put(mo.getStartDayOfWeek());
		o.put(mo.getStartMode());
		o.put(mo.getStartMonth());
		o.put(mo.getStartTime());
		o.put(mo.getUseDSTime());
		o.put(mo.getWindowsTZid());
	}

	public void read(IMessageInputStream i, messages.TokenVerificationRequest m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setLoginId(i.getString());
        m.setTokenCode(i.getInt());
	}

	public void write(IMessageOutputStream o, messages.TokenVerificationRequest mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getLoginId());
		o.put(mo.getTokenCode());
	}

	public void read(IMessageInputStream i, messages.TourneyCurrencyBalance m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setTourneyCurrencyBalance(i.getLong());
        m.setTourneyCurrencyType(i.getString());
	}

	public void write(IMessageOutputStream o, messages.TourneyCurrencyBalance mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getTourneyCurrencyBalance());
		o.put(mo.getTourneyCurrencyType());
	}

	public void read(IMessageInputStream i, messages.UpdateUserPropSettings m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setPropertySettings(getHashtable(i));
	}

	public void write(IMessageOutputStream o, messages.UpdateUserPropSettings mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getPropertySettings(), true, o);
	}

	public void read(IMessageInputStream i, messages.UserPropertySettings m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setPropertySettings(getHashtable(i));
	}

	public void write(IMessageOutputStream o, messages.UserPropertySettings mo) throws IOException {
		o.put(mo.getMsgNumber());
         put(mo.getPropertySettings(), true, o);
	}

	public void read(IMessageInputStream i, messages.ValidateEmail m) throws IOException {
        m.setMsgNumber(i.getInt());
        m.setCode(i.getString());
	}

	public void write(IMessageOutputStream o, messages.ValidateEmail mo) throws IOException {
		o.put(mo.getMsgNumber());
		o.put(mo.getCode());
	}}

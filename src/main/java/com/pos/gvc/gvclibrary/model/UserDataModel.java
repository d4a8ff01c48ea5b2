/*
 * Immutable snapshot of ten user strings assigned once in the constructor.
 */
package com.pos.gvc.gvclibrary.model;

public class UserDataModel {

     public final String sessionToken;
     public final String ssoToken;
     public final String userToken;
     public final String userName;
     public final String accountId;
     public final String screenName;
     public final String lastLoginUTC;
     public final String firstname;
     public final String lastname;
     public final String dateOfBirth;
     /**
      * Every parameter is a String, so swapping two arguments still compiles and stores each value
      * in the wrong field. The argument order must match the field order above, for example
      * sessionToken first and dateOfBirth last.
      */
     public UserDataModel(final String sessionToken, final String ssoToken, final String userToken, final String userName,
                          final String accountId, final String screenName, final String lastLoginUTC, final String firstname,
                          final String lastname, final String dateOfBirth) {
          this.sessionToken = sessionToken;
          this.ssoToken = ssoToken;
          this.userToken = userToken;
          this.userName = userName;
          this.accountId = accountId;
          this.screenName = screenName;
          this.lastLoginUTC = lastLoginUTC;
          this.firstname = firstname;
          this.lastname = lastname;
          this.dateOfBirth = dateOfBirth;
     }
}

/*
 * Login results reach the caller here: successCallBack hands over the UserDataModel, and failure
 * passes only the message text.
 */
package com.pos.gvc.gvclibrary;

import com.pos.gvc.gvclibrary.model.UserDataModel;

/**
 * Outcome of a GvcPlatform login: the logged-in user's data, or the error text; it arrives on the
 * library's worker thread.
 */
public interface IPosDataCallBack {
    void successCallBack(UserDataModel userData);

    void failure(String message);
}

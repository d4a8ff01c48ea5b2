/*
 * A single hook that receives the logged-in user's UserDataModel for each completed login.
 */
package com.pos.gvc.gvclibrary;

import com.pos.gvc.gvclibrary.model.UserDataModel;

/**
 * Told by GvcPlatform of every login it finished, besides the caller of the login itself.
 */
public interface PosLoginCallback {
    void onLoginSuccess(UserDataModel userData);
}

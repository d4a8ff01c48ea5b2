/*
 * Maps an info type to an InfoData that pairs the type with the load task that fetches it and two
 * numeric settings, which are the same for all three supported types.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigLoadTask;
import com.dalmenia.betdroid_lib.initialize.loadtask.LoadTask;
import com.dalmenia.betdroid_lib.initialize.loadtask.UserSettingsUpdateTask;
import com.dalmenia.betdroid_lib.pos.PosData;
import com.dalmenia.betdroid_lib.pos.PosManager;

/**
 * Builds the InfoData for a given type: external_config, favorites_list and post_login_pos_data.
 */
public class InfoDataFactory {
    public static InfoData newInstance(InfoType infoType) {
        InfoData infoData;
        // Switching on a null type throws NullPointerException; any type outside the three cases
        // throws IllegalArgumentException.
        switch (infoType) {
            case external_config: {
                infoData = new InfoData(infoType, new DynaconConfigLoadTask(false), 300000, 5000);
                break;
            }
            case favorites_list: {
                infoData = new InfoData(infoType, new UserSettingsUpdateTask(), 300000, 5000);
                break;
            }
            case post_login_pos_data: {
                // This task loads by reading the post-login POS data from PosManager.
                infoData = new InfoData(infoType, new LoadTask<PosData>() {
                    @Override
                    protected PosData requestData() {
                        return PosManager.instance().getPostLoginPosData();
                    }
                }, 300000, 5000);
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
        return infoData;
    }
}

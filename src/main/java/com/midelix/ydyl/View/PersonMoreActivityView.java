/*
 * Three callbacks: getUnMessage takes a NoMessageEntity, sucessUnMessage a SettingNoMessageEntity,
 * and failUnMessage only a message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.NoMessageEntity;
import com.midelix.ydyl.Entity.SettingNoMessageEntity;

public interface PersonMoreActivityView extends BaseView {
    void getUnMessage(NoMessageEntity unMessageEntity);

    void failUnMessage(String msg);
    void sucessUnMessage(SettingNoMessageEntity unMessageEntity);
}

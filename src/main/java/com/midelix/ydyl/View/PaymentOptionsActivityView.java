/*
 * Three success and failure pairs, for pay status, pay content and the Zhifu request, with each
 * failure carrying an int status and a string.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.PayAskEntity;
import com.midelix.ydyl.Entity.PayContentEntity;
import com.midelix.ydyl.Entity.PayStatusEntity;

public interface PaymentOptionsActivityView extends BaseView {
    void sucessPayStatusData(PayStatusEntity cPayStatusEntity);

    void sucessPayContentData(PayContentEntity cPayContentEntity);

    void failZhifumsg(int status, String msg);

    void sucessZhifuData(PayAskEntity entity);

    /**
     * Its string parameter is named zf_status rather than msg.
     */
    void failPayStatusmsg(int status, String zf_status);

    void failPayContentsmsg(int status, String msg);
}

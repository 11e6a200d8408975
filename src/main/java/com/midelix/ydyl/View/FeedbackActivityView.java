/*
 * Four success callbacks, two sharing FeedBackSubmitEntity and two sharing FeedBackListEntity, but
 * only one failure callback, faillist, which takes a message; BaseView is not extended.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.Entity.FeedBackListEntity;
import com.midelix.ydyl.Entity.FeedBackSubmitEntity;

public interface FeedbackActivityView  {
    void successSubmit_feedback(FeedBackSubmitEntity feedBackSubmitEntity);
    void successreport_label(FeedBackListEntity feedBackListEntity);
    void successSubmit_report(FeedBackSubmitEntity feedBackSubmitEntity);
    void successlist(FeedBackListEntity feedBackListEntity);
    void faillist(String msg);
}

/*
 * Forwards feedback and report actions from FeedbackActivity to FeedBackActivityModel and routes
 * each asynchronous result back to the activity. Every public method follows the same order: it
 * shows the loading indicator, hands the model an anonymous callback, and then, on either outcome,
 * hides the indicator and calls a view method chosen for that request. Each callback checks
 * getView() for null first, so a result that arrives with no view attached is dropped without
 * touching the UI. All five requests send their failures to the same faillist(code), so the
 * failure alone does not tell the view which request failed.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.FeedBackListEntity;
import com.midelix.ydyl.Entity.FeedBackSubmitEntity;
import com.midelix.ydyl.Model.FeedBackActivityModel;
import com.midelix.ydyl.activity.FeedbackActivity;

/**
 * @描述 用于请求网络数据并转换为实体类
 */

public class FeedbackActivityPresenter extends BasePresenter<FeedBackActivityModel, FeedbackActivity> {
    @Override
    public FeedBackActivityModel loadModel() {
        return new FeedBackActivityModel();
    }
    /**
     * Loads the feedback list and delivers it to successlist. get_Report_Label receives the same
     * entity type through the same callback interface but routes it to successreport_label.
     */
    public void getFeedBackList(){
        if(getView()!=null){
            // The indicator is shown before the model call. This matters if the model ever answers
            // synchronously: with the order reversed, hideLoading would run first and leave the
            // indicator on screen.
            getView().showLoading();
        }
        getModel().getFeedBackList(new FeedBackActivityModel.FeedBackCallBack() {
            @Override
            public void sucessInfo(FeedBackListEntity feedbackListEntity) {
                if(getView()!=null){
                    // hideLoading runs before the result handler on both branches, so the
                    // indicator is already cleared even if the view's handler throws.
                    getView().hideLoading();
                    getView().successlist(feedbackListEntity);
                }
            }

            @Override
            public void failInfo(String code) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().faillist(code);
                }
            }
        });
    }



    /**
     * 获取反馈的类型
     * @param type
     */
    public void get_Report_Label(int type){
        if(getView()!=null){
            getView().showLoading();
        }
        // type goes to the model unchanged; this presenter applies no range check to it.
        getModel().get_report_label(type, new FeedBackActivityModel.FeedBackCallBack() {
            @Override
            public void sucessInfo(FeedBackListEntity feedbackListEntity) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().successreport_label(feedbackListEntity);
                }
            }

            @Override
            public void failInfo(String code) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().faillist(code);
                }
            }
        });
    }


    /**
     * 提交反馈信息接口
     * @param content
     * @param contact
     * @param imageUrls
     */
    public void submit_feedback(String content,String contact,String imageUrls){
        if(getView()!=null){
            getView().showLoading();
        }
        // content, contact and imageUrls are forwarded as given. imageUrls is one string, so the
        // caller decides how several images are combined into it.
        getModel().submit_feedback(content, contact, imageUrls, new FeedBackActivityModel.FeedBackSubmitCallBack() {
            @Override
            public void sucessInfo(FeedBackSubmitEntity feedBackSubmitEntity) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().successSubmit_feedback(feedBackSubmitEntity);
                }
            }

            @Override
            public void failInfo(String code) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().faillist(code);
                }
            }
        });

    }


    /**
     * 提交举报
     *
     */
    public void submit_report(String reportId, String reportType,
                              String title, String content, String path){
        if(getView()!=null){
            getView().showLoading();
        }
        // Uses FeedBackSubmitCallBack, the same callback type as submit_feedback, but a success
        // goes to successSubmit_report instead of successSubmit_feedback.
        getModel().submit_report(reportId,   reportType,
         title,   content,   path, new FeedBackActivityModel.FeedBackSubmitCallBack() {
                    @Override
                    public void sucessInfo(FeedBackSubmitEntity feedBackSubmitEntity) {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().successSubmit_report(feedBackSubmitEntity);
                        }
                    }

                    @Override
                    public void failInfo(String code) {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().faillist(code);
                        }
                    }
                });

    }


    /**
     * 回访回执
     */
    public void feedback_playback(String id,String option_id,String other_option_content,String title,String content,String pics){
        if(getView()!=null){
            getView().showLoading();
        }

        // Takes FeedBackPlayBackCallBack rather than FeedBackSubmitCallBack. Its success still
        // receives a FeedBackSubmitEntity and goes to successSubmit_report, the same view method
        // submit_report uses, so the view handles both results the same way.
        getModel().feedback_playback( id, option_id,other_option_content,title,content,pics,new FeedBackActivityModel.FeedBackPlayBackCallBack() {
            @Override
            public void sucessInfo(FeedBackSubmitEntity feedBackSubmitEntity) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().successSubmit_report(feedBackSubmitEntity);
                }
            }

            @Override
            public void failInfo(String code) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().faillist(code);
                }
            }
        });

    }
}

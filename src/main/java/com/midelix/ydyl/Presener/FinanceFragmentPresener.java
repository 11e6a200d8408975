/*
 * Requests the finance listing for FinanceFragment through FinanceFragmentModel and passes the
 * entity, or the failure code and message, back to the fragment when a view is attached.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.FinanceEntity;
import com.midelix.ydyl.Model.FinanceFragmentModel;
import com.midelix.ydyl.fragment.FinanceFragment;

/**
 * @描述 查询金融的presenter
 */

public class FinanceFragmentPresener extends BasePresenter<FinanceFragmentModel, FinanceFragment> {
    @Override
    public FinanceFragmentModel loadModel() {
        return new FinanceFragmentModel();
    }

    /**
     * 获取金融信息
     */

    public void getFines(int limits,int page){
        // page only decides whether the loading indicator appears, and only limits reaches the
        // model. For example, page 1 shows the indicator and page 2 does not, yet both outcomes
        // still call hideLoading.
        if(getView()!=null&&page==1){
            getView().showLoading();
        }
        getModel().getFince(limits, new FinanceFragmentModel.FinaceCallBack() {
            @Override
            public void sucessInfo(FinanceEntity financeEntity) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().sucessInfo(financeEntity);
                }
            }

            @Override
            public void failInfo(int code,String msg) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().failInfo(code,msg);
                }
            }
        });
    }
}

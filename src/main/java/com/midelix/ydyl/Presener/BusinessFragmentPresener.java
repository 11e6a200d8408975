/*
 * Backs the business fragment with four model requests: a filtered business resource list, all
 * contact addresses, default project info and the quality projects list. Each callback hides the
 * loading indicator and forwards the entity or error to the fragment. It does so only if getView()
 * is still non-null when the reply arrives. The list and default-info failures share the view's
 * failInfo(code, msg), while the address and quality failures use their own message-only methods.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.BusinessSearchResultEntity;
import com.midelix.ydyl.Entity.ContactsAllAddressEntity;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.QualityProjectsEntity;
import com.midelix.ydyl.Model.BusinessFragmentModel;
import com.midelix.ydyl.fragment.BusinessFragment;

public class BusinessFragmentPresener extends BasePresenter<BusinessFragmentModel, BusinessFragment> {

    @Override
    public BusinessFragmentModel loadModel() {
        return new BusinessFragmentModel();
    }

    //商务资源列表接口
    public void getBussList(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        // Unlike the other methods, this one does not show the loading indicator. It passes the
        // callback first and arg1 to arg6 after it, matching getListResult's parameter order.
        getModel().getListResult(new BusinessFragmentModel.NewBussCallBack() {

            @Override
            public void successList(BusinessSearchResultEntity businessSearchResultEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessInfo(businessSearchResultEntity);
                }
            }

            @Override
            public void failInfo(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInfo(code, msg);
                }
            }

        }, arg1, arg2, arg3, arg4, arg5, arg6);
    }

    //获取全部地址信息
    public void getAllAddress() {
        if (getView() != null) {
            getView().showLoading();
        }
        // The full ContactsAllAddressEntity goes to successAllAddress; address failures carry only
        // a message, delivered through failAll.
        getModel().getAllAddress(new BusinessFragmentModel.AllAddressCallback() {
            @Override
            public void successAllAddress(ContactsAllAddressEntity allAddressEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().successAllAddress(allAddressEntity);
                }
            }

            @Override
            public void failAddress(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failAll(msg);
                }
            }
        });
    }

    // 项目默认信息接口
    public void getProDefaultInfo() {
        if (getView() != null) {
            getView().showLoading();
        }
        // Success goes to successDefaultInfo, but failure reuses failInfo, the same view method as
        // the list request, so the view cannot tell from that call which request failed.
        getModel().getProDefaultInfo(new BusinessFragmentModel.DefaultInfoCallBack() {

            @Override
            public void sucessAreaInfo(ProReleaseDefaultInfoEntity entity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().successDefaultInfo(entity);
                }
            }

            @Override
            public void failAreaInfo(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInfo(code, msg);
                }
            }

        });
    }

    //精品项目 数据接口
    public void getQualityProject(){
        if (getView() != null) {
            getView().showLoading();
        }
        // Quality project results go to successQualityProject, and failures pass only the message
        // to failQualityProject.
        getModel().getQualityProject(new BusinessFragmentModel.QualityProjectCallBack() {
            @Override
            public void successQuality(QualityProjectsEntity qualityProjectsEntity) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().successQualityProject(qualityProjectsEntity);
                }
            }

            @Override
            public void failQuality(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failQualityProject(msg);
                }            }
        });
    }
}

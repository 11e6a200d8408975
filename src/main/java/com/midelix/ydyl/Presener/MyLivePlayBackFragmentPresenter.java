/*
 * Presenter for the live playback list: it requests one page of playback entries from the model,
 * showing loading first. In either callback branch it hides loading before passing the
 * MyPlayBackEntity or the failure string to the fragment. View calls are skipped while getView()
 * returns null.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.MyPlayBackEntity;
import com.midelix.ydyl.Model.MyLivePlayBackFragmentModel;
import com.midelix.ydyl.fragment.MyLivePlayBackFragment;

public class MyLivePlayBackFragmentPresenter extends BasePresenter<MyLivePlayBackFragmentModel, MyLivePlayBackFragment>
{
    @Override
    public MyLivePlayBackFragmentModel loadModel()
    {
        return new MyLivePlayBackFragmentModel();
    }

    /**获取中播放列表**/
    public void getLiveList(int page)
    {
        if(getView() != null)
        {
            getView().showLoading();
        }
        // The failure argument, named sessionId, is handed to failPlayBackList unchanged.
        getModel().getPlayBackList(page, new MyLivePlayBackFragmentModel.LivePlayBackCallBack()
        {
            @Override
            public void successList(MyPlayBackEntity data)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().successPlayBackList(data);
                }
            }

            @Override
            public void failList(String sessionId)
            {
                if(getView() != null)
                {
                    getView().hideLoading();
                    getView().failPlayBackList(sessionId);
                }
            }
        });
    }
}

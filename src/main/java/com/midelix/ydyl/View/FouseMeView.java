/*
 * Three success and failure pairs, for list data, sucessFollow and sucessNotFollow; both follow
 * results arrive as AttentionEntity, and every failure carries a status code.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;

public interface FouseMeView extends BaseView {

    void sucessData(MyFouseEntity allFromEntity);
    void  failmsg(int status,String msg);

    void sucessNotFollow(AttentionEntity attentionEntity);
    void sucessFollow(AttentionEntity followEntity);
    void failNotFollow(int status, String msg);
    void  failFollow(int status, String msg);

}

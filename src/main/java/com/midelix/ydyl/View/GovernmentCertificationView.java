/*
 * Three success and failure pairs, for certification info, area details and image upload, with
 * every failure carrying a status code and message.
 */
package com.midelix.ydyl.View;

import com.midelix.ydyl.BaseView;
import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.CertificationEntity;
import com.midelix.ydyl.Entity.UpFileEntity;

public interface GovernmentCertificationView extends BaseView {
    void sucessInfo(CertificationEntity introductionEntity);

    void failInfo(int status, String msg);

    void failAreaInfo(int status, String msg);

    void sucessAreaInfo(AddressDtailsEntity sDetailsEntity);

    void failImageInfo(int status, String msg);

    /**
     * Image results use UpFileEntity, the type BigImageActivityView also receives on upload.
     */
    void sucessImageInfo(UpFileEntity introductionEntity);
}

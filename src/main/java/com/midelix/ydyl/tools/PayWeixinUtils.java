/*
 * Launches WeChat Pay from server-supplied order parameters through one shared IWXAPI, created
 * with the application context, and one shared PayReq. genPayReqAndSend registers the app id,
 * fills every PayReq field and sends the request; this method does not return the payment outcome.
 */
package com.midelix.ydyl.tools;

import com.midelix.ydyl.application.MyApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayWeixinUtils {

    private static PayWeixinUtils instance;

    private final IWXAPI msgApi;
    /**
     * Reused across calls, with every field overwritten before each send, so no value from an
     * earlier order carries over.
     */
    private PayReq req;


    private PayWeixinUtils() {
        msgApi = WXAPIFactory.createWXAPI(MyApplication.getmApplication(), null);
        req = new PayReq();
    }

    public static PayWeixinUtils getInstance() {
        if (instance == null) {
            synchronized (PayZhifubaoUtils.class) {
                if (instance == null) {
                    instance = new PayWeixinUtils();
                }
            }
        }
        return instance;
    }


    //拉起微信支付
    public void genPayReqAndSend(String wxid, String wxpartnerid, String prepayId, String wxpackage, String noncestr, String wxtimestamp, String sign) {
        msgApi.registerApp(wxid);

        req.appId = wxid;
        req.partnerId = wxpartnerid;
        req.prepayId = prepayId;
        req.packageValue = wxpackage;
        req.nonceStr = noncestr;
        req.timeStamp = wxtimestamp;
        req.sign = sign;

        msgApi.sendReq(req);
    }


}

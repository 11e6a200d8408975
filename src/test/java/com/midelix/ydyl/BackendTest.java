package com.midelix.ydyl;

import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Entity.SMSEntity;
import com.midelix.ydyl.Entity.UserEntity;
import com.midelix.ydyl.Model.ContactFragmentModel;
import com.midelix.ydyl.Model.FouseMeFragmentModel;
import com.midelix.ydyl.Model.LoginActivityModel;
import com.midelix.ydyl.Model.MyFouseFragmentModel;
import com.midelix.ydyl.exception.ErrorType;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.UrlHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The network path through the app's own Models: Http, CommonTransformer, CommonSubscriber and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private final LoginActivityModel loginModel = new LoginActivityModel();

    /**
     * The code comes from the server's record of the last one sent to the phone, not from the SMS
     * reply.
     */
    private String requestCode(String phone) {
        final AtomicReference<SMSEntity> sms = new AtomicReference<>();
        loginModel.getSmsCode(phone, new LoginActivityModel.SMScodeInterface() {
            public void sucessSms(SMSEntity smsEntity) { sms.set(smsEntity); }
            public void failSms(int code, String msg) { throw new AssertionError(msg); }
        });
        HostedApp.idleUntil(() -> sms.get() != null);
        return HostedApp.server().lastSmsCode(phone);
    }

    private Object login(String phone, String code) {
        final AtomicReference<Object> result = new AtomicReference<>();
        loginModel.goLogin(phone, code, new LoginActivityModel.LoginCallBack() {
            public void sucessLogin(UserEntity user) { result.set(user); }
            // A refusal comes back as "<errorCode>:<msg>", so it can be told apart from a
            // UserEntity.
            public void failLogin(int errorCode, String msg) { result.set(errorCode + ":" + msg); }
        });
        HostedApp.idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void loginTakesOnlyTheIssuedCode() {
        // The app must talk to this test's server.
        assertEquals(HostedApp.server().baseUrl(), UrlHelper.BASE_URL);
        String code = requestCode("13800000001");
        // A code sure to differ from the issued one: "1111" if it was "0000", else "0000".
        Object refused = login("13800000001", code.equals("0000") ? "1111" : "0000");
        assertTrue(refused instanceof String);
        // Rejects a failure that still reported SUCCESS.
        assertFalse(((String) refused).startsWith(ErrorType.SUCCESS + ":"));
        Object user = login("13800000001", code);
        assertTrue(user instanceof UserEntity);
        assertFalse(((UserEntity) user).getToken().isEmpty());
    }

    @Test
    public void followIsStoredAndListed() {
        String phone = "13800000002";
        UserEntity me = (UserEntity) login(phone, requestCode(phone));
        // Saved so the following calls run as this user.
        ConfigUtils.saveToken(me.getToken());
        final AtomicReference<MyFouseEntity> before = new AtomicReference<>();
        MyFouseFragmentModel.MyFouseCallBadck list = new MyFouseFragmentModel.MyFouseCallBadck() {
            public void sucessInfo(MyFouseEntity entity) { before.set(entity); }
            public void failInfo(int code, String msg) { throw new AssertionError(msg); }
        };
        new MyFouseFragmentModel().getInfo(list, 1);
        HostedApp.idleUntil(() -> before.get() != null);
        int count = before.get().getContent().size();
        String other = null;
        // Picks the lowest uid from 10003 upwards that is not yet followed, so the follow must add
        // a row. With 10003 and 10004 already listed it picks "10005".
        for (int uid = 10003; other == null; uid++) {
            boolean listed = false;
            for (MyFouseEntity.ContentBean person : before.get().getContent()) {
                listed |= person.getUid().equals(String.valueOf(uid));
            }
            other = listed ? null : String.valueOf(uid);
        }

        final AtomicReference<AttentionEntity> followed = new AtomicReference<>();
        new ContactFragmentModel().getFollow(new FouseMeFragmentModel.FollowCallBack() {
            public void sucessInfo(AttentionEntity entity) { followed.set(entity); }
            public void failInfo(int code, String msg) { throw new AssertionError(msg); }
        }, other);
        HostedApp.idleUntil(() -> followed.get() != null);

        // Cleared so the wait below sees the new answer, not the first list.
        before.set(null);
        new MyFouseFragmentModel().getInfo(list, 1);
        HostedApp.idleUntil(() -> before.get() != null);
        assertEquals(count + 1, before.get().getContent().size());
    }
}

/*
 * Robolectric tests that drive RegisterActivity against a Backend that is started before each test
 * and stopped after it. start builds the activity and accepts any dialog that is showing at
 * launch. sendCode types a phone number, taps send and waits until the server has recorded a code
 * for that number and the send button is disabled. fill sets every form field and ticks the
 * agreement box. A registration test must call sendCode before fill, since the code it types is
 * read back from the server's record. The tests check the toasts, whether the activity finishes
 * and launches MainActivity, and afterwards log in through the app's account coroutines to show
 * the account exists or the QQ identity is bound.
 */
package com.zalvenia.guantoushu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds and resumes the activity. The latest dialog is cast to the androidx AlertDialog and,
     * only if it is showing, its positive button is pressed; the looper is then idled so the
     * click's posted work runs before the test touches the form.
     */
    private static RegisterActivity start(Intent intent) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private void sendCode(RegisterActivity activity, String phone) {
        activity.etPhone.setText(phone);
        activity.btnSendCode.performClick();
        // Both conditions are needed: a recorded code means lastSmsCode will not return null when
        // fill reads it, and a disabled button means the countdown has begun.
        Backend.waitFor(() -> backend.server.lastSmsCode(phone) != null && !activity.btnSendCode.isEnabled());
    }

    private static void fill(RegisterActivity activity, String handle, String password, String confirm, String phone, String code) {
        activity.etHandle.setText(handle);
        activity.etName.setText("Dave");
        activity.etPassword.setText(password);
        activity.etConfirm.setText(confirm);
        activity.etPhone.setText(phone);
        activity.etCode.setText(code);
        // fill always ticks the box, so a later fill in the same test undoes the untick in the
        // order test.
        activity.agreeChk.setChecked(true);
    }

    @Test
    public void sendsTheCodeAndCountsDown() {
        // Tapping send with an empty phone field must stop at the phone-required toast.
        RegisterActivity empty = start(new Intent());
        empty.btnSendCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        RegisterActivity activity = start(new Intent());
        sendCode(activity, "13900000001");
        // While the countdown runs, the button shows a number of seconds followed by "s", such as
        // "59s".
        assertTrue(activity.btnSendCode.getText().toString().matches("\\d+s"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersWithPhoneAndCodeAndOpensTheShop() throws Exception {
        RegisterActivity activity = start(new Intent());
        sendCode(activity, "13900000002");
        // The same phone is passed to sendCode, fill and lastSmsCode, so the code typed is the one
        // the server sent for that number.
        fill(activity, "dave_9", "secret99", "secret99", "13900000002", backend.server.lastSmsCode("13900000002"));
        activity.btnRegister.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The register click's result arrives asynchronously, so the test waits until the activity
        // is finishing rather than checking once after idle.
        Backend.waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // invokeSuspend is called directly with a null continuation to run the coroutine body
        // synchronously; no assertion follows the login, so the test relies on it not throwing for
        // the new handle and password.
        String csrf = (String) new app.account.FetchCsrfToken(null).invokeSuspend(kotlin.Unit.INSTANCE);
        new app.account.LoginWithPassword(csrf, "dave_9", "secret99", null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Test
    public void registeringFromAnUnboundQqAccountBindsIt() throws Exception {
        // These extras put the activity on the QQ path: open id, access token and an expiry given
        // as a long.
        Intent fromQq = new Intent()
                .putExtra("qq_open_id", "QQ-DAVE").putExtra("qq_access_token", "t").putExtra("qq_expires_in", 60L);
        RegisterActivity activity = start(fromQq);
        sendCode(activity, "13900000003");
        // The handle is left empty here, and the test still expects registration to succeed and
        // bind.
        fill(activity, "", "secret99", "secret99", "13900000003", backend.server.lastSmsCode("13900000003"));
        activity.btnRegister.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.waitFor(activity::isFinishing);
        assertEquals("注册并绑定成功", ShadowToast.getTextOfLatestToast());

        String csrf = (String) new app.account.FetchCsrfToken(null).invokeSuspend(kotlin.Unit.INSTANCE);
        org.json.JSONObject login = (org.json.JSONObject) new app.account.QqNativeLogin(csrf, "QQ-DAVE", "t", 60L, null).invokeSuspend(kotlin.Unit.INSTANCE);
        // A QQ login with the same open id and token must now report the identity as bound.
        assertTrue(login.optBoolean("bound"));
    }

    @Test
    public void theFormIsCheckedInOrderBeforeAnythingIsSent() {
        RegisterActivity activity = start(new Intent());
        // Every field except the agreement box is valid enough to pass the agreement check, so the
        // first toast shows that the agreement box is checked first.
        fill(activity, "dave", "12345", "12345", "139", "1");
        activity.agreeChk.setChecked(false);
        activity.btnRegister.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请先阅读并勾选《用户服务协议与行为准则》", ShadowToast.getTextOfLatestToast());
        activity.agreeChk.setChecked(true);
        activity.btnRegister.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The five-character password "12345" fails the length rule; each later fill fixes the
        // previous failure and breaks only the next rule in order.
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        fill(activity, "dave", "123456", "654321", "139", "1");
        activity.btnRegister.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // "Dave!" breaks the handle rule twice, with an uppercase letter and a "!".
        fill(activity, "Dave!", "123456", "123456", "139", "1");
        activity.btnRegister.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("账号仅限小写字母/数字/下划线(3-20位)", ShadowToast.getTextOfLatestToast());
        fill(activity, "dave", "123456", "123456", "", "1");
        activity.btnRegister.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(activity, "dave", "123456", "123456", "139", "");
        activity.btnRegister.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // None of the six failed attempts produced a verify request, so all of these checks run
        // before anything is sent.
        assertFalse(backend.server.log().stream().anyMatch(l -> l.startsWith("POST /api/sms/verify")));
    }

    @Test
    public void serverRefusalsAreShownInWords() {
        RegisterActivity activity = start(new Intent());
        sendCode(activity, "13800000001");
        // alice is a seeded account, so the server refuses this registration even though the SMS
        // code is genuine.
        fill(activity, "alice", "secret99", "secret99", "13800000001", backend.server.lastSmsCode("13800000001"));
        activity.btnRegister.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The register button is enabled again once the refused request has ended, which is the
        // moment to read the toast.
        Backend.waitFor(() -> activity.btnRegister.isEnabled());
        String shown = ShadowToast.getTextOfLatestToast();
        // Either the handle-taken or the phone-taken message is accepted, so the test does not
        // depend on which conflict the server reports first.
        assertTrue(shown, shown.equals("该账号已被占用") || shown.equals("手机号已被使用"));
        assertFalse(activity.isFinishing());
    }
}

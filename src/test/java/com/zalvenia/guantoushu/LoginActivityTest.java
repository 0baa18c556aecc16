/*
 * Robolectric tests of the login screen, run against a fresh stub backend that Backend starts
 * before each test and stops after it. Each test builds LoginActivity through start(), sets the
 * public input fields directly, clicks buttons, idles the main looper so posted work runs, and
 * uses Backend.waitFor for results that depend on background requests. Outcomes are read from
 * three places: the stub's request log (lines such as "POST /api/users/login 200"), the latest
 * toast, and the next activity the screen started. The QQ tests stage a login result on the
 * Tencent class and make the QQ package look installed before clicking.
 */
package com.zalvenia.guantoushu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Backend backend;

    /**
     * A new Backend per test gives each test a stub freshly seeded from seed.json. The accounts
     * these tests log in as (alice, bob, and the phone numbers used for SMS reset) must exist in
     * that seed.
     */
    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    /**
     * stop() first waits for image loads to end, then clears the backend property and stops the
     * server, so no request outlives the stub.
     */
    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts the login screen with the privacy agreement already accepted. */
    private static LoginActivity start() {
        // Within one test, the first start shows the privacy dialog. Later starts in the same test
        // find privacy_agreed already stored and show none.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The isShowing check skips a dialog left over from an earlier activity in the same test,
        // which getLatestDialog can still return after it was dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's posted work run, including the dismissal, before the activity is
        // handed back.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void type(LoginActivity activity, String handle, String password) {
        // The text is set straight on the fields, with no key events. Blank and whitespace-only
        // handles are tested this way.
        activity.handleInput.setText(handle);
        activity.passwordInput.setText(password);
    }

    private static String startedClass(android.app.Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call
        // returns the next one or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void thePrivacyAgreementIsAskedOnceAndRemembered() {
        // This test builds the activity itself rather than calling start(), because start() would
        // accept the dialog that it needs to inspect.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Agreeing stores privacy_agreed=true in the privacy_prefs preferences, which later
        // activities read.
        assertTrue(first.getSharedPreferences("privacy_prefs", 0).getBoolean("privacy_agreed", false));

        // Clearing the latest dialog means the null at the assert proves that the second activity
        // showed no dialog, rather than returning the first one.
        org.robolectric.shadows.ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void logsInWithHandleAndPasswordAndOpensTheShop() {
        LoginActivity activity = start();
        type(activity, "alice", "alice123");
        activity.agreeCheckBox.setChecked(true);
        // While the stub's lock is held, the login requests are kept waiting. The progress bar can
        // therefore be seen mid-request, and the login finishes once holding returns.
        backend.holding(() -> {   // the login's requests wait, so it is still running here
            activity.loginButton.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        });
        // The activity finishes only after the background login succeeds; waitFor keeps idling the
        // looper until then or fails after 10 s.
        Backend.waitFor(activity::isFinishing);
        assertTrue(backend.logged("POST /api/users/login 200"));
        assertEquals(MainActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void theLoginChecksComeBeforeAnyRequest() {
        LoginActivity activity = start();
        type(activity, "alice", "alice123");
        activity.loginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请先阅读并勾选《用户服务协议与行为准则》", ShadowToast.getTextOfLatestToast());

        activity.agreeCheckBox.setChecked(true);
        // A handle of two spaces counts as empty, so the handle is trimmed before the check.
        type(activity, "  ", "alice123");
        activity.loginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入账号与密码", ShadowToast.getTextOfLatestToast());
        // This proves that both failed checks stopped the flow before POST /api/users/login. A
        // later wrong-password attempt would add such a line.
        assertFalse(backend.server.log().stream().anyMatch(l -> l.startsWith("POST /api/users/login")));

        type(activity, "alice", "wrong-password");
        activity.loginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The failed request must return the screen to a usable state: progress hidden, login
        // button enabled again, activity still open.
        Backend.waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
        assertTrue(activity.loginButton.isEnabled());
        assertFalse(activity.isFinishing());
    }

    private static LoginActivity startWithQqInstalled() {
        LoginActivity activity = start();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // installPackage makes the shadow package manager report the QQ package as present, which
        // the QQ button checks before logging in.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        activity.agreeCheckBox.setChecked(true);
        return activity;
    }

    @Test
    public void qqLoginOfABoundAccountOpensTheShop() {
        LoginActivity activity = startWithQqInstalled();
        // The staged openid must be bound to an account in the seed, so POST /qq/native-login
        // answers 200 and the shop opens without further input.
        Tencent.stageLoginResult("QQ-OPENID-ALICE", "token-1", 7776000L);
        activity.qqLoginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.waitFor(activity::isFinishing);
        assertTrue(backend.logged("POST /qq/native-login 200"));
        assertEquals(MainActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void qqLoginFailsWithoutQqOrWhenCancelled() {
        // This activity has no QQ package installed, so the click fails with qq_not_installed
        // without reaching the stub.
        LoginActivity notInstalled = start();
        notInstalled.agreeCheckBox.setChecked(true);
        notInstalled.qqLoginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("QQ登录失败: qq_not_installed", ShadowToast.getTextOfLatestToast());
        // After each failure the buttons stay enabled, so the user can try again.
        assertTrue(notInstalled.loginButton.isEnabled());

        LoginActivity cancelled = startWithQqInstalled();
        cancelled.qqLoginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("QQ登录失败: qq_cancel", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.qqLoginButton.isEnabled());
    }

    @Test
    public void anUnboundQqAccountIsBoundByLoggingIn() {
        // QQ-NEW is bound to no account, so native-login leads to a choice dialog instead of the
        // shop.
        LoginActivity activity = startWithQqInstalled();
        Tencent.stageLoginResult("QQ-NEW", "token-2", 100L);
        activity.qqLoginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The dialog appears only after the native-login request is answered, so the test waits
        // for a showing androidx AlertDialog rather than reading it at once.
        Backend.waitFor(() -> ShadowAlertDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowAlertDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button chooses to bind by password login: a toast asks for the account and
        // password, and the openid is kept for the next login.
        choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请使用账号密码登录以完成绑定", ShadowToast.getTextOfLatestToast());

        type(activity, "bob", "bob12345");
        activity.loginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.waitFor(activity::isFinishing);
        // The password login as bob also posts /qq/native-link, which binds QQ-NEW to bob.
        assertTrue(backend.logged("POST /qq/native-link 200"));

        LoginActivity again = startWithQqInstalled();
        // The token differs from the one used at bind time (token-3 against token-2), yet the shop
        // opens. So the binding is looked up by openid.
        Tencent.stageLoginResult("QQ-NEW", "token-3", 100L);
        again.qqLoginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(again));
    }

    @Test
    public void anUnboundQqAccountCanRegisterInstead() {
        LoginActivity activity = startWithQqInstalled();
        Tencent.stageLoginResult("QQ-OTHER", "token-4", 200L);
        activity.qqLoginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("QQ-OTHER", register.getStringExtra("qq_open_id"));
        assertEquals("token-4", register.getStringExtra("qq_access_token"));
        assertEquals(200L, register.getLongExtra("qq_expires_in", 0));
    }

    @Test
    public void theRegisterAndIcpLinksOpenTheirScreens() {
        LoginActivity activity = start();
        activity.registerText.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(RegisterActivity.class.getName(), startedClass(activity));
        // openIcp is called directly, with any view as its argument, and starts a view intent for
        // the filing site's address.
        activity.openIcp(activity.registerText);
        assertEquals("https://beian.miit.gov.cn/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void resetsThePasswordBySms() {
        LoginActivity activity = start();
        activity.agreeCheckBox.setChecked(true);
        activity.forgotText.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog reset = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(reset);
        EditText phone = reset.findViewById(R.id.editTextResetPhone);
        phone.setText("13800000002");
        reset.findViewById(R.id.btnResetSendCode).performClick();
        // Sending succeeds when the stub has recorded a code for the phone and the dialog has
        // disabled its send button. The test waits for both before reading the code.
        Backend.waitFor(() -> backend.server.lastSmsCode("13800000002") != null
                && !reset.findViewById(R.id.btnResetSendCode).isEnabled());
        ((EditText) reset.findViewById(R.id.editTextResetSmsCode)).setText(backend.server.lastSmsCode("13800000002"));
        ((EditText) reset.findViewById(R.id.editTextResetNewPassword)).setText("newpass9");
        // The code recorded by the stub is submitted together with the new password through the
        // dialog's positive button.
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.waitFor(() -> "已重置，请使用新密码登录".equals(ShadowToast.getTextOfLatestToast()));

        // Logging in as bob with the new password passes only if the reset changed bob's password,
        // so 13800000002 must be bob's phone in the seed.
        type(activity, "bob", "newpass9");
        activity.loginButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.waitFor(activity::isFinishing);
    }

    /**
     * Opens a fresh reset dialog and fills its three fields without submitting. Each test then
     * decides whether to send a code and which button to press.
     */
    private static androidx.appcompat.app.AlertDialog openReset(LoginActivity activity, String phone, String code, String password) {
        activity.forgotText.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog reset = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) reset.findViewById(R.id.editTextResetPhone)).setText(phone);
        ((EditText) reset.findViewById(R.id.editTextResetSmsCode)).setText(code);
        ((EditText) reset.findViewById(R.id.editTextResetNewPassword)).setText(password);
        return reset;
    }

    @Test
    public void theResetChecksAndAWrongCodeAreReported() {
        LoginActivity activity = start();
        activity.agreeCheckBox.setChecked(true);
        // "short" has 5 characters, below the 6 that the toast names, so the dialog rejects it
        // before any request.
        openReset(activity, "13800000003", "123456", "short").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("新密码至少6位", ShadowToast.getTextOfLatestToast());

        androidx.appcompat.app.AlertDialog reset = openReset(activity, "13800000003", "", "longenough");
        reset.findViewById(R.id.btnResetSendCode).performClick();
        Backend.waitFor(() -> backend.server.lastSmsCode("13800000003") != null
                && !reset.findViewById(R.id.btnResetSendCode).isEnabled());
        // A wrong code is picked so that it can never equal the one actually sent: 111111 if the
        // stub sent 000000, otherwise 000000.
        String wrong = backend.server.lastSmsCode("13800000003").equals("000000") ? "111111" : "000000";
        ((EditText) reset.findViewById(R.id.editTextResetSmsCode)).setText(wrong);
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The stub checks the code and rejects it, and the app reports this with the wrong-code
        // toast.
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}

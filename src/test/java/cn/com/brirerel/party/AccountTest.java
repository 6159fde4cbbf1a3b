package cn.com.brirerel.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cn.com.brirerel.party.arch.activity.HomePageActivity;
import cn.com.brirerel.party.arch.activity.LoginActivity;
import cn.com.brirerel.party.arch.activity.PwdChangeActivity;
import cn.com.brirerel.party.arch.activity.PwdForgetActivity;
import cn.com.brirerel.party.arch.activity.SettingActivity;
import cn.com.brirerel.party.standin.ApiAccount;

import android.support.design.widget.TabLayout;

import org.junit.Test;

/** The member's account and settings, from the login screen and the settings tab. */
public class AccountTest extends AppTest {

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = startToLogin();
        ((EditText) login.findViewById(R.id.et_login_account_input)).setText(MEMBER);
        login.findViewById(R.id.tv_pw_forget).performClick();
        PwdForgetActivity forget = device.waitForFront(PwdForgetActivity.class);
        forget.findViewById(R.id.tv_verify).performClick();
        assertShows("秒");
        type(forget, R.id.met_verify, ApiAccount.held("smsCodes", "mobile", MEMBER, "code"));
        type(forget, R.id.met_pwd_new, "654321");
        type(forget, R.id.met_pwd_new_re, "654321");
        forget.findViewById(R.id.stv_submit).performClick();
        assertToast("密码重置成功");
        typeLogin(device.waitForFront(LoginActivity.class), MEMBER, MEMBER_PASSWORD);
        assertToast("用户名或密码错误");
        typeLogin(login, MEMBER, "654321");
        device.waitForFront(HomePageActivity.class);
    }

    @Test
    public void aChangedPasswordReplacesTheOldOne() {
        PwdChangeActivity change = openPwdChange();
        type(change, R.id.met_pwd_old, MEMBER_PASSWORD);
        type(change, R.id.met_pwd_new, "7777");
        type(change, R.id.met_pwd_new_re, "7777");
        change.findViewById(R.id.stv_submit).performClick();
        assertToast("密码修改成功");
        LoginActivity login = device.waitForFront(LoginActivity.class);
        typeLogin(login, MEMBER, MEMBER_PASSWORD);
        assertToast("用户名或密码错误");
        typeLogin(login, MEMBER, "7777");
        device.waitForFront(HomePageActivity.class);
    }

    @Test
    public void passwordFormsShowTheAppsAndTheServersMessages() {
        PwdChangeActivity change = openPwdChange();
        change.findViewById(R.id.stv_submit).performClick();
        assertToast("请输入原密码");
        type(change, R.id.met_pwd_old, "0000");
        type(change, R.id.met_pwd_new, "7777");
        type(change, R.id.met_pwd_new_re, "8888");
        change.findViewById(R.id.stv_submit).performClick();
        assertToast("两次输入的密码不一样");
        type(change, R.id.met_pwd_new_re, "7777");
        change.findViewById(R.id.stv_submit).performClick();
        assertToast("原密码错误");
    }

    private PwdChangeActivity openPwdChange() {
        clickInSettingsTab(loginAs(MEMBER, MEMBER_PASSWORD), R.id.tv_setting);
        device.waitForFront(SettingActivity.class).findViewById(R.id.stv_pwd_change).performClick();
        return device.waitForFront(PwdChangeActivity.class);
    }

    private void clickInSettingsTab(HomePageActivity home, int id) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(4).select();
        device.advance(300);
        home.findViewById(id).performClick();
    }

    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}

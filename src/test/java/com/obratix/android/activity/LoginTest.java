/*
 * Drives Login_RegActivity through a game's login and switch-account calls to check account login,
 * the remembered-account list, automatic login of a stored session and the failure paths. setUp
 * adds one account with the flag true before each test; tests log in through the form, log out
 * through LoadingActivity and open the screen again to see what UserSession and UNamePwdStore
 * kept. Each click is followed by settle so the tasks it started finish before assertions, and
 * tearDown stops TaskThreads before closing GameCalls.
 */
package com.obratix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obratix.android.GameCalls;
import com.obratix.android.api.DefaultAuthApi;
import com.obratix.android.model.UNamePwdStore;
import com.obratix.android.model.UserParcelable;
import com.obratix.android.model.UserSession;
import com.obratix.android.task.TaskThreads;
import com.obratix.android.utils.IdResources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * Account login on the login screen, its remembered accounts, the automatic login of a
 * stored user (a stored guest's is in RegistrationTest) and the switch-account call, as a game
 * calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private GameCalls calls;
    /**
     * The uid the server assigned to the account, compared with answers and with the stored
     * session.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        calls = new GameCalls();
        // The flag true lets the login finish without stopping on the activation panel.
        uid = calls.server.addAccount("bob01", "pass-bob", true);
    }

    @After
    public void tearDown() {
        // Background task threads are stopped first, so none keeps running once GameCalls is
        // closed.
        TaskThreads.stopAll();
        calls.close();
    }


    /** The game's login call: the screen it opens, once its start-up tasks have run. */
    private Login_RegActivity openLogin(GameCalls.Answer answer) {
        // Call, then screen, then settle: a stored session is logged in during these start-up
        // tasks, which storedUserLogsInWithoutTheForm relies on.
        calls.sdk.login(answer);
        Login_RegActivity screen = calls.open(Login_RegActivity.class).get();
        calls.settle();
        return screen;
    }

    private void type(Login_RegActivity screen, String username, String password) {
        ((EditText) screen.findViewById(IdResources.obratix_edit_username_login)).setText(username);
        ((EditText) screen.findViewById(IdResources.obratix_edit_password_login)).setText(password);
        // Also submits, so every caller of type clicks login as well.
        clickLogin(screen);
    }

    private void clickLogin(Login_RegActivity screen) {
        screen.findViewById(IdResources.obratix_buttonLogin).performClick();
        calls.settle();
    }

    /**
     * await blocks until the game's callback fires, so the returned answer is already filled.
     */
    private GameCalls.Answer logIn(String username, String password) throws InterruptedException {
        GameCalls.Answer answer = new GameCalls.Answer();
        type(openLogin(answer), username, password);
        return answer.await();
    }

    private void logOut() throws InterruptedException {
        GameCalls.Answer answer = new GameCalls.Answer();
        calls.sdk.logout(answer);
        // The logout answer arrives only once LoadingActivity is opened; awaiting it makes the
        // next openLogin start signed out.
        calls.open(LoadingActivity.class);
        answer.await();
    }

    private String text(Login_RegActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /** Opens the saved-accounts drop-down and returns its list. */
    private ListView savedAccounts(Login_RegActivity screen) {
        // The drop-down is a PopupWindow, found as the application's latest popup rather than
        // through the activity's views.
        screen.findViewById(IdResources.obratix_id_more_user).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView().findViewById(IdResources.obratix_pop_tel_code_listview);
    }

    private boolean formShown(Login_RegActivity screen) {
        // Both containers must be visible; either one hidden counts as the form not being shown.
        return screen.findViewById(IdResources.obratix_login_main).getVisibility() == View.VISIBLE
                && screen.findViewById(IdResources.obratix_loginLayout).getVisibility() == View.VISIBLE;
    }

    @Test
    public void accountLogsInAndItsSessionIsStored() throws InterruptedException {
        GameCalls.Answer answer = logIn("bob01", "pass-bob");
        // The welcome toast is built from the username.
        assertEquals("bob01, welcome back", ShadowToast.getTextOfLatestToast());
        UserParcelable stored = new UserSession(calls.game).load();
        assertEquals("1", answer.success.getString("result"));
        assertEquals(uid, answer.success.getString("uid"));
        assertEquals("bob01", answer.success.getString("username"));
        assertEquals("bob01", answer.success.getString("nickname"));
        assertEquals(stored.access_token, answer.success.getString("access_token"));
        // expire_times is the stored expire_in written as a decimal string.
        assertEquals(String.valueOf(stored.expire_in), answer.success.getString("expire_times"));
        assertEquals(stored.refresh_token, answer.success.getString("refresh_token"));
        assertEquals(uid, stored.uid);
        // The store maps the username to the typed password, which is what later fills the
        // remembered-account list.
        assertEquals("pass-bob", new UNamePwdStore(calls.game).load().mUNamepwdMap.get("bob01"));
    }

    @Test
    public void passwordStaysOutOfTheLog() throws InterruptedException {
        logIn("bob01", "pass-bob");
        // Every log message is checked; String.valueOf turns a null message into "null" instead of
        // failing.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, String.valueOf(item.msg).contains("pass-bob"));
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws InterruptedException {
        Login_RegActivity screen = openLogin(new GameCalls.Answer());
        type(screen, "bob01", "not-pass-bob");
        // The server's message is toasted as it stands and no session is stored.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(new UserSession(calls.game).load());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void emptyUsernameIsRefusedWithItsToast() {
        Login_RegActivity screen = openLogin(new GameCalls.Answer());
        type(screen, "", "pass-bob");
        assertEquals("Please enter username", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withoutNetworkTheCachedAccountLogsInWithItsPassword() throws Exception {
        String token = logIn("bob01", "pass-bob").success.getString("access_token");
        logOut();
        // Binding to port 0 takes a free port; closing it leaves a port nobody listens on, so
        // every request to the new host list fails as if offline.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        DefaultAuthApi.instance.setHostList(new LinkedList<>(Arrays.asList("http://127.0.0.1:" + closed.getLocalPort())));
        GameCalls.Answer answer = new GameCalls.Answer();
        Login_RegActivity screen = openLogin(answer);
        // Offline, a wrong password is not accepted from the cache; the network toast is shown
        // instead.
        type(screen, "bob01", "not-pass-bob");
        assertEquals("Please check your network", ShadowToast.getTextOfLatestToast());
        // The right password logs in from the cache and hands back the token of the earlier online
        // login.
        type(screen, "bob01", "pass-bob");
        answer.await();
        assertEquals(uid, answer.success.getString("uid"));
        assertEquals(token, answer.success.getString("access_token"));
    }

    @Test
    public void rememberedAccountFillsTheFormAndLogsInAgain() throws InterruptedException {
        logIn("bob01", "pass-bob");
        logOut();
        GameCalls.Answer answer = new GameCalls.Answer();
        Login_RegActivity screen = openLogin(answer);
        ListView list = savedAccounts(screen);
        // One login leaves exactly one remembered account.
        assertEquals(1, list.getAdapter().getCount());
        // Picking row 0 fills both the username and the password fields.
        list.performItemClick(null, 0, 0);
        assertEquals("bob01", text(screen, IdResources.obratix_edit_username_login));
        assertEquals("pass-bob", text(screen, IdResources.obratix_edit_password_login));
        clickLogin(screen);
        assertEquals(uid, answer.await().success.getString("uid"));
    }

    @Test
    public void deletedAccountLeavesTheDropDown() throws InterruptedException {
        logIn("bob01", "pass-bob");
        logOut();
        Login_RegActivity screen = openLogin(new GameCalls.Answer());
        ListView list = savedAccounts(screen);
        ListAdapter accounts = list.getAdapter();
        // The delete button is taken from the row view the adapter builds; clicking it removes the
        // account from the list and from UNamePwdStore.
        accounts.getView(0, null, list).findViewById(IdResources.obratix_id_item_useraotu_del).performClick();
        assertEquals(0, accounts.getCount());
        assertTrue(new UNamePwdStore(calls.game).load().mUNamepwdMap.isEmpty());
    }

    @Test
    public void storedUserLogsInWithoutTheForm() throws InterruptedException {
        logIn("bob01", "pass-bob");
        GameCalls.Answer answer = new GameCalls.Answer();
        Login_RegActivity screen = openLogin(answer);
        // Nothing is typed; the session kept from the first login logs in while the screen opens.
        answer.await();
        assertFalse(formShown(screen));
        assertEquals(uid, answer.success.getString("uid"));
        assertEquals(new UserSession(calls.game).load().access_token, answer.success.getString("access_token"));
    }

    @Test
    public void switchAccountLogsTheStoredUserOutAndShowsTheForm() throws InterruptedException {
        logIn("bob01", "pass-bob");
        String other = calls.server.addAccount("cat01", "pass-cat", true);
        GameCalls.Answer answer = new GameCalls.Answer();
        // Switching is requested before the screen opens, which clears the stored session and
        // shows the form.
        calls.sdk.switchAccount(answer);
        Login_RegActivity screen = calls.open(Login_RegActivity.class).get();
        calls.settle();
        assertTrue(formShown(screen));
        assertNull(new UserSession(calls.game).load());
        type(screen, "cat01", "pass-cat");
        assertEquals(other, answer.await().success.getString("uid"));
    }

    @Test
    public void refusedSessionShowsTheForm() throws InterruptedException {
        logIn("bob01", "pass-bob");
        // Once the server refuses the stored tokens, automatic login fails, the form is shown and
        // the toast prefixes the server's reason.
        calls.server.expireTokens();
        Login_RegActivity screen = openLogin(new GameCalls.Answer());
        assertTrue(formShown(screen));
        assertEquals("Login failed: Not logged in", ShadowToast.getTextOfLatestToast());
    }
}

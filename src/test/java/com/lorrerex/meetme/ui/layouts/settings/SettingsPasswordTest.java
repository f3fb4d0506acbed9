/*
 * Walks the password page through its checks. Saving an empty password shows the general error,
 * and two different entries show the no-match error. A matching pair is saved once the server is
 * reachable again, after which only the new password gives a login token.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;

import org.junit.Test;

public class SettingsPasswordTest extends AppTestCase {

    @Test public void passwordIsCheckedAndChanged() throws Exception {
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");
        openSettings(1);
        waitForScreen(SettingsPasswordLayout.class);

        clickMenu(R.id.save_settings);
        assertEquals(activity().getString(R.string.update_password_error), error(R.id.update_password));
        type(R.id.update_password, "newpass");
        type(R.id.update_repassword, "newpas");
        clickMenu(R.id.save_settings);
        assertEquals(activity().getString(R.string.update_password_error_no_match), error(R.id.update_password));

        type(R.id.update_repassword, "newpass");
        // A save tried while the server is down is followed by a second save, which must succeed
        // and lead back to SettingsLayout.
        whileServerDown(() -> clickMenu(R.id.save_settings));
        clickMenu(R.id.save_settings);
        waitForScreen(SettingsLayout.class);
        assertFalse(post("users/login", "username=ann&password=secret").contains("login_token"));
        assertTrue(post("users/login", "username=ann&password=newpass").contains("login_token"));
    }
}

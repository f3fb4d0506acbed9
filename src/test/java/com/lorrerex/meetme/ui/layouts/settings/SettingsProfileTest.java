package com.lorrerex.meetme.ui.layouts.settings;

import static org.junit.Assert.assertEquals;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.models.CurrentUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsProfileTest extends AppTestCase {

    @Test public void nameIsCheckedAndSaved() throws Exception {
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");
        openSettings(0);
        waitForScreen(SettingsProfileLayout.class);

        type(R.id.update_name, "");
        clickMenu(R.id.save_settings);
        assertEquals(activity().getString(R.string.update_name_error), error(R.id.update_name));

        type(R.id.update_name, "Ann Lee");
        clickMenu(R.id.save_settings);
        waitForScreen(SettingsLayout.class);
        assertEquals("Ann Lee", server.findUser("ann").name);
        assertEquals("Ann Lee", CurrentUser.getName());
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks that a launch with no one logged in opens on the login screen, titled Login.
 */
package com.lorrerex.meetme.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.ui.layouts.login.LoginLayout;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test public void freshInstallStartsOnLogin() {
        launch();
        assertTrue(screen() instanceof LoginLayout);
        assertEquals("Login", title());
    }
}

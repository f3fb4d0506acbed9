/*
 * Tests registration and verification. The register form checks its fields one at a time, phone,
 * country code, username and password, and flags only the first that fails. A complete form leads
 * to the verify screen, and the server pushes a code that appears as a notification. Entering that
 * code finishes registration, after which the user can log in.
 */
package com.lorrerex.meetme.ui.layouts.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.layouts.login.LoginLayout;
import com.lorrerex.meetme.ui.layouts.verify.VerifyLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterTest extends AppTestCase {

    private void openRegister() {
        launch();
        click(R.id.login_info);
        assertTrue(screen() instanceof RegisterLayout);
    }

    @Test public void checksRunInTheCodesOrder() {
        openRegister();
        click(R.id.register_button);
        assertEquals(activity().getString(R.string.register_phone_error), error(R.id.register_phone));
        // The text "null" here means the country code field has no error yet, so checking stopped
        // at the first failing field.
        assertEquals("null", error(R.id.register_phone_country_code));

        type(R.id.register_phone, "412345678");
        click(R.id.register_button);
        assertEquals(activity().getString(R.string.register_phone_country_code_error), error(R.id.register_phone_country_code));
        assertEquals("null", error(R.id.register_username));

        type(R.id.register_phone_country_code, "61");
        click(R.id.register_button);
        assertEquals(activity().getString(R.string.login_username_error), error(R.id.register_username));

        type(R.id.register_username, "ann");
        click(R.id.register_button);
        assertEquals(activity().getString(R.string.login_password_error), error(R.id.register_password));
        // With the password still missing the form sends nothing, so the server has no user ann.
        assertNull(server.findUser("ann"));
    }

    @Test public void registerThenVerifyWithThePushedCodeThenLogIn() throws Exception {
        openRegister();
        // The phone is entered with a leading zero. The stored phone asserted below is
        // 61412345678, so the zero is dropped and the country code is put in front.
        type(R.id.register_phone, "0412345678");
        type(R.id.register_phone_country_code, "61");
        type(R.id.register_username, "ann");
        type(R.id.register_password, "secret");
        click(R.id.register_button);

        waitForScreen(VerifyLayout.class);
        assertEquals(activity().getString(R.string.new_user_token_sent), ShadowToast.getTextOfLatestToast());

        // The server pushes the code; GcmReceiver hands it to GcmMessage, which shows it.
        waitFor("push", new Callable<Boolean>() {
            @Override public Boolean call() {
                // A started service is the sign that the push has reached the app.
                return shadowOf(app()).peekNextStartedService() != null;
            }
        });
        runStartedServices();
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(notifications).getNotification(2);
        // The code is taken as the run of digits at the end of the notification's text.
        Matcher code = Pattern.compile("(\\d+)$").matcher(shadowOf(notice).getContentText());
        assertTrue(code.find());

        type(R.id.verify_token, code.group(1));
        click(R.id.verify_button);
        waitForScreen(LoginLayout.class);
        assertEquals(activity().getString(R.string.new_user_registered), ShadowToast.getTextOfLatestToast());

        logIn("ann", "secret");
        assertEquals(61412345678L, server.findUser("ann").phone);
    }

    @Test public void verifyRejectsShortAndWrongCodes() throws Exception {
        launch();
        activity().getFlow().goTo(new Screens.Verify());
        idle();
        // 1000 is refused on the device with a field error. 1001 passes that check and goes to the
        // server, which refuses it with a toast.
        type(R.id.verify_token, "1000");
        click(R.id.verify_button);
        assertEquals(activity().getString(R.string.verify_token_error), error(R.id.verify_token));

        type(R.id.verify_token, "1001");
        click(R.id.verify_button);
        waitFor("toast", new Callable<Boolean>() {
            @Override public Boolean call() {
                return ShadowToast.showedToast("That doesn't match the token we have sent you");
            }
        });
        // A wrong code keeps the user on the verify screen.
        assertTrue(screen() instanceof VerifyLayout);
    }
}

/*
 * Tests that data messages handed to FirebasePushNotificationService become notifications, and
 * that sending a notification's content intent starts HomeActivity on the page the message names
 * through action_key and action_value. Each test except the last signs a user in on the local
 * backend and passes the message as intent extras through onStartCommand. It reads the posted
 * notifications from the NotificationManager shadow, sends one's PendingIntent and picks up the
 * started HomeActivity with AppDriver.follow. The resulting page is checked by fragment tag
 * ("offers", "searchcatnotify", "notification", "cashback") or by the intent's "scan" extra.
 */
package com.quatenex.znap.helper.services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quatenex.znap.AppDriver;
import com.quatenex.znap.R;
import com.quatenex.znap.Screen;
import com.quatenex.znap.TestServer;
import com.quatenex.znap.app.AppController;
import com.quatenex.znap.ui.cashback.CashBackFragment;
import com.quatenex.znap.ui.home.HomeActivity;
import com.quatenex.znap.ui.notification.NotificationFragment;
import com.quatenex.znap.ui.offerdetails.OfferDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages become notifications whose tap opens home on the page they name. */
@RunWith(RobolectricTestRunner.class)
public class FirebasePushNotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a data message as the Firebase stand-in does, and returns the notifications shown. */
    private List<Notification> deliver(String... data) {
        // A fresh service per message, built through Robolectric's controller so onCreate has run
        // before onStartCommand.
        return deliver(Robolectric.buildService(FirebasePushNotificationService.class).create().get(), data);
    }

    /** Delivers a data message to this running service, as Firebase hands successive messages to one instance. */
    private List<Notification> deliver(FirebasePushNotificationService service, String... data) {
        Intent message = new Intent(app, FirebasePushNotificationService.class);
        // The varargs are read as key, value pairs: ("title", "Hello", "type", "manual") puts two
        // extras. An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        // The message reaches the service as the intent's extras, with flags 0 and start id 1.
        service.onStartCommand(message, 0, 1);
        // The shadow returns every notification posted so far, not only the ones from this
        // message, so callers that take get(0) rely on it being the first.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Signs in, delivers the message, taps its notification and returns the home it opens. */
    private HomeActivity tapNotification(String... data) throws Exception {
        // Signing in stores a token as the user id; without it no notification is shown, as the
        // last test checks.
        AppDriver.signIn("501234567");
        // Sending the PendingIntent makes Robolectric record the activity start instead of running
        // it, and follow then builds that activity.
        deliver(data).get(0).contentIntent.send();
        return AppDriver.follow(HomeActivity.class);
    }

    @Test
    public void offerMessageTapOpensTheOfferInHome() throws Exception {
        AppDriver.signIn("501234567");
        List<Notification> shown = deliver("title", "Fresh Milk cashback", "body", "AED 2 back on Fresh Milk",
                "type", "promotional", "action_key", "offer", "action_value", "11");
        assertEquals(1, shown.size());
        assertEquals("Fresh Milk cashback", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        shown.get(0).contentIntent.send();
        HomeActivity home = AppDriver.follow(HomeActivity.class);
        Fragment offer = home.getSupportFragmentManager().findFragmentByTag("offers");
        assertTrue(offer instanceof OfferDetailsFragment);
        // The string action_value "11" arrives as the int argument "offerid" of the
        // OfferDetailsFragment tagged "offers".
        assertEquals(11, offer.getArguments().getInt("offerid"));
    }

    @Test
    public void categoryMessageTapOpensTheCategorysOffersAndAnOfferOpens() throws Exception {
        HomeActivity home = tapNotification("title", "Dairy offers", "body", "Cashback on dairy", "type", "promotional",
                "action_key", "category", "action_value", "1");
        // Category 1 opens an offer list under the tag "searchcatnotify"; the first row's product
        // name is kept to check the details page.
        View first = Screen.row(Screen.page(home, "searchcatnotify"), R.id.rv_offer_list, 0);
        String product = Screen.text(first, R.id.tv_product_sub);
        Screen.tap(first, R.id.tv_product_sub);
        View offer = Screen.page(home, "offers");
        // The details load asynchronously, so the test waits until the brand text begins with the
        // tapped row's product name.
        AppDriver.waitUntil(() -> Screen.text(offer, R.id.tv_offer_brand).startsWith(product));
    }

    @Test
    public void aBottomBarTabOpensOverThePushOpenedBrandList() throws Exception {
        HomeActivity home = tapNotification("title", "Almarai", "body", "New brand offers", "type", "manual",
                "action_key", "brand", "action_value", "1");
        Screen.page(home, "searchcatnotify");
        // Tapping the bottom bar's scan_normal item must still bring the CashBackFragment under
        // "cashback" after a push opened the brand list.
        Screen.tap(home, R.id.scan_normal);
        assertTrue(Screen.fragment(home, "cashback") instanceof CashBackFragment);
    }

    @Test
    public void cashoutMessageWithAPictureTapOpensTheNotifications() throws Exception {
        AppDriver.signIn("501234567");
        deliver("title", "Cashout", "body", "Your cashout is on its way", "type", "cashout",
                "image", TestServer.get().mediaUrl("none.png"));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        AppDriver.waitUntil(() -> shadowOf(manager).size() == 1); // after the picture download (here a 404)

        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        HomeActivity home = AppDriver.follow(HomeActivity.class);
        // A cashout message marks the started intent with "scan" = "push", and home then shows the
        // NotificationFragment under "notification".
        assertEquals("push", home.getIntent().getStringExtra("scan"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("notification") instanceof NotificationFragment);
    }

    @Test
    public void promotionWithoutActionTapOpensHome() throws Exception {
        HomeActivity home = tapNotification("title", "Weekend deals", "body", "Double cashback this weekend",
                "type", "promotional");
        // A promotional message with no action_key leaves "scan" empty.
        assertEquals("", home.getIntent().getStringExtra("scan"));
        AppDriver.follow(HomeActivity.class); // an empty "scan" restarts home without extras
    }

    @Test
    public void manualMessagesWithoutARoutedActionTapOpenHome() throws Exception {
        AppDriver.signIn("501234567");
        // One service instance receives all three messages; the first, a manual offer message, is
        // delivered but never tapped.
        FirebasePushNotificationService service = Robolectric.buildService(FirebasePushNotificationService.class).create().get();
        deliver(service, "title", "Fresh Milk cashback", "body", "AED 2 back on Fresh Milk", "type", "manual",
                "action_key", "offer", "action_value", "11");
        String[][] messages = {{"title", "Hello", "body", "Thanks for shopping with Znap", "type", "manual"},
                {"title", "Carrefour", "body", "New store offers", "type", "manual", "action_key", "store", "action_value", "3"}};
        for (String[] message : messages) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // the next message comes later
            // deliver returns every notification shown so far, so only the one whose title equals
            // this message's title (message[1]) is sent.
            for (Notification shown : deliver(service, message)) {
                if (message[1].equals(shown.extras.getString(Notification.EXTRA_TITLE))) shown.contentIntent.send();
            }
            HomeActivity home = AppDriver.follow(HomeActivity.class);
            // The title serves as the assertion's failure message, so a failing case names its
            // message.
            assertEquals(message[1], "", home.getIntent().getStringExtra("scan"));
            AppDriver.follow(HomeActivity.class); // an empty "scan" restarts home without extras
        }
    }

    @Test
    public void signedOutUserGetsNoNotificationButTheNewTokenIsKept() {
        // No sign-in here: the new token is still written to the app preferences, yet a later
        // message posts nothing.
        Robolectric.buildService(FirebasePushNotificationService.class).create().get().onNewToken("device-token-1");
        assertEquals("device-token-1", AppController.getInstance().getAppPreference().getDeviceToken());
        assertTrue(deliver("title", "Hello", "body", "Hi", "type", "cashout").isEmpty());
    }
}

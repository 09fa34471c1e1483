/*
 * Drives the background message poller against the test server. Each test signs a seeded line in,
 * creates MessageService through Robolectric and waits on the shadow NotificationManager. The
 * first test checks what one poll stores and notifies, that tapping the notification opens the
 * message centre on that message, and that destroying the service ends its timer. The second test
 * moves a stored message's time forward and fetches again, expecting exactly one more
 * notification. The controller field is shared with the @After hook, which stops the timer and
 * destroys the service so no poll runs into the next test.
 */
package com.evbevik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.ui.dialog.MessageShowDialogFragment;
import app.util2.ModelRepository;

import com.evbevik.AppTestBase;
import com.evbevik.R;
import com.evbevik.models.centermessage.MessageModel;
import com.evbevik.view.messagecenter.CenterMessageActivity;

import java.util.List;
import java.util.TimerTask;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

public class MessageServiceTest extends AppTestBase {

    private ServiceController<MessageService> controller;

    @After
    public void stopService() {
        if (controller != null) {
            // Timer.cancel has no effect on an already cancelled timer, so this is harmless when
            // the service has already stopped it.
            controller.get().timer.cancel();
            controller.destroy();
        }
    }

    @Test
    public void pollStoresMessagesAndItsNotificationOpensTheMessage() throws Exception {
        signIn("989120000002");
        controller = Robolectric.buildService(MessageService.class).create();

        // Three messages arrive, but only one notification is expected, and it is posted under
        // message id 9001.
        waitFor(() -> notifications().size() == 1);
        List<Long> stored = ModelRepository.getInstance().getMessages().getAll().stream().map(MessageModel::getId).sorted().collect(Collectors.toList());
        assertEquals(List.of(9001L, 9002L, 9003L), stored);
        // Notification ids are the message ids, so the int 9001 finds this message's notification.
        Notification notification = notifications().getNotification(9001);
        assertEquals("جلسه هماهنگی پروموترها فردا ساعت ۱۰ برگزار می شود", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().trim());
        assertEquals(app().getString(R.string.TYPE_MESSAGE_MANAGEMENT), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The saved intent is the one wrapped in the PendingIntent, so building the activity with
        // it replays a tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        CenterMessageActivity centre = Robolectric.buildActivity(CenterMessageActivity.class, tap).setup().get();
        // Commits the pending fragment transaction so the dialog added during setup appears in the
        // fragment list.
        centre.getSupportFragmentManager().executePendingTransactions();
        assertEquals(9001, ((MessageShowDialogFragment) centre.getSupportFragmentManager().getFragments().get(0)).messageId);
        assertEquals(1, ModelRepository.getInstance().getMessages().get(9001).getSeen());

        // the periodic fetch ends with the service
        MessageService service = controller.get();
        // Clearing controller keeps the @After hook from destroying the service a second time.
        controller.destroy();
        controller = null;
        // Timer.schedule throws IllegalStateException once its timer is cancelled, so this proves
        // destroy cancelled the service's timer.
        assertThrows(IllegalStateException.class, () -> service.timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }

    @Test
    public void aLaterPollNotifiesOnlyAQuestionSentAgain() throws Exception {
        signIn("989120000002");
        controller = Robolectric.buildService(MessageService.class).create();
        waitFor(() -> notifications().size() == 1);
        // Server state is changed under its own lock, as every test does, because request handling
        // reads it.
        synchronized (server.state) {
            // Setting the time to now makes message 9002 look sent again, so the next poll should
            // notify it.
            server.state.messages.stream().filter(m -> m.id == 9002).forEach(m -> m.time = System.currentTimeMillis());
        }

        // Calls the fetch directly instead of waiting for the timer's next run.
        controller.get().fetchMessages();

        waitFor(() -> notifications().size() == 2);
        assertNotNull(notifications().getNotification(9002));
        // The message notified again is stored as unseen (0) until it is opened.
        assertEquals(0, ModelRepository.getInstance().getMessages().get(9002).getSeen());
        // each notification still opens its own message
        for (long id : new long[] {9001, 9002}) {
            // The cast to int works because the notification id is the message id; the tap intent
            // carries the whole MessageModel under "messageModel".
            Intent tap = shadowOf(notifications().getNotification((int) id).contentIntent).getSavedIntent();
            assertEquals(id, ((MessageModel) tap.getSerializableExtra("messageModel")).getId());
        }
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}

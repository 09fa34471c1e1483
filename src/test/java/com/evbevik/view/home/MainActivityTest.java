/*
 * Exercises the home screen against the test server: sign a seeded line in, build MainActivity,
 * then wait for the project rows, dialog or toast that the responses lead to. The tests check
 * which requests follow sign-in and that MessageService starts only for a usable account. They
 * also cover the text of each row, long-press navigation, the four drawer entries, and the
 * unseen-message badge, which follows the local ModelRepository store. Helpers slice the server's
 * request log after the last registration, seed messages straight into the store, and flatten each
 * shown project row into one string.
 */
package com.evbevik.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.dialog.ConfirmDialog;
import app.ui.dialog.MessageShowDialogFragment;
import app.util2.ModelRepository;
import app.util2.PrefsManager;

import com.evbevik.AppTestBase;
import com.evbevik.R;
import com.evbevik.models.centermessage.MessageModel;
import com.evbevik.services.MessageService;
import com.evbevik.view.aboutcantact.AboutUsActivity;
import com.evbevik.view.aboutcantact.ContactUsActivity;
import com.evbevik.view.messagecenter.CenterMessageActivity;
import com.evbevik.view.profile.ProfileActivity;
import com.evbevik.view.project.ProjectActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void promoterSeesProjectsAndLongPressOpensOne() throws Exception {
        signIn("989120000002");
        PrefsManager.getInstance().setUserName("رضا مرادی");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The signed-in line is assigned three seeded projects, so three rows mean the list has
        // loaded.
        waitFor(() -> rows(activity).size() == 3);
        assertEquals("رضا مرادی", activity.binding.userNameText.getText().toString());
        assertEquals("prom", PrefsManager.getInstance().getUserType());
        // Only the user-group and project-list calls may follow registration, in that order.
        assertEquals(List.of("rpsapi_get_user_group", "rpsapi_get_project_list"), requestsAfterSignIn());
        assertEquals(MessageService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // A row joins project name, type, code and start and end times, separated by spaces.
        assertEquals("نمونه گیری ثابت آب معدنی سمپلینگ ثابت با کد 1001 شروع 1402/10/11 08:00:00 پایان 1478/10/09 20:00:00",
                rows(activity).get(0));
        assertTrue(rows(activity).get(1), rows(activity).get(1).startsWith("مرچندایزینگ فروشگاه مرچندایزینگ با کد 1002"));

        // A long press, not a tap, is what opens a project.
        activity.binding.projectList.getChildAt(0).performLongClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("projectId", 0));
        assertEquals("2024-01-01 08:00:01", next.getStringExtra("project_updated_at"));
    }

    @Test
    public void accountUnderReviewOnlyOffersToCloseTheApp() throws Exception {
        signIn("989120000004");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // For this line the account is under review, which shows a ConfirmDialog instead of
        // projects.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("اکانت شما در حال بررسی است", dialog.messageView.getText().toString());
        // With cancel off and the negative button gone, the positive button, which finishes the
        // activity, is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.negativeParent.getVisibility());
        dialog.positiveParent.performClick();
        assertTrue(activity.isFinishing());
        // The project list is never requested and the message service is never started for an
        // account under review.
        assertEquals(List.of("rpsapi_get_user_group"), requestsAfterSignIn());
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void aDeactivatedAccountIsToldAndLoadingEnds() throws Exception {
        signIn("989120000002");
        synchronized (server.state) {
            // The account is deactivated after registration succeeds, so only the home screen's
            // own request sees it inactive.
            server.state.user("989120000002").active = false;
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> "حساب کاربری غیر فعال شده است".equals(toastText()));
        // The progress layout is hidden even when the account is refused.
        assertEquals(View.GONE, activity.binding.progressLayout.getVisibility());
        assertTrue(rows(activity).isEmpty());
    }

    @Test
    public void emptyProjectListShowsDialogOnlyForStatusTwo() throws Exception {
        signIn("989120000002");
        synchronized (server.state) {
            // Marking all three projects inactive leaves this user an empty list, which the test
            // name calls status two.
            for (long id = 1; id <= 3; id++) server.state.project(id).addProperty("active", 0);
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("در حال حاضر پروژه فعالی وجود ندارد", dialog.messageView.getText().toString());
        assertEquals(View.GONE, activity.binding.progressLayout.getVisibility());
        dialog.negativeParent.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A user with a group but no assigned project gets status 1: only a toast.
        signIn("989120000003");
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("پروژه ای موجود نمی باشد", toastText());
        assertEquals(View.GONE, other.binding.progressLayout.getVisibility());
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        signIn("989120000002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> rows(activity).size() == 3);

        List<Intent> opened = new ArrayList<>();
        // The drawer icon is tapped before every entry, and getNextStartedActivity consumes each
        // started intent, so opened ends up with one intent per entry, in drawer order.
        for (int i = 0; i < 4; i++) {
            activity.binding.drawerIconImage.performClick();
            activity.binding.drawerList.getChildAt(i).performClick();
            opened.add(shadowOf(activity).getNextStartedActivity());
        }

        List<String> screens = new ArrayList<>();
        for (Intent intent : opened) screens.add(intent.getComponent().getClassName());
        assertEquals(List.of(CenterMessageActivity.class.getName(), ProfileActivity.class.getName(),
                ContactUsActivity.class.getName(), AboutUsActivity.class.getName()), screens);
        // The profile entry passes type 2, the mode ProfileActivityTest opens to edit a saved
        // profile.
        assertEquals(2, opened.get(1).getIntExtra("type", 0));
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, opened.get(2)).setup().get();
        // The contact and about screens each load their page into their WebView from the intent
        // the drawer sent.
        assertEquals("https://www.company.example/?page=minor/contactus",
                shadowOf((WebView) contact.findViewById(R.id.webView)).getLastLoadedUrl());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, opened.get(3)).setup().get();
        assertEquals("https://www.company.example", shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void badgeCountsUnseenMessagesAndOldestAnnouncementOpens() throws Exception {
        signIn("989120000002");
        // Four messages are seeded: type 3 at times 200 and 100, type 1 at time 50, all unseen,
        // and a type 3 at time 10 that is already seen. The type-3 message at time 100 is the
        // oldest unseen announcement.
        message(3, 200, 0);
        MessageModel older = message(3, 100, 0);
        message(1, 50, 0);
        message(3, 10, 1);

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();

        // Three were unseen; the announcement the screen opens is marked seen.
        MessageShowDialogFragment shown = (MessageShowDialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The announcement opened on start is the older unseen type-3 one, not the one at time
        // 200.
        assertEquals(older.getId(), shown.getArguments().getLong("messageId"));
        // Three unseen minus the announcement opened and marked seen leaves a badge of 2.
        waitFor(() -> "2".contentEquals(activity.binding.countMessagesText.getText()));
        assertEquals(View.VISIBLE, activity.binding.countMessagesText.getVisibility());

        List<MessageModel> all = ModelRepository.getInstance().getMessages().getAll();
        // Putting the updated models back into the store is what drives the badge to hide; no
        // screen action is involved.
        for (MessageModel m : all) m.setSeen(1);
        ModelRepository.getInstance().getMessages().put(all);
        waitFor(() -> activity.binding.countMessagesText.getVisibility() == View.GONE);
        screen.pause().stop().destroy();
        // Destroying the screen cancels its subscriptions to the store.
        assertTrue(activity.disposables.isCanceled());
    }

    private List<String> requestsAfterSignIn() {
        List<String> requests = server.requests();
        // lastIndexOf returns -1 when no registration was logged, so the sublist then starts at 0
        // and holds every request.
        return requests.subList(requests.lastIndexOf("rpsapi_register") + 1, requests.size());
    }

    /**
     * Writes a message straight into the local store, bypassing the server; the returned model is
     * the stored one, so callers can read its id after put.
     */
    private static MessageModel message(int type, long time, int seen) {
        MessageModel m = new MessageModel();
        m.setMessageType(type);
        m.setTime(time);
        m.setSeen(seen);
        // The time goes into the body so every seeded message has a distinct body.
        m.setMessageBody("<p>پیام " + time + "</p>");
        ModelRepository.getInstance().getMessages().put(m);
        return m;
    }

    /** The visible texts of each shown project row, joined by spaces. */
    private static List<String> rows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.binding.projectList.getChildCount(); i++) {
            rows.add(shownText(activity.binding.projectList.getChildAt(i)).trim());
        }
        return rows;
    }

}

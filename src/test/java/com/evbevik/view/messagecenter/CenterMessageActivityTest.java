/*
 * Tests the message centre on messages seeded into the local store the way MessageService stores
 * them. The tests cover opening a message, answering a question, refusing a short answer or a
 * failed send, and composing a new message about a chosen project. Each test waits for rows, the
 * dialog fragment or its dismissal. The sent messages are then read from the server's state under
 * its lock. The dialog helper commits pending transactions and returns the first fragment, so each
 * test expects one dialog at a time.
 */
package com.evbevik.view.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.message.dialog.SendMessageDialog;
import app.ui.dialog.AnswerMsgDialogFragment;
import app.ui.dialog.MessageShowDialogFragment;
import app.util2.ModelRepository;

import com.evbevik.AppTestBase;
import com.evbevik.R;
import com.evbevik.models.centermessage.MessageModel;
import com.evbevik.models.project.ProjectData;

import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.State;

public class CenterMessageActivityTest extends AppTestBase {

    @Test
    public void aTappedMessageShowsItsBodyAndIsMarkedSeen() {
        MessageModel message = store(9001);
        ActivityController<CenterMessageActivity> screen = Robolectric.buildActivity(CenterMessageActivity.class).setup();
        CenterMessageActivity activity = screen.get();
        // The store holds just this message, so one row means the list has loaded.
        waitFor(() -> activity.binding.recyclerView.getChildCount() == 1);
        assertEquals(app().getString(R.string.not_seen), seenLabel(activity));

        activity.binding.recyclerView.getChildAt(0).performClick();
        MessageShowDialogFragment shown = (MessageShowDialogFragment) dialog(activity);

        assertEquals(app().getString(R.string.TYPE_MESSAGE_MANAGEMENT), shown.binding.typeText.getText().toString());
        String html = shadowOf(shown.binding.bodyWebView).getLastLoadData().data;
        // The WebView receives the body inside a single div and nothing else; Pattern.quote makes
        // the body match literally, and (?s) lets whitespace span line breaks.
        assertTrue(html, html.matches("(?s)\\s*<div[^<>]*>" + Pattern.quote(message.getMessageBody()) + "\\s*</div>\\s*"));
        assertEquals(1, ModelRepository.getInstance().getMessages().get(9001).getSeen());
        // The row's label updates from the store only after opening, so it is awaited.
        waitFor(() -> app().getString(R.string.seen).equals(seenLabel(activity)));
        screen.pause().stop().destroy();
        // Destroying the screen cancels its store subscriptions.
        assertTrue(activity.disposables.isCanceled());
    }

    @Test
    public void aQuestionIsAnsweredAndTheServerHoldsTheAnswer() throws Exception {
        // This line is the user who can answer the seeded question 9005.
        signIn("989120000001");
        store(9005);
        CenterMessageActivity activity = Robolectric.buildActivity(CenterMessageActivity.class).setup().get();
        waitFor(() -> activity.binding.recyclerView.getChildCount() == 1);
        activity.binding.recyclerView.getChildAt(0).performClick();
        AnswerMsgDialogFragment answer = (AnswerMsgDialogFragment) dialog(activity);

        answer.binding.inputField.setText("امروز دوازده پروموتر فعال هستند");
        answer.binding.submitButton.performClick();

        // An empty fragment list means the answer dialog dismissed itself after the send.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("تیکت با موفقیت ارسال شد", toastText());
        synchronized (server.state) {
            // The last server message is the one just submitted, linked to the question by
            // messageId.
            State.Message sent = server.state.messages.get(server.state.messages.size() - 1);
            assertEquals(Long.valueOf(9005), sent.messageId);
            assertEquals("امروز دوازده پروموتر فعال هستند", sent.msgBody);
        }
        // Answering moves the question to seen state 2, beyond the 1 that reading gives.
        assertEquals(2, ModelRepository.getInstance().getMessages().get(9005).getSeen());
    }

    @Test
    public void anAnswerUnderTenCharactersOrRefusedByTheServerKeepsTheDialog() throws Exception {
        signIn("989120000001");
        MessageModel question = store(9005);
        // Passing the question under "messageModel", as a notification tap does, opens the answer
        // dialog without clicking a row.
        AnswerMsgDialogFragment answer = (AnswerMsgDialogFragment) dialog(Robolectric.buildActivity(CenterMessageActivity.class,
                new Intent(app(), CenterMessageActivity.class).putExtra("messageModel", question)).setup().get());

        // Six characters, under the ten the dialog requires, so no request is sent.
        answer.binding.inputField.setText("دوازده");
        answer.binding.submitButton.performClick();

        assertEquals("توضیحات حداقل باید 10 رقمی باشد", toastText());
        assertFalse(server.requests().contains("rpsapi_submit_message"));
        assertTrue(answer.isAdded());

        // Every later submit request now gets status 500.
        failEndpoint("rpsapi_submit_message", 500);
        answer.binding.inputField.setText("امروز دوازده پروموتر فعال هستند");
        answer.binding.submitButton.performClick();
        waitFor(() -> "خطا در ارتباط با سرور".equals(toastText()));
        // After the failure the progress bar is hidden and the dialog stays open for another try.
        assertEquals(View.GONE, answer.binding.progressBar.getVisibility());
        assertTrue(answer.isAdded());
    }

    @Test
    public void aNewMessageAboutAChosenProjectReachesTheServer() throws Exception {
        signIn("989120000002");
        // Two projects in the local store fill the spinner; position 1 is expected to carry
        // project id 2.
        for (long id = 1; id <= 2; id++) {
            ProjectData project = new ProjectData();
            project.setId(id);
            project.setName("پروژه " + id);
            ModelRepository.getInstance().getProjects().put(project);
        }
        CenterMessageActivity activity = Robolectric.buildActivity(CenterMessageActivity.class).setup().get();

        activity.binding.sendButton.performClick();
        SendMessageDialog compose = (SendMessageDialog) dialog(activity);
        compose.binding.projectSpinner.setSelection(1);
        compose.binding.descriptionEdit.setText("قفسه ها امروز چیده شدند");
        compose.binding.sendContainer.performClick();

        waitFor(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("تیکت با موفقیت ارسال شد", toastText());
        synchronized (server.state) {
            State.Message sent = server.state.messages.get(server.state.messages.size() - 1);
            assertEquals(Long.valueOf(2), sent.projectId);
            // The sender is the signed-in line.
            assertEquals("989120000002", sent.from);
            assertEquals("قفسه ها امروز چیده شدند", sent.msgBody);
        }
    }

    /** Stores a seeded message as MessageService stores it. */
    private MessageModel store(long id) {
        MessageModel model = new MessageModel();
        synchronized (server.state) {
            // findFirst().get() throws when no seeded message has this id.
            State.Message m = server.state.messages.stream().filter(x -> x.id == id).findFirst().get();
            model.setId(id);
            model.setMessageType(m.msgType);
            model.setMessageBody(m.msgBody);
            model.setTime(m.time);
            // Type-3 messages are stored unseen (0) and all others as already seen (1).
            model.setSeen(m.msgType == 3 ? 0 : 1);
        }
        ModelRepository.getInstance().getMessages().put(model);
        return model;
    }

    private static Fragment dialog(CenterMessageActivity activity) {
        // Commits pending transactions so a dialog just shown is listed before the first fragment
        // is taken.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static String seenLabel(CenterMessageActivity activity) {
        return ((TextView) activity.binding.recyclerView.getChildAt(0).findViewById(R.id.message_seen)).getText().toString();
    }

}

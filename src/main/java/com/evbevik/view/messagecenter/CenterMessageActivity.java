/*
 * Shows the stored messages newest first through a live database query that refills the adapter
 * whenever the data changes. A tapped message, or one passed in the launching intent, opens a
 * dialog: type 4 opens the answer dialog with the whole model, and any other type opens the
 * display dialog by id. disposables holds the subscription until onDestroy cancels it.
 */
package com.evbevik.view.messagecenter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.ui.adapter.MessageAdapter;
import app.binding.ListBinding;
import app.ui.dialog.AnswerMsgDialogFragment;
import app.ui.dialog.MessageShowDialogFragment;
import app.message.dialog.SendMessageDialog;
import app.util2.ModelRepository;
import app.message.MessageModelTable;

import com.evbevik.R;
import com.evbevik.models.centermessage.MessageModel;

import io.objectbox.reactive.DataSubscriptionList;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.List;

public class CenterMessageActivity extends AppCompatActivity implements MessageAdapter.MessageClickListener {

    public MessageAdapter adapter;
    public ListBinding binding;
    /**
     * Collects the query subscription so that onDestroy can cancel it in a single call.
     */
    public DataSubscriptionList disposables = new DataSubscriptionList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_center_message);
        initialize();
    }

    public final void initialize() {
        // When the screen is launched with a messageModel extra, that message's dialog opens at
        // once, using the same type rule as onMessageClick.
        if (getIntent().hasExtra("messageModel")) {
            MessageModel messageModel = (MessageModel) getIntent().getSerializableExtra("messageModel");
            DialogFragment dialogFragment;
            if (messageModel.getMessageType() == 4)
                dialogFragment = AnswerMsgDialogFragment.newInstance(messageModel);
            else
                dialogFragment = MessageShowDialogFragment.newInstance(messageModel.getId());
            dialogFragment.show(getSupportFragmentManager(), null);
        }

        adapter = new MessageAdapter(this);
        binding.setAdapter(adapter);
        // The query is ordered by time with the newest first, and subscribe(disposables) adds the
        // subscription to the list cancelled in onDestroy.
        SubscriptionBuilder<List<MessageModel>> messageSubscription = ModelRepository.getInstance().getMessages()
                .query()
                .orderDesc(MessageModelTable.timeProperty)
                .build()
                .subscribe(disposables);
        // Results are delivered on the main thread, so the observer can change the adapter
        // directly.
        messageSubscription.on(io.objectbox.android.AndroidScheduler.mainThread());

        // Every delivery carries the full result, so the adapter is cleared and refilled rather
        // than updated item by item.
        messageSubscription.observer(messages -> {
            adapter.clear();
            adapter.addMessages(messages);
        });

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.sendButton.setOnClickListener(v -> {
            DialogFragment dialog = SendMessageDialog.newInstance();
            dialog.show(getSupportFragmentManager(), null);
        });

    }

    @Override
    public void onMessageClick(MessageModel messageModel) {
        DialogFragment dialog;
        if (messageModel.getMessageType() == 4)
            dialog = AnswerMsgDialogFragment.newInstance(messageModel);
        else
            dialog = MessageShowDialogFragment.newInstance(messageModel.getId());

        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onMessageLongClick(MessageModel messageModel) {
    }

    @Override
    public void onDestroy() {
        // Ends the live message query, which would otherwise keep this screen alive.
        disposables.cancel();
        super.onDestroy();
    }


}

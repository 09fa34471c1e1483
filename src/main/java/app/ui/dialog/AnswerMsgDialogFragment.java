/*
 * Full-screen dialog that shows one message's body in a WebView and lets the user send a text
 * reply. The message arrives serialized in the arguments and is read back in onCreate. Its id is
 * used to look up and update the stored copy in ModelRepository and to address the reply. A valid
 * reply starts an Rx request whose observer is kept in disposables, so onDestroy can cut it off. A
 * reply status of 1 marks the stored copy with seen 2 and the current time.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.WebViewLayoutBinding;
import app.data.model.ApiResponse;
import app.network.ApiService;
import app.util.AppUtils;
import app.util2.FieldValidator;
import app.util2.ModelRepository;

import com.evbevik.R;
import com.evbevik.models.centermessage.MessageModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

import retrofit2.Response;

public class AnswerMsgDialogFragment extends DialogFragment implements View.OnClickListener {
    public WebViewLayoutBinding binding;
    /**
     * A deserialized copy, separate from the entry in ModelRepository, which is fetched again by
     * this id whenever the stored state changes.
     */
    public MessageModel message;
    /**
     * Holds the observer of any reply in flight until onDestroy clears it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public AnswerMsgDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AnswerMsgDialogFragment.
     */

    public static AnswerMsgDialogFragment newInstance(MessageModel message) {
        // The message travels in the Bundle under "message", so MessageModel must be Serializable,
        // and a recreated fragment gets it back from its arguments.
        Bundle args = new Bundle();
        args.putSerializable("message", message);
        AnswerMsgDialogFragment fragment = new AnswerMsgDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onViewCreated and sendAnswer both read message.getId(), so the fragment has to be
            // created through newInstance.
            message = (MessageModel) getArguments().getSerializable("message");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_answer_msg_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The full-screen size is applied in onStart, once the dialog and its window exist.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(true);

        // Opening the dialog marks the stored copy as seen 1 and writes it back. If the id is not
        // in the repository, nothing is written.
        MessageModel messageModel = ModelRepository.getInstance().getMessages().get(message.getId());
        if (messageModel != null) {
            messageModel.setSeen(1);
            ModelRepository.getInstance().getMessages().put(messageModel);
        }
        // The message body is inserted as raw HTML inside a right-to-left div.
        String html = " <div style='direction:rtl" +
                "'> " + message.getMessageBody() + " </div> ";
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setVerticalScrollBarEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // Once the page is visible, pageDown(true) jumps to the bottom of the content, so
                // a long message opens at its end.
                binding.webView.pageDown(true);
            }
        });

        // Giving the charset in the MIME type makes the WebView decode non-ASCII text as UTF-8.
        binding.webView.loadData(html, "text/html; charset=utf-8", "utf-8");
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled, and a reply is sent only when FieldValidator accepts
        // the input field.
        if (v == binding.submitButton) {
            if (FieldValidator.validateDescription(binding.inputField)) {
                sendAnswer(binding.inputField.getText().toString());
            }
        }
    }

    public final void sendAnswer(String body) {
        AppUtils.logError("msg_body  : " + body);
        AppUtils.logError("message_id: " + message.getId());
        // The progress bar stays visible until one of the observer's branches hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        // The message id is turned into a string for the request, and the first argument is passed
        // as null.
        Single<Response<ApiResponse>> request = ApiService.getInstance()
                .submitMessage(null, body, message.getId() + "");
        io.reactivex.observers.DisposableSingleObserver<Response<ApiResponse>> observer = new io.reactivex.observers.DisposableSingleObserver<Response<ApiResponse>>() {
                    @Override
                    public void onSuccess(Response<ApiResponse> response) {
                        // A successful HTTP response with a body closes the dialog whatever its
                        // status. An HTTP error or an empty body only shows an error and keeps the
                        // dialog open, so the user can send again.
                        if (response.isSuccessful() && response.body() != null) {
                            binding.progressBar.setVisibility(View.GONE);
                            // Status 1 is the only accepted result: it shows a confirmation, then
                            // marks the stored copy seen 2 with the current time in milliseconds.
                            if (response.body().getStatus() == 1) {
                                AppUtils.showMessage("تیکت با موفقیت ارسال شد");
                                MessageModel messageModel = ModelRepository.getInstance().getMessages().
                                        get(message.getId());
                                if (messageModel != null) {
                                    messageModel.setSeen(2);
                                    messageModel.setTime(Calendar.getInstance().getTimeInMillis());
                                    ModelRepository.getInstance().getMessages().put(messageModel);
                                }
                            } else {
                                AppUtils.showMessage("خطا در ارتباط با سرور");
                            }
                            // dismissAllowingStateLoss lets the dialog close even when the reply
                            // arrives after the fragment's state has been saved.
                            dismissAllowingStateLoss();
                        } else {
                            binding.progressBar.setVisibility(View.GONE);
                            AppUtils.showMessage("خطا در ارتباط با سرور");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure keeps the dialog open with the typed reply, the same
                        // as an HTTP error.
                        AppUtils.showMessage("خطا در ارتباط با سرور");
                        binding.progressBar.setVisibility(View.GONE);
                        AppUtils.logError("SendMessageDialogFragment error: " + e.toString());
                    }
                };
        request.subscribeWith(observer);
        // Adding the observer to the composite lets onDestroy dispose it if the request is still
        // running.
        disposables.add(observer);
    }

    @Override
    public void onDestroy() {
        // A reply that arrives after the dialog is gone is dropped.
        disposables.clear();
        super.onDestroy();
    }
}

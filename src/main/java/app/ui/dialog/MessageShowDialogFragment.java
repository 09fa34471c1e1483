/*
 * Dialog that shows one stored message, looked up by an id passed in the arguments. It loads the
 * message from ModelRepository, marks it seen and notified, and fills in the type label, the HTML
 * body and the formatted time. Links in the body never load inside the WebView: web links go to an
 * external viewer, and an app-specific scheme opens matching screens. Dismissal is forwarded to
 * the host activity when that activity listens for it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.MessageShowBinding;
import app.util.AppUtils;
import app.util2.DateUtils;
import app.util2.ModelRepository;

import com.evbevik.R;
import com.evbevik.models.centermessage.MessageModel;
import com.evbevik.view.aboutcantact.AboutUsActivity;
import com.evbevik.view.aboutcantact.ContactUsActivity;
import com.evbevik.view.messagecenter.CenterMessageActivity;
import com.evbevik.view.profile.ProfileActivity;

public class MessageShowDialogFragment extends DialogFragment {

    public MessageShowBinding binding;
    /**
     * 0 when the arguments carry no id.
     */
    public long messageId;

    public MessageShowDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment MessageShowDialogFragment.
     */
    public static MessageShowDialogFragment newInstance(long id) {
        Bundle args = new Bundle();
        args.putLong("messageId",id);
        MessageShowDialogFragment fragment = new MessageShowDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            messageId = getArguments().getLong("messageId",0);
            AppUtils.logError("messageId in MessageShowDialogFragment => "+messageId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_message_show_dialog,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a host activity that implements OnDismissListener is told about the dismissal;
        // other hosts are skipped.
        if(getActivity() instanceof DialogInterface.OnDismissListener){
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog spans the full width, and its height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        // If the id is not found, nothing is filled in and only the dismiss button is wired.
        MessageModel message = ModelRepository.getInstance().
                getMessages().get(messageId);

        if(message !=null){
            // Both flags are set to 1 and the message is written back, so the repository records
            // that it was opened.
            message.setSeen(1);
            message.setSendNotif(1);
            ModelRepository.getInstance().getMessages().put(message);
            // Types 3, 2 and 1 select the management, project and personal labels; any other type
            // leaves the label as inflated.
            if(message.getMessageType()== 3)
                binding.typeText.setText(getString(R.string.TYPE_MESSAGE_MANAGEMENT));
            else if(message.getMessageType()== 2)
                binding.typeText.setText(getString(R.string.TYPE_MESSAGE_PROJECT));
            else if(message.getMessageType()== 1)
                binding.typeText.setText(getString(R.string.TYPE_MESSAGE_PERSONAL));

            binding.bodyWebView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every path through this method returns true, so the WebView never navigates
                    // on its own.
                    Intent urlIntent = null;
                    AppUtils.logError("Scheme: "+Uri.parse(url).getScheme());
                    AppUtils.logError("Host  : "+Uri.parse(url).getHost());
                    switch (Uri.parse(url).getScheme()) {
                        // Web links are handed to any app that can view the URL through
                        // ACTION_VIEW.
                        case "http":
                        case "https":
                            urlIntent = new Intent(Intent.ACTION_VIEW);
                            urlIntent.setData(Uri.parse(url));
                            startActivity(urlIntent);
                            return true;
                        // For this scheme the host picks the screen: profile (with extra "type"
                        // set to 2), message list, about or contact. An unknown host breaks out
                        // and opens nothing.
                        case "app-tarh-idea":
                            switch (Uri.parse(url).getHost()) {
                                case "tarh-idea.profile":
                                    urlIntent = new Intent(getContext(), ProfileActivity.class);
                                    urlIntent.putExtra("type",2);
                                    startActivity(urlIntent);
                                    return true;
                                case "tarh-idea.message-list":
                                    urlIntent = new Intent(getContext(), CenterMessageActivity.class);
                                    startActivity(urlIntent);
                                    return true;
                                case "tarh-idea.about":
                                    urlIntent = new Intent(getContext(), AboutUsActivity.class);
                                    startActivity(urlIntent);
                                    return true;
                                case "tarh-idea.contact": {
                                    urlIntent = new Intent(getContext(), ContactUsActivity.class);
                                    startActivity(urlIntent);
                                    return true;
                                }
                            }
                            break;
                        // Links with any other scheme are swallowed without opening anything.
                        default:
                            break;
                    }
                    return true;
                }
            });

            binding.bodyWebView.getSettings().setJavaScriptEnabled(true);
            // The message HTML is placed unchanged inside a right-to-left div.
            String body = " <div style='" +
                    "direction:rtl;  @font-face {  " +
                    "font-family: 'iran_sans';  " +
                    "src: url('"+ ResourcesCompat.getFont(getContext(),R.font.iran_sans) +"')  " +
                    "}'>" +
                    message.getMessageBody() +
                    " </div> ";

            binding.bodyWebView.loadData(body, "text/html; charset=utf-8", "utf-8");
            // The stored time is shown through DateUtils.formatDateTime.
            binding.timeText.setText(DateUtils.formatDateTime(message.getTime(), 100));
        }

        // The button calls onDismiss directly, which runs the superclass handling and then the
        // forwarding to the activity.
        binding.dismissButton.setOnClickListener(v->{
            onDismiss(getDialog());
        });

    }
}

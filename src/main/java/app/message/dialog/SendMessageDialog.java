/*
 * A dialog fragment that fills a spinner with the stored projects. When the send container is
 * tapped, it checks the description field and posts the selected project id with the text to the
 * server. The request runs as an RxJava Single held in a CompositeDisposable, which onDestroy
 * disposes so that no callback outlives the fragment. A response counts as sent only if HTTP
 * succeeded, a body exists and its status is 1; the dialog then closes, and otherwise it stays
 * open so the user can try again.
 */
package app.message.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.SendMsgSpinnerBinding;
import app.data.model.ApiResponse;
import app.network.ApiService;
import app.ui.adapter.ProjectSpinnerAdapter;
import app.util.AppUtils;
import app.util2.FieldValidator;
import app.util2.ModelRepository;

import com.evbevik.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * Composes a new message about a project picked from the stored projects.
 */
public class SendMessageDialog extends DialogFragment implements View.OnClickListener {

    public SendMsgSpinnerBinding binding;
    public CompositeDisposable disposables = new CompositeDisposable();

    public static SendMessageDialog newInstance() {
        return new SendMessageDialog();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_msg_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart, where the dialog window exists, to stretch it to full width; the
            // height still follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.projectSpinner.setAdapter(new ProjectSpinnerAdapter(getContext(), R.layout.layout_spinner_project_row,
                ModelRepository.getInstance().getProjects().getAll()));
        binding.sendContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Validation gates the request. The spinner's selected id is turned into a string by
        // concatenation, so id 12 is sent as "12".
        if (v == binding.sendContainer && FieldValidator.validateDescription(binding.descriptionEdit)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            disposables.add(ApiService.getInstance()
                    .submitMessage(binding.projectSpinner.getSelectedItemId() + "", binding.descriptionEdit.getText().toString(), null)
                    .subscribeWith(new DisposableSingleObserver<Response<ApiResponse>>() {
                        @Override
                        public void onSuccess(Response<ApiResponse> response) {
                            binding.progressBar.setVisibility(View.GONE);
                            // Status 1 alone means sent; any other status, an HTTP error code or a
                            // missing body shows the second message instead.
                            boolean sent = response.isSuccessful() && response.body() != null && response.body().getStatus() == 1;
                            AppUtils.showMessage(sent ? "تیکت با موفقیت ارسال شد" : "خطا در ارتباط با سرور");
                            // Allowing state loss lets the dialog close even if the response
                            // arrives after the fragment's state was saved.
                            if (sent) dismissAllowingStateLoss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.progressBar.setVisibility(View.GONE);
                            AppUtils.showMessage("خطا در ارتباط با سرور");
                        }
                    }));
        }
    }

    @Override
    public void onDestroy() {
        // Disposing drops pending callbacks, so none of them touches the binding of a destroyed
        // fragment.
        disposables.dispose();
        super.onDestroy();
    }
}

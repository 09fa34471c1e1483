/*
 * Full-screen dialog that shows one image from a path given at creation. newInstance stores the
 * path in the arguments and onCreate reads it back. onViewCreated then hands the path to the image
 * loader for the photo view and wires the close button.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.ShowImageBinding;
import image.loader.ImageLoaderFactory;

import com.evbevik.R;

public class ShowImageReportDialogFragment extends DialogFragment {

    public ShowImageBinding binding;
    /**
     * Null when the fragment was created without arguments.
     */
    public String imagePath ;

    public ShowImageReportDialogFragment() {
        // Required empty public constructor
    }

    public static ShowImageReportDialogFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString("path",path);
        ShowImageReportDialogFragment fragment = new ShowImageReportDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reading the path from the arguments lets a recreated fragment show the same image.
            imagePath = getArguments().getString("path");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_show_image_report,container,false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizing to the whole screen has to wait until onStart, when the dialog's window
            // exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CENTER_CROP fills the whole view and trims the edges instead of leaving empty bands.
        binding.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A fresh loader from the factory fetches the image for the path exactly as given and
        // places it in the photo view.
        ImageLoaderFactory.create().loadImage(imagePath,binding.photoView);
        // dismissAllowingStateLoss lets the close button work even after the fragment's state has
        // been saved.
        binding.closeButton.setOnClickListener(v-> dismissAllowingStateLoss());
    }
}

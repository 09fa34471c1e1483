/*
 * Holds four views of a web-view screen (a submit button, a text input, a progress bar and a
 * WebView) in final fields that the constructor sets once from arguments a subclass supplies.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    public WebViewLayoutBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, AppCompatEditText inputField, LinearLayoutCompat toolbar, ProgressBar progressBar, TextView toolbarText, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}

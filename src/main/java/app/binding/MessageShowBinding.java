/*
 * Base binding that holds four views of the message display layout as final fields: the dismiss
 * button, the WebView body, the time text and the type text. The subclass constructor sets them
 * once from its mapped slots, and MessageShowDialogFragment reads them to fill in and close a
 * message.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageShowBinding extends ViewDataBinding {

    @NonNull
    public final Button dismissButton;
    @NonNull
    public final WebView bodyWebView;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView typeText;



    public MessageShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button dismissButton
        , WebView bodyWebView
        , AppCompatTextView timeText
        , AppCompatTextView typeText
        ) {
        // The local field count goes straight to ViewDataBinding; MessageShowDialogBinding passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissButton = dismissButton;
        this.bodyWebView = bodyWebView;
        this.timeText = timeText;
        this.typeText = typeText;
    }

}

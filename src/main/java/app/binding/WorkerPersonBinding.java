/*
 * Abstract binding for a worker card. It keeps the avatar view and the bindable WorkerPerson and
 * leaves setWorkerPerson for a subclass to implement.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evbevik.models.WorkerPerson;

public abstract class WorkerPersonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatar;
    @Bindable
    public WorkerPerson workerPerson;

    public WorkerPersonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatar
        , LinearLayoutCompat workerLinear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
    public abstract void setWorkerPerson(@Nullable WorkerPerson workerPerson);

}

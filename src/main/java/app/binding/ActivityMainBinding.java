/*
 * Declares the typed view fields and the two adapter variables of the main screen, which has a
 * drawer, a refreshable project list and a progress area. A subclass passes the inflated views
 * into the constructor in parameter order. It also implements the two setters, which store an
 * adapter and schedule it onto drawerList or projectList. The navigationView and progressBar
 * arguments are accepted but are not kept in any field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;

import app.ui.adapter.DrawerAdapter;
import app.ui.adapter.ProjectAdapter;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    // framelayout
    @NonNull
    public final FrameLayout centerMessageLayout;
    // textView
    @NonNull
    public final TextView countMessagesText;
    @NonNull
    public final DrawerLayout drawerLayout;
    // imageView
    @NonNull
    public final AppCompatImageView drawerIconImage;
    @NonNull
    public final CircleImageView userImage;
    @NonNull
    public final LinearLayoutCompat progressLayout;
    @NonNull
    public final RecyclerView drawerList;
    @NonNull
    public final RecyclerView projectList;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Arguments are matched by position. drawerList and projectList share one type, so swapping
     * them at the call site still compiles but puts each adapter on the other list.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout centerMessageLayout
            , TextView countMessagesText
            , DrawerLayout drawerLayout
            , AppCompatImageView drawerIconImage
            , CircleImageView userImage
            , LinearLayoutCompat progressLayout
            , RecyclerView drawerList
            , RecyclerView projectList
            , TextView userNameText
            , NavigationView navigationView
            , LottieAnimationView progressBar
            , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerMessageLayout = centerMessageLayout;
        this.countMessagesText = countMessagesText;
        this.drawerLayout = drawerLayout;
        this.drawerIconImage = drawerIconImage;
        this.userImage = userImage;
        this.progressLayout = progressLayout;
        this.drawerList = drawerList;
        this.projectList = projectList;
        this.userNameText = userNameText;
        this.refreshLayout = refreshLayout;
    }
    // variables
    @Bindable
    public DrawerAdapter drawerAdapter;
    @Bindable
    public ProjectAdapter adapter;

    /**
     * The implementation stores the value, marks it dirty and requests a rebind. A null value is
     * accepted and is passed to the list as it is.
     */
    public abstract void setDrawerAdapter(@Nullable DrawerAdapter drawerAdapter);
    public abstract void setAdapter(@Nullable ProjectAdapter adapter);
}

/*
 * Runs the home screen: it asks MainViewModel for the user type, and the view model answers
 * through the MainView callbacks below. An empty group list shows a blocking dialog whose only
 * action closes the app; otherwise the type is saved, the project list is loaded and
 * MessageService is started. A live query on unseen messages keeps the badge count current, and
 * its subscription stays in disposables until onDestroy. The right-side drawer maps positions 0 to
 * 3 to the message, profile, contact and about screens, and a long press on a project opens it
 * unless its worker record marks it closed.
 */
package com.evbevik.view.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.ui.adapter.DrawerAdapter;
import app.ui.adapter.ProjectAdapter;
import app.util2.ModelRepository;
import app.util2.PrefsManager;
import app.binding.ActivityMainBinding;
import app.ui.dialog.MessageShowDialogFragment;
import image.loader.ImageLoaderFactory;
import app.recycler.touch.ItemClickListener;
import app.message.MessageModelTable;
import app.model.project.ProjectListItem;
import app.model.project.ProjectResponse;
import app.util.AppUtils;
import app.core.util.Fonts;
import app.main.MainView;
import app.main.MainViewModel;
import app.dialog.AlertConfig;
import app.dialog.ButtonListener;
import app.dialog.ConfirmDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbevik.R;
import com.evbevik.models.centermessage.MessageModel;
import com.evbevik.services.MessageService;
import com.evbevik.view.aboutcantact.AboutUsActivity;
import com.evbevik.view.aboutcantact.ContactUsActivity;
import com.evbevik.view.messagecenter.CenterMessageActivity;
import com.evbevik.view.profile.ProfileActivity;
import com.evbevik.view.project.ProjectActivity;

import io.objectbox.android.AndroidScheduler;
import io.objectbox.reactive.DataSubscriptionList;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements MainView, View.OnClickListener, ItemClickListener<ProjectListItem>, DrawerAdapter.DrawerClickListener {

    public ActivityMainBinding binding;

    public MainViewModel viewModel;

    /**
     * Holds the last dialog built by showProjectList or showUserType; the button listeners dismiss
     * whichever one is held here.
     */
    public ConfirmDialog dialog;

    public ProjectAdapter projectAdapter;

    public AlertConfig dialogModel;

    /**
     * Holds the ObjectBox subscription made in observeMessages; it is cancelled in onDestroy.
     */
    public DataSubscriptionList disposables= new DataSubscriptionList();

    /**
     * Set by the first back press and cleared 1500 ms later; a second press while it is true
     * exits.
     */
    public boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout show through the status bar on API 21 and later, where
            // setStatusBarColor exists.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        init();
    }

    public final void init() {
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        // The view must be set before loadUserType, since the result comes back through
        // showUserType on this activity.
        viewModel.setView(this);
        viewModel.loadUserType();

        AppUtils.logError("per: " + Calendar.getInstance(new Locale("fa")).getTimeInMillis());
     AppUtils.logError("eng: " + Calendar.getInstance().getTimeInMillis());

        // save current time only once
        if (!PrefsManager.getInstance().isSaveCurrentTimeOnlyOnce()) {
            // Only the first launch records the time; later launches keep reading that first
            // value.
            PrefsManager.getInstance().setCurrentTime(Calendar.getInstance().getTimeInMillis());
            PrefsManager.getInstance().setSaveCurrentTimeOnlyOnce(true);
        }
        AppUtils.logError(" *********** Current DATE(time-millis): " + PrefsManager.getInstance().getCurrentTime() + " *********** ");

        setupDrawerMenu();
        setupProjectList();
        setupSwipeRefresh();
        // Must run after the binding is set, because the message observer writes into binding
        // views.
        observeMessages();

        binding.centerMessageLayout.setOnClickListener(this);
        binding.drawerIconImage.setOnClickListener(this);
    }

    public final void setupDrawerMenu() {

        // The 0x80 alpha gives a half-transparent gray over the content while the drawer is open.
        binding.drawerLayout.setScrimColor(Color.parseColor("#80CCCCCC"));
        List<int[]> list = new ArrayList<>();
        // Each entry is an icon and a title string, and the list order fixes the positions that
        // onItemClick(int) switches on.
        list.add(new int[]{R.drawable.ic_mail_black_24dp, R.string.center_message});
        list.add(new int[]{R.drawable.ic_person_black_24dp, R.string.profile_user});
        list.add(new int[]{R.drawable.ic_contact_phone_black_24dp, R.string.contact_us});
        list.add(new int[]{R.drawable.ic_info_outline_black_24dp, R.string.about_us});
        DrawerAdapter drawerAdapter = new DrawerAdapter(list, this);
        binding.setDrawerAdapter(drawerAdapter);
    }

    public final void setupProjectList() {
        projectAdapter = new ProjectAdapter();
        // Item events come back to this activity; plain clicks are ignored, and only long presses
        // open a project.
        projectAdapter.setItemClickListener(binding.projectList, this);
        binding.projectList.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(this, android.R.anim.fade_in)));
        binding.setAdapter(projectAdapter);
    }

    public final void setupSwipeRefresh() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped again by showProjectList or showError, whichever the load
            // ends with.
            binding.refreshLayout.setRefreshing(true);
            viewModel.loadProjectList();
        });
    }

    @Override
    public void showProjectList(ProjectResponse projectResponse) {
        // Null data only stops the loading indicators. Empty data with status 2 shows a dialog
        // whose positive button closes the app, empty data with any other status shows a toast,
        // and a non-empty list replaces the adapter items.
        binding.refreshLayout.setRefreshing(false);
        binding.progressLayout.setVisibility(View.GONE);
        if (projectResponse.getData() != null) {

            if ((projectResponse.getData().size() == 0) && (projectResponse.getStatus() == 2)) {
                dialogModel = new AlertConfig();
                dialogModel.setTitle("اطلاعیه");
                dialogModel.setMessage("در حال حاضر پروژه فعالی وجود ندارد");
                dialogModel.setNegativeText("باشه");
                dialogModel.setPositiveText("بستن برنامه");
                dialogModel.setPositiveVisible(true);
                dialogModel.setNegativeVisible(true);
                dialogModel.setMessageGravity(Gravity.RIGHT);
                dialogModel.setTitleGravity(Gravity.RIGHT);
                dialogModel.setTypeface(Fonts.typeface);
                dialogModel.setTitleIcon(R.drawable.ic_info_outline_black_24dp);
                dialogModel.setPositiveIcon(R.drawable.ic_close_black_24dp);
                dialogModel.setNegativeIcon(R.drawable.ic_done_black_24dp);

                dialog = new ConfirmDialog(this, dialogModel);
                // The listener is attached to the config after the dialog is built; both buttons
                // dismiss the dialog held in the field, and the positive one also finishes.
                dialogModel.setListener(new ButtonListener() {
                    @Override
                    public void onPositive() {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onNegative() {
                        dialog.dismiss();
                    }
                });
                // Tapping outside or pressing back dismisses this notice without closing the app.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();

            } else {
                AppUtils.logError("project list size : " + projectResponse.getData().size());
                if (projectResponse.getData().size() > 0) {
                    projectAdapter.replaceItems(projectResponse.getData());
                } else {
                    AppUtils.showMessage("پروژه ای موجود نمی باشد");
                }
            }
        }
    }

    @Override
    public void showError(String message) {
        binding.refreshLayout.setRefreshing(false);
        AppUtils.logError("MainActivity error: " + message);
    }

    @Override
    public void showLoading(boolean isLoading) {
        binding.progressLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUserType(JsonObject object) {
        AppUtils.logError(object.toString());
        JsonArray jsonArray = object.getAsJsonArray("data");
        // An empty data array means the account has no group yet, so no projects are loaded and
        // the service is not started.
        if (jsonArray.size() == 0) {
            AppUtils.logError("group size == 0");

            dialogModel = new AlertConfig();
            dialogModel.setTitle("اطلاعیه");
            dialogModel.setMessage("اکانت شما در حال بررسی است");
            dialogModel.setPositiveText("بستن برنامه");
            dialogModel.setPositiveVisible(true);
            dialogModel.setNegativeVisible(false);
            dialogModel.setMessageGravity(Gravity.RIGHT);
            dialogModel.setTitleGravity(Gravity.RIGHT);
            dialogModel.setTypeface(Fonts.typeface);
            dialogModel.setTitleIcon(R.drawable.ic_info_outline_black_24dp);
            dialogModel.setPositiveIcon(R.drawable.ic_close_black_24dp);

            dialog = new ConfirmDialog(this, dialogModel);
            dialogModel.setListener(new ButtonListener() {
                @Override
                public void onPositive() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onNegative() {
                }
            });
            // The dialog is not cancelable and the negative button is hidden, so the close button
            // that finishes the activity is the only way out.
            dialog.setCancelable(false);
            dialog.show();

        } else {
            // Each element overwrites the stored type, so with codes A then B only B remains.
            for (JsonElement element : jsonArray) {
                PrefsManager.getInstance().setUserType(element.getAsJsonObject().get("code").getAsString());
                AppUtils.logError("type: " + element.getAsJsonObject().get("code").getAsString());
            }
            viewModel.loadProjectList();
        // Started only once a user type exists; calling startService on a running service does not
        // create a second instance, so the timer in its onCreate is not scheduled twice.
        startService(new Intent(MainActivity.this,MessageService.class));
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(MainActivity.this, CenterMessageActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(MainActivity.this, ProfileActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(MainActivity.this, ContactUsActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(MainActivity.this, AboutUsActivity.class);
                startActivity(intent);
                break;
        }
        // The drawer closes after 50 ms even for positions outside 0 to 3, which open nothing.
        new Handler().postDelayed(() -> binding.drawerLayout.closeDrawer(Gravity.RIGHT), 50);
    }

    @Override
    public void onItemClick(int position, ProjectListItem item) {
        // not implement
    }

    @Override
    public void onItemLongClick(int position, ProjectListItem item) {
        long id = item.getId();
        // The same id is looked up in both projects and workers. Opening is refused only when both
        // rows exist and the worker status is 2; otherwise ProjectActivity gets the id and the
        // item's update time.
        if (ModelRepository.getInstance().getProjects().get(id) != null
                && ModelRepository.getInstance().getWorkers().get(id) != null && ModelRepository.getInstance().getWorkers().get(id).getStatus() == 2L) {
            AppUtils.showMessage("پروژه از طرف شما بسته شده است");
        } else {
            Intent intent = new Intent(this, ProjectActivity.class);
            intent.putExtra("projectId", id);
            intent.putExtra("project_updated_at", item.getUpdatedAt());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The drawer is attached to the right edge, so every open, close and check uses
        // Gravity.RIGHT.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            doubleBackToExitPressedOnce = true;
            AppUtils.showMessage("برای خروج مجدد دکمه بازگشت را فشار دهید");
            // The flag clears 1500 ms later, so two presses more than 1.5 s apart each just show
            // the hint.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 1500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume, so changes to the stored image path or name show when
        // returning. Paths containing that fixed substring go through the image loader; anything
        // else is decoded as a local file, and a null bitmap, such as one from a missing file,
        // leaves the current image in place.
        if (PrefsManager.getInstance().getUserImage().contains("examplehost")) {
            ImageLoaderFactory.create().loadImage(PrefsManager.getInstance().getUserImage(), binding.userImage);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(PrefsManager.getInstance().getUserImage());
            if (bitmap != null) {
                binding.userImage.setImageBitmap(AppUtils.rotateBitmap(bitmap, 0));
            }
        }

        binding.userNameText.setText(PrefsManager.getInstance().getUserName());
    }

    @Override
    public void onDestroy() {
        // Ends the live message query, which would otherwise keep this screen alive.
        disposables.cancel();
        super.onDestroy();
    }

    public final void observeMessages() {
        // subscribe(disposables) registers the subscription in the list that onDestroy cancels.
        SubscriptionBuilder<List<MessageModel>> observable = ModelRepository.getInstance().getMessages().query()
                .equal(MessageModelTable.seenProperty, 0)
                .build()
                .subscribe(disposables);
        observable.on(AndroidScheduler.mainThread()); // observe on android main thread
        // ObjectBox calls this with the current result at once and again after each change to the
        // message box; for example, 3 unseen rows show a badge of 3, and 0 hides it.
        observable.observer(list -> {
            if (list.size() > 0) {
                binding.countMessagesText.setVisibility(View.VISIBLE);
                binding.countMessagesText.setText(String.valueOf(list.size()));
            } else {
                binding.countMessagesText.setVisibility(View.GONE);
            }
        });

        // Runs once per onCreate: the oldest unseen type 3 message, if any, is shown in a dialog.
        MessageModel model = ModelRepository.getInstance().getMessages().query()
                .order(MessageModelTable.timeProperty)
                .equal(MessageModelTable.seenProperty, 0)
                .equal(MessageModelTable.messageTypeProperty, 3)
                .build()
                .findFirst();
        if (model != null) {
            MessageShowDialogFragment messageShowDialogFragment = MessageShowDialogFragment.newInstance(model.getId());
            messageShowDialogFragment.show(getSupportFragmentManager(), null);
        }

    }

    @Override
    public void onClick(View view) {
        // Identity comparison against the bound views picks the action.
        if (view == binding.centerMessageLayout) {
            Intent intent = new Intent(MainActivity.this, CenterMessageActivity.class);
            startActivity(intent);
        } else if (view == binding.drawerIconImage) {
            // Opens the drawer only when it is closed; tapping the icon while it is open does
            // nothing.
            if (!binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        }
    }
}

/*
 * Resolves data binding objects for the app's layouts. A layout resource id is first turned into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag is then checked
 * against the expected "layout/<name>_0" string before the matching binding class is built. The
 * reverse direction, from tag string back to resource id, goes through InnerLayoutIdLookup, and
 * InnerBrLookup turns numeric binding variable ids into their names. The lookup table, the switch
 * in getDataBinder and InnerLayoutIdLookup must list the same layouts, because a layout missing
 * from either the lookup or the switch gets a null binding.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.ActivityLoginBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ActivitySendReportBindingImpl;
import app.binding.ActivityShowReportBindingImpl;
import app.binding.ActivityWorkerListBindingImpl;
import app.binding.FragmentAddPromoterBindingImpl;
import app.binding.FragmentSendMsgBinding;
import app.binding.FragmentSendMsgSpinnerBinding;
import app.binding.ItemProjectBindingImpl;
import app.binding.ItemReportBindingImpl;
import app.binding.ListBindingImpl;
import app.binding.MessageShowDialogBinding;
import app.binding.ProductBindingImpl;
import app.binding.ProfilePromoterBinding;
import app.binding.ProjectActivityBinding;
import app.binding.ReportListActivityBinding;
import app.binding.RootLayoutBindingImpl;
import app.binding.ShowImageBindingImpl;
import app.binding.WorkerItemBinding;

import com.evbevik.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when the class loads, so any
 * number of instances behave the same.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because 0 is what the lookup returns for an unknown layout. The
   * values only need to be distinct and to match the switch cases below.
   */
  private static final int LAYOUT_ACTIVITYCENTERMESSAGE = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPROFILE = 4;

  private static final int LAYOUT_ACTIVITYPROJECT = 5;

  private static final int LAYOUT_ACTIVITYREPORTLIST = 6;

  private static final int LAYOUT_ACTIVITYSENDREPORT = 7;

  private static final int LAYOUT_ACTIVITYSHOWREPORT = 8;

  private static final int LAYOUT_ACTIVITYWORKERLIST = 9;

  private static final int LAYOUT_FRAGMENTADDPROMOTERDIALOG = 10;

  private static final int LAYOUT_FRAGMENTANSWERMSGDIALOG = 11;

  private static final int LAYOUT_FRAGMENTMESSAGESHOWDIALOG = 12;

  private static final int LAYOUT_FRAGMENTSENDMSGDIALOG = 13;

  private static final int LAYOUT_FRAGMENTSHOWIMAGEREPORT = 14;

  private static final int LAYOUT_LAYOUTPRODUCTSENDREPORTROW = 15;

  private static final int LAYOUT_LAYOUTPROJECTROW = 16;

  private static final int LAYOUT_LAYOUTREPORTROW = 17;

  private static final int LAYOUT_LAYOUTWORKERROW = 18;

  private static final int LAYOUT_PROGGRESSVIEW = 19;

  /**
   * Keyed by R.layout resource id, with one entry per layout constant above; the initial capacity
   * of 19 matches the entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_center_message, LAYOUT_ACTIVITYCENTERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project, LAYOUT_ACTIVITYPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_list, LAYOUT_ACTIVITYREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_report, LAYOUT_ACTIVITYSENDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_report, LAYOUT_ACTIVITYSHOWREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_worker_list, LAYOUT_ACTIVITYWORKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_addpromoter_dialog, LAYOUT_FRAGMENTADDPROMOTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_msg_dialog, LAYOUT_FRAGMENTANSWERMSGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_show_dialog, LAYOUT_FRAGMENTMESSAGESHOWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_msg_dialog, LAYOUT_FRAGMENTSENDMSGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_image_report, LAYOUT_FRAGMENTSHOWIMAGEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_send_report_row, LAYOUT_LAYOUTPRODUCTSENDREPORTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_project_row, LAYOUT_LAYOUTPROJECTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_row, LAYOUT_LAYOUTREPORTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_worker_row, LAYOUT_LAYOUTWORKERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.proggress_view, LAYOUT_PROGGRESSVIEW);
  }

  /**
   * Example: R.layout.activity_login looks up to 2, the view's tag must equal
   * "layout/activity_login_0", and an ActivityLoginBindingImpl is returned. A layout id absent
   * from the table looks up to 0 and yields null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why the next test is greater than
    // zero rather than a null check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A missing tag throws RuntimeException, and a
      // non-matching tag throws IllegalArgumentException naming both the layout and the tag
      // received, so a view inflated from another layout never gets this layout's binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow layout names in every case. For example,
      // activity_center_message builds ListBindingImpl and fragment_answer_msg_dialog builds
      // FragmentSendMsgBinding, so the case, not the name, decides which class is used.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCENTERMESSAGE: {
          if ("layout/activity_center_message_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_center_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ProfilePromoterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECT: {
          if ("layout/activity_project_0".equals(tag)) {
            return new ProjectActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTLIST: {
          if ("layout/activity_report_list_0".equals(tag)) {
            return new ReportListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDREPORT: {
          if ("layout/activity_send_report_0".equals(tag)) {
            return new ActivitySendReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWREPORT: {
          if ("layout/activity_show_report_0".equals(tag)) {
            return new ActivityShowReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKERLIST: {
          if ("layout/activity_worker_list_0".equals(tag)) {
            return new ActivityWorkerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_worker_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPROMOTERDIALOG: {
          if ("layout/fragment_addpromoter_dialog_0".equals(tag)) {
            return new FragmentAddPromoterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_addpromoter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERMSGDIALOG: {
          if ("layout/fragment_answer_msg_dialog_0".equals(tag)) {
            return new FragmentSendMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_msg_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESHOWDIALOG: {
          if ("layout/fragment_message_show_dialog_0".equals(tag)) {
            return new MessageShowDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_show_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDMSGDIALOG: {
          if ("layout/fragment_send_msg_dialog_0".equals(tag)) {
            return new FragmentSendMsgSpinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_msg_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWIMAGEREPORT: {
          if ("layout/fragment_show_image_report_0".equals(tag)) {
            return new ShowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_image_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTSENDREPORTROW: {
          if ("layout/layout_product_send_report_row_0".equals(tag)) {
            return new ProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_send_report_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROJECTROW: {
          if ("layout/layout_project_row_0".equals(tag)) {
            return new ItemProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_project_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTROW: {
          if ("layout/layout_report_row_0".equals(tag)) {
            return new ItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWORKERROW: {
          if ("layout/layout_worker_row_0".equals(tag)) {
            return new WorkerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_worker_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGGRESSVIEW: {
          if ("layout/proggress_view_0".equals(tag)) {
            return new RootLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for proggress_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from the table and for any local id that has no case.
    return null;
  }

  /**
   * A null or empty array gives null. For a known layout only the first view's tag is checked for
   * presence, and after that check every path returns null, so no layout listed here gets a
   * binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the forward lookup: a tag such as "layout/activity_main_0" maps to
   * R.layout.activity_main. A null or unknown tag gives 0, the same "not found" value the forward
   * table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for binding ids 0 to 9, where 0 is "_all". SparseArray.get returns
   * null for any other id, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list holds one mapper, DataBinderMapperImpl from the library's base adapters
   * package, so the data binding runtime can also resolve layouts and ids this class does not
   * know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexed by numeric binding variable id. The capacity of 11 is only a sizing hint, since ten
   * entries are stored.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "sendReportPhotoAdapter");
      sKeys.put(2, "product");
      sKeys.put(3, "workerPerson");
      sKeys.put(4, "adapter");
      sKeys.put(5, "locationAdapter");
      sKeys.put(6, "report");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "model");
      sKeys.put(9, "drawerAdapter");
    }
  }

  /**
   * Keys must match the tag strings checked in getDataBinder character for character. Otherwise
   * getLayoutId returns an id whose view then fails the tag check there.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_center_message_0", R.layout.activity_center_message);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_project_0", R.layout.activity_project);
      sKeys.put("layout/activity_report_list_0", R.layout.activity_report_list);
      sKeys.put("layout/activity_send_report_0", R.layout.activity_send_report);
      sKeys.put("layout/activity_show_report_0", R.layout.activity_show_report);
      sKeys.put("layout/activity_worker_list_0", R.layout.activity_worker_list);
      sKeys.put("layout/fragment_addpromoter_dialog_0", R.layout.fragment_addpromoter_dialog);
      sKeys.put("layout/fragment_answer_msg_dialog_0", R.layout.fragment_answer_msg_dialog);
      sKeys.put("layout/fragment_message_show_dialog_0", R.layout.fragment_message_show_dialog);
      sKeys.put("layout/fragment_send_msg_dialog_0", R.layout.fragment_send_msg_dialog);
      sKeys.put("layout/fragment_show_image_report_0", R.layout.fragment_show_image_report);
      sKeys.put("layout/layout_product_send_report_row_0", R.layout.layout_product_send_report_row);
      sKeys.put("layout/layout_project_row_0", R.layout.layout_project_row);
      sKeys.put("layout/layout_report_row_0", R.layout.layout_report_row);
      sKeys.put("layout/layout_worker_row_0", R.layout.layout_worker_row);
      sKeys.put("layout/proggress_view_0", R.layout.proggress_view);
    }
  }
}

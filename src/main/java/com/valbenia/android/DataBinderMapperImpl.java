/*
 * Maps this module's data-binding layout resource ids to their generated binding classes, and maps
 * them back again. A layout id from R.layout is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch then picks the binding class for that local id, but only
 * after the root view's tag equals the matching "layout/<name>_0" string. getLayoutId runs the
 * reverse path, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR variable id into its name. The constants, both layout tables and
 * the switch all list the same fifteen layouts, so adding or removing one means editing all four
 * in step.
 */
package com.valbenia.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.databinding.ActivityQuickTestBindingImpl;
import com.valbenia.android.databinding.ActivityTestResultBindingImpl;
import com.valbenia.android.databinding.ActivityWebinarDashboardBindingImpl;
import com.valbenia.android.databinding.ActivityWebinarListBindingImpl;
import com.valbenia.android.databinding.ActivityWebinarLoginBindingImpl;
import com.valbenia.android.databinding.ActivityWebinarScheduleBindingImpl;
import com.valbenia.android.databinding.FragmentHostWebinarBindingImpl;
import com.valbenia.android.databinding.FragmentWebinarListBindingImpl;
import com.valbenia.android.databinding.NominateActivityBindingImpl;
import com.valbenia.android.databinding.RowHostWebinarListBindingImpl;
import com.valbenia.android.databinding.RowWebinarListBindingImpl;
import com.valbenia.android.databinding.RowWebinarScheduleTimeBindingImpl;
import com.valbenia.android.databinding.VarsityModule1BindingImpl;
import com.valbenia.android.databinding.VarsityModuleFirstSixtyBindingImpl;
import com.valbenia.android.databinding.VarsityMouleFirstThirtyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 15 with no gaps. 0 is never used because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYQUICKTEST = 1;

  private static final int LAYOUT_ACTIVITYTESTRESULT = 2;

  private static final int LAYOUT_ACTIVITYWEBINARDASHBOARD = 3;

  private static final int LAYOUT_ACTIVITYWEBINARLIST = 4;

  private static final int LAYOUT_ACTIVITYWEBINARLOGIN = 5;

  private static final int LAYOUT_ACTIVITYWEBINARSCHEDULE = 6;

  private static final int LAYOUT_FRAGMENTHOSTWEBINAR = 7;

  private static final int LAYOUT_FRAGMENTWEBINARLIST = 8;

  private static final int LAYOUT_NOMINATEACTIVITY = 9;

  private static final int LAYOUT_ROWHOSTWEBINARLIST = 10;

  private static final int LAYOUT_ROWWEBINARLIST = 11;

  private static final int LAYOUT_ROWWEBINARSCHEDULETIME = 12;

  private static final int LAYOUT_VARSITYMODULE1 = 13;

  private static final int LAYOUT_VARSITYMODULEFIRSTSIXTY = 14;

  private static final int LAYOUT_VARSITYMOULEFIRSTTHIRTY = 15;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 15
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it. Each
    // layout name is put only once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_test, LAYOUT_ACTIVITYQUICKTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_result, LAYOUT_ACTIVITYTESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webinar_dashboard, LAYOUT_ACTIVITYWEBINARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webinar_list, LAYOUT_ACTIVITYWEBINARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webinar_login, LAYOUT_ACTIVITYWEBINARLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webinar_schedule, LAYOUT_ACTIVITYWEBINARSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host_webinar, LAYOUT_FRAGMENTHOSTWEBINAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webinar_list, LAYOUT_FRAGMENTWEBINARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nominate_activity, LAYOUT_NOMINATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_host_webinar_list, LAYOUT_ROWHOSTWEBINARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_webinar_list, LAYOUT_ROWWEBINARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_webinar_schedule_time, LAYOUT_ROWWEBINARSCHEDULETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.varsity_module1, LAYOUT_VARSITYMODULE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.varsity_module_first_sixty, LAYOUT_VARSITYMODULEFIRSTSIXTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.varsity_moule_first_thirty, LAYOUT_VARSITYMOULEFIRSTTHIRTY);
  }

  /**
   * Builds the binding for a single root view. A known layout id with a matching tag gives a new
   * binding instance, an unknown layout id gives null, and a known id with a missing or wrong tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_webinar_list maps to 4, so the switch takes
    // LAYOUT_ACTIVITYWEBINARLIST. Any id not put in the static block comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are handled. The 0 default for unknown layouts skips straight to
    // returning null without reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds a new binding on every call, and nothing is cached here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQUICKTEST: {
          // Calling equals on the literal means a tag that is not a String simply fails to match,
          // with no cast needed. The literal must stay identical to the key in
          // InnerLayoutIdLookup.
          if ("layout/activity_quick_test_0".equals(tag)) {
            return new ActivityQuickTestBindingImpl(component, view);
          }
          // A tag with the wrong value, such as one belonging to another layout, throws with the
          // received tag in the message instead of building a mismatched binding.
          throw new IllegalArgumentException("The tag for activity_quick_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTRESULT: {
          if ("layout/activity_test_result_0".equals(tag)) {
            return new ActivityTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBINARDASHBOARD: {
          if ("layout/activity_webinar_dashboard_0".equals(tag)) {
            return new ActivityWebinarDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webinar_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBINARLIST: {
          if ("layout/activity_webinar_list_0".equals(tag)) {
            return new ActivityWebinarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webinar_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBINARLOGIN: {
          if ("layout/activity_webinar_login_0".equals(tag)) {
            return new ActivityWebinarLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webinar_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBINARSCHEDULE: {
          if ("layout/activity_webinar_schedule_0".equals(tag)) {
            return new ActivityWebinarScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webinar_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOSTWEBINAR: {
          if ("layout/fragment_host_webinar_0".equals(tag)) {
            return new FragmentHostWebinarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_host_webinar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBINARLIST: {
          if ("layout/fragment_webinar_list_0".equals(tag)) {
            return new FragmentWebinarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webinar_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NOMINATEACTIVITY: {
          if ("layout/nominate_activity_0".equals(tag)) {
            return new NominateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nominate_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOSTWEBINARLIST: {
          if ("layout/row_host_webinar_list_0".equals(tag)) {
            return new RowHostWebinarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_host_webinar_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWEBINARLIST: {
          if ("layout/row_webinar_list_0".equals(tag)) {
            return new RowWebinarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_webinar_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWEBINARSCHEDULETIME: {
          if ("layout/row_webinar_schedule_time_0".equals(tag)) {
            return new RowWebinarScheduleTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_webinar_schedule_time is invalid. Received: " + tag);
        }
        case  LAYOUT_VARSITYMODULE1: {
          if ("layout/varsity_module1_0".equals(tag)) {
            return new VarsityModule1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for varsity_module1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VARSITYMODULEFIRSTSIXTY: {
          if ("layout/varsity_module_first_sixty_0".equals(tag)) {
            return new VarsityModuleFirstSixtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for varsity_module_first_sixty is invalid. Received: " + tag);
        }
        case  LAYOUT_VARSITYMOULEFIRSTTHIRTY: {
          if ("layout/varsity_moule_first_thirty_0".equals(tag)) {
            return new VarsityMouleFirstThirtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for varsity_moule_first_thirty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // local id has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for several root views. No layout here is handled for an array of views, so every
   * path returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag still throws, even
      // though no binding is ever created.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag such as "layout/row_webinar_list_0"
   * into R.layout.row_webinar_list.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. HashMap would accept a null key, but none is
    // stored.
    if (tag == null) {
      return 0;
    }
    // Any tag not in the table, including one with a suffix other than _0, yields null here and so
    // 0 below. The first read of sKeys runs the holder class's static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR variable id to its name: 0 gives "_all" and 1 gives "viewmodel". Any other id
   * returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the data-binding
   * library's base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built on the first call to convertBrIdToString rather
   * than when the outer class loads. Its entries mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-layout table, which is built lazily on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Keys must equal the tag literals compared in getDataBinder, and values must be the
      // R.layout ids put into INTERNAL_LAYOUT_ID_LOOKUP, so both tables and the switch stay in
      // step.
      sKeys.put("layout/activity_quick_test_0", com.valbenia.android.R.layout.activity_quick_test);
      sKeys.put("layout/activity_test_result_0", com.valbenia.android.R.layout.activity_test_result);
      sKeys.put("layout/activity_webinar_dashboard_0", com.valbenia.android.R.layout.activity_webinar_dashboard);
      sKeys.put("layout/activity_webinar_list_0", com.valbenia.android.R.layout.activity_webinar_list);
      sKeys.put("layout/activity_webinar_login_0", com.valbenia.android.R.layout.activity_webinar_login);
      sKeys.put("layout/activity_webinar_schedule_0", com.valbenia.android.R.layout.activity_webinar_schedule);
      sKeys.put("layout/fragment_host_webinar_0", com.valbenia.android.R.layout.fragment_host_webinar);
      sKeys.put("layout/fragment_webinar_list_0", com.valbenia.android.R.layout.fragment_webinar_list);
      sKeys.put("layout/nominate_activity_0", com.valbenia.android.R.layout.nominate_activity);
      sKeys.put("layout/row_host_webinar_list_0", com.valbenia.android.R.layout.row_host_webinar_list);
      sKeys.put("layout/row_webinar_list_0", com.valbenia.android.R.layout.row_webinar_list);
      sKeys.put("layout/row_webinar_schedule_time_0", com.valbenia.android.R.layout.row_webinar_schedule_time);
      sKeys.put("layout/varsity_module1_0", com.valbenia.android.R.layout.varsity_module1);
      sKeys.put("layout/varsity_module_first_sixty_0", com.valbenia.android.R.layout.varsity_module_first_sixty);
      sKeys.put("layout/varsity_moule_first_thirty_0", com.valbenia.android.R.layout.varsity_moule_first_thirty);
    }
  }
}

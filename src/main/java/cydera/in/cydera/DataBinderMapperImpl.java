/*
 * Maps layout resource ids and root-view tags to the data binding classes for seven bindable
 * layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * code, and then the root view's tag must match the expected "layout/<name>_0" string before the
 * matching BindingImpl is built. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString turns BR ids into variable names. collectDependencies adds the library's
 * base adapters mapper, so its layouts resolve as well.
 */
package cydera.in.cydera;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cydera.in.cydera.databinding.DashboardFragmentBindingImpl;
import cydera.in.cydera.databinding.FragmentScoreCardBindingImpl;
import cydera.in.cydera.databinding.FragmentTestmatchBindingImpl;
import cydera.in.cydera.databinding.MatchBookListContentlayoutBindingImpl;
import cydera.in.cydera.databinding.PollsLayoutBindingImpl;
import cydera.in.cydera.databinding.PollsprogressbarBindingImpl;
import cydera.in.cydera.databinding.RunsBallBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DASHBOARDFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTSCORECARD = 2;

  private static final int LAYOUT_FRAGMENTTESTMATCH = 3;

  private static final int LAYOUT_MATCHBOOKLISTCONTENTLAYOUT = 4;

  private static final int LAYOUT_POLLSLAYOUT = 5;

  private static final int LAYOUT_POLLSPROGRESSBAR = 6;

  private static final int LAYOUT_RUNSBALL = 7;

  /**
   * Maps resource id to local code; the local codes start at 1, so the SparseIntArray default of 0
   * for an unknown id means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_fragment, LAYOUT_DASHBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_score_card, LAYOUT_FRAGMENTSCORECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_testmatch, LAYOUT_FRAGMENTTESTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_book_list_contentlayout, LAYOUT_MATCHBOOKLISTCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.polls_layout, LAYOUT_POLLSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pollsprogressbar, LAYOUT_POLLSPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.runs_ball, LAYOUT_RUNSBALL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id yields 0, skips the switch, and reaches the null return, meaning this
    // mapper has no binding for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout variant inflated the view, so without it no binding class
      // can be chosen; a missing tag is therefore an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DASHBOARDFRAGMENT: {
          // Each layout has only the _0 variant tag. For example, a dashboard_fragment root tagged
          // "layout/dashboard_fragment_0" yields DashboardFragmentBindingImpl, and any other tag
          // throws.
          if ("layout/dashboard_fragment_0".equals(tag)) {
            return new DashboardFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCORECARD: {
          if ("layout/fragment_score_card_0".equals(tag)) {
            return new FragmentScoreCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTMATCH: {
          if ("layout/fragment_testmatch_0".equals(tag)) {
            return new FragmentTestmatchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_testmatch is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHBOOKLISTCONTENTLAYOUT: {
          if ("layout/match_book_list_contentlayout_0".equals(tag)) {
            return new MatchBookListContentlayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for match_book_list_contentlayout is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLSLAYOUT: {
          if ("layout/polls_layout_0".equals(tag)) {
            return new PollsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for polls_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POLLSPROGRESSBAR: {
          if ("layout/pollsprogressbar_0".equals(tag)) {
            return new PollsprogressbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pollsprogressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_RUNSBALL: {
          if ("layout/runs_ball_0".equals(tag)) {
            return new RunsBallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for runs_ball is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout id with a tagged first view falls through
      // to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 7 return null, because SparseArray.get yields null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's own mapper, so its bindings are found alongside the ones
    // listed here.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this table is only built when the class is first used by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The entries must stay in step with the constants in BR, or a BR id would convert to the
     * wrong name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dashboardVm");
      sKeys.put(2, "scoreCardVm");
      sKeys.put(3, "matchVm");
      sKeys.put(4, "data");
      sKeys.put(5, "matchlist");
      sKeys.put(6, "polls");
      sKeys.put(7, "pollsvalue");
    }
  }

  /**
   * The key format is "layout/" + layout name + "_0", the same strings getDataBinder compares tags
   * against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dashboard_fragment_0", R.layout.dashboard_fragment);
      sKeys.put("layout/fragment_score_card_0", R.layout.fragment_score_card);
      sKeys.put("layout/fragment_testmatch_0", R.layout.fragment_testmatch);
      sKeys.put("layout/match_book_list_contentlayout_0", R.layout.match_book_list_contentlayout);
      sKeys.put("layout/polls_layout_0", R.layout.polls_layout);
      sKeys.put("layout/pollsprogressbar_0", R.layout.pollsprogressbar);
      sKeys.put("layout/runs_ball_0", R.layout.runs_ball);
    }
  }
}

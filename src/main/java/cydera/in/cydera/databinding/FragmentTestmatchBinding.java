/*
 * Declares the binding for the fragment_testmatch layout. It holds that layout's card view and
 * matchData row, keeps the bound MatchDetails in mData, and offers static inflate and bind
 * factories that go through DataBindingUtil. A subclass supplies setData and the code that writes
 * MatchDetails into the views.
 */
package cydera.in.cydera.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cydera.in.cydera.R;
import cydera.in.cydera.model.MatchDetails;

public abstract class FragmentTestmatchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout matchData;

  @Bindable
  protected MatchDetails mData;

  protected FragmentTestmatchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout matchData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.matchData = matchData;
  }

  public abstract void setData(@Nullable MatchDetails data);

  @Nullable
  public MatchDetails getData() {
    return mData;
  }

  /**
   * The overloads that take no component pass DataBindingUtil's default one. This form inflates
   * into root and attaches to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTestmatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestmatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentTestmatchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_testmatch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTestmatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestmatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (FragmentTestmatchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_testmatch, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_testmatch; the layout id passed on tells the
   * library which binding to build for it.
   */
  public static FragmentTestmatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTestmatchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentTestmatchBinding)bind(bindingComponent, view, R.layout.fragment_testmatch);
  }
}

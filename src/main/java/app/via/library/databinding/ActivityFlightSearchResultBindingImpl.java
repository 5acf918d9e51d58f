/*
 * Builds the flight search result binding from an inflated tree whose drawer root holds an
 * included results layout, and keeps that included binding in step with this one. The include
 * table and id table place each view in a nine-slot array. Slot 3 holds the child binding, which
 * is registered as observed field 0. Invalidation, pending checks, the lifecycle owner and binding
 * passes are all forwarded to the child, so the two behave as one unit.
 */
package app.via.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.via.library.BR;
import app.via.library.R;

public class ActivityFlightSearchResultBindingImpl extends ActivityFlightSearchResultBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 is the drawer root, 1 and 2 are tagged layouts, 3 is the included binding, and
    // 4 to 8 are the ids below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    // Inside the view at slot 1, the include tagged flight_search_result becomes a binding stored
    // at slot 3; the constructor passes it as iSearchResult.
    sIncludes.setIncludes(1, 
            new String[] {"flight_search_result"},
            new int[] {3},
            new int[] {R.layout.flight_search_result});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pbLinearProgressBar, 4);
    sViewsWithIds.put(R.id.flightTag, 5);
    sViewsWithIds.put(R.id.llFlightTags, 6);
    sViewsWithIds.put(R.id.floatingActionMenu, 7);
    sViewsWithIds.put(R.id.allRtFare, 8);
  }

  public ActivityFlightSearchResultBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityFlightSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed field that setContainedBinding fills
    // with the child binding.
    super(bindingComponent, root, 1
        , (app.zenvivel.views.fab.FloatingActionButton) bindings[8]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.HorizontalScrollView) bindings[5]
        , (app.zenvivel.views.fab.FloatingActionMenu) bindings[7]
        , (app.via.library.databinding.FlightSearchResultBinding) bindings[3]
        , (app.zenvivel.views.ViaLinearLayout) bindings[6]
        , (app.zenvivel.views.ViaLinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        );
    // Slots 0 to 2 were found by their layout tags rather than by id, and those tags are cleared
    // once mapping is done.
    this.drawerLayout.setTag(null);
    // Registers the child so that its change notices arrive at onFieldChange with local field id
    // 0.
    setContainedBinding(this.iSearchResult);
    this.llSlidermenu.setTag(null);
    this.searchResult.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. The child bit 0x1 is left clear because the child is
        // invalidated separately on the next line.
        mDirtyFlags = 0x2L;
    }
    iSearchResult.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pass is pending if either this binding or the child has dirty flags.
    if (iSearchResult.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included binding follows the same lifecycle as this one.
    iSearchResult.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the only observed field; any other id falls through to false.
        return onChangeISearchResult((app.via.library.databinding.FlightSearchResultBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeISearchResult(app.via.library.databinding.FlightSearchResultBinding ISearchResult, int fieldId) {
    // Only a whole-binding change sets 0x1 and asks for a rebind; specific field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the child runs, so a change that arrives during
        // the child's pass marks this binding dirty again.
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings now, as part of this pass.
    executeBindingsOn(iSearchResult);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): iSearchResult
      flag 1 (0x2L): null
  flag mapping end*/
}

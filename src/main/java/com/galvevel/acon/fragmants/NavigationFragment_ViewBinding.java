/*
 * Binds NavigationFragment's rvNavigation field to the RecyclerView with id rvNavigation when
 * constructed. unbind clears the field and may run only once.
 */
package com.galvevel.acon.fragmants;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvevel.acon.R;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  @UiThread
  public NavigationFragment_ViewBinding(NavigationFragment target, View source) {
    this.target = target;

    // The view is required: this lookup fails if the id is missing or is not a RecyclerView.
    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rvNavigation, "field 'rvNavigation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationFragment target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNavigation = null;
  }
}

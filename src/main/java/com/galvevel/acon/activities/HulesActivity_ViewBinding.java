/*
 * Binds the chart views of a HulesActivity to its fields by view id and clears them again,
 * following ButterKnife's Unbinder contract. A constructor looks each id up in a source view and
 * casts it to the field's chart type; unbind then nulls the same fields and detaches from the
 * activity, and may run only once per binding.
 */
package com.galvevel.acon.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvevel.acon.R;
import com.hrules.charter.CharterBar;
import com.hrules.charter.CharterLine;
import com.hrules.charter.CharterXLabels;
import com.hrules.charter.CharterXMarkers;
import com.hrules.charter.CharterYLabels;
import com.hrules.charter.CharterYMarkers;

/**
 * Holds the bound activity until unbind; a null target marks the binding as spent.
 */
public class HulesActivity_ViewBinding implements Unbinder {
  private HulesActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set or
   * the required lookups fail.
   */
  @UiThread
  public HulesActivity_ViewBinding(HulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type throws, and the quoted field
   * text names the field in that error. The source can be any view that contains all eighteen ids.
   */
  @UiThread
  public HulesActivity_ViewBinding(HulesActivity target, View source) {
    this.target = target;

    target.charterLine = Utils.findRequiredViewAsType(source, R.id.charter_line, "field 'charterLine'", CharterLine.class);
    target.charterBar = Utils.findRequiredViewAsType(source, R.id.charter_bar, "field 'charterBar'", CharterBar.class);
    // charterBar and charterBarNoMargin are both CharterBar but come from separate ids, so each
    // field gets its own view.
    target.charterBarNoMargin = Utils.findRequiredViewAsType(source, R.id.charter_bar_no_margin, "field 'charterBarNoMargin'", CharterBar.class);
    target.charterLineLabelX = Utils.findRequiredViewAsType(source, R.id.charter_line_XLabel, "field 'charterLineLabelX'", CharterXLabels.class);
    target.charterLineWithLabel = Utils.findRequiredViewAsType(source, R.id.charter_line_with_XLabel, "field 'charterLineWithLabel'", CharterLine.class);
    target.charterBarLabelX = Utils.findRequiredViewAsType(source, R.id.charter_bar_XLabel, "field 'charterBarLabelX'", CharterXLabels.class);
    target.charterBarWithLabel = Utils.findRequiredViewAsType(source, R.id.charter_bar_with_XLabel, "field 'charterBarWithLabel'", CharterBar.class);
    target.charterLineYLabel = Utils.findRequiredViewAsType(source, R.id.charter_line_YLabel, "field 'charterLineYLabel'", CharterYLabels.class);
    target.charterBarYLabel = Utils.findRequiredViewAsType(source, R.id.charter_bar_YLabel, "field 'charterBarYLabel'", CharterYLabels.class);
    target.charterBarWithYLabel = Utils.findRequiredViewAsType(source, R.id.charter_bar_with_YLabel, "field 'charterBarWithYLabel'", CharterBar.class);
    target.charterLineWithXMarker = Utils.findRequiredViewAsType(source, R.id.charter_line_with_XMarker, "field 'charterLineWithXMarker'", CharterLine.class);
    // Marker views are separate from the chart they sit beside; each pair uses two ids, for
    // example charter_line_with_XMarker for the line and charter_line_XMarker for its markers.
    target.charterLineXMarkers = Utils.findRequiredViewAsType(source, R.id.charter_line_XMarker, "field 'charterLineXMarkers'", CharterXMarkers.class);
    target.charterBarWithXMarker = Utils.findRequiredViewAsType(source, R.id.charter_bar_with_XMarker, "field 'charterBarWithXMarker'", CharterBar.class);
    target.charterBarXMarkers = Utils.findRequiredViewAsType(source, R.id.charter_bar_XMarker, "field 'charterBarXMarkers'", CharterXMarkers.class);
    target.charterLineWithYMarker = Utils.findRequiredViewAsType(source, R.id.charter_line_with_YMarker, "field 'charterLineWithYMarker'", CharterLine.class);
    target.charterLineYMarkers = Utils.findRequiredViewAsType(source, R.id.charter_line_YMarker, "field 'charterLineYMarkers'", CharterYMarkers.class);
    target.charterBarWithYMarker = Utils.findRequiredViewAsType(source, R.id.charter_bar_with_YMarker, "field 'charterBarWithYMarker'", CharterBar.class);
    target.charterBarYMarkers = Utils.findRequiredViewAsType(source, R.id.charter_bar_YMarker, "field 'charterBarYMarkers'", CharterYMarkers.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HulesActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding holds no reference to the activity afterwards.
    this.target = null;

    // Nulling every bound field drops the activity's references to these chart views.
    target.charterLine = null;
    target.charterBar = null;
    target.charterBarNoMargin = null;
    target.charterLineLabelX = null;
    target.charterLineWithLabel = null;
    target.charterBarLabelX = null;
    target.charterBarWithLabel = null;
    target.charterLineYLabel = null;
    target.charterBarYLabel = null;
    target.charterBarWithYLabel = null;
    target.charterLineWithXMarker = null;
    target.charterLineXMarkers = null;
    target.charterBarWithXMarker = null;
    target.charterBarXMarkers = null;
    target.charterLineWithYMarker = null;
    target.charterLineYMarkers = null;
    target.charterBarWithYMarker = null;
    target.charterBarYMarkers = null;
  }
}

// Stand-in for stfalcon's BottomTabLayout: the library is not served by any registry here. A small
// working tab bar: one tab per item of a menu resource; selecting a tab tells the listener.
package com.stfalcon.bottomtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Each tab is a clickable TextView with the menu item's title and icon, and with the item's id
 * as its view id. The selected tab is marked selected (the others are dimmed) and, when the
 * indicator is visible, underlined in the indicator colour.
 */
public class BottomTabLayout extends LinearLayout {

    private static final float UNSELECTED_ALPHA = 0.6f;

    private OnItemSelectedListener listener;
    private int selectedTabId = View.NO_ID;

    private boolean indicatorVisible;
    private float indicatorHeight;
    private int indicatorColor;
    private final Paint indicatorPaint = new Paint();

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** Replaces the tabs with one per item of the menu resource, in menu order. */
    public void setItems(int menuResId) {
        removeAllViews();
        PopupMenu popupMenu = new PopupMenu(getContext(), this);
        popupMenu.getMenuInflater().inflate(menuResId, popupMenu.getMenu());
        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(getContext());
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            tab.setAlpha(UNSELECTED_ALPHA);
            tab.setClickable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedTab(v.getId());
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the tab of the menu item id and tells the listener; an unknown id does nothing. */
    public void setSelectedTab(int itemId) {
        View selected = findTab(itemId);
        if (selected == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(tab == selected);
            tab.setAlpha(tab == selected ? 1f : UNSELECTED_ALPHA);
        }
        selectedTabId = itemId;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(itemId);
        }
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        invalidate();
    }

    /** In px. */
    public void setIndicatorHeight(float height) {
        indicatorHeight = height;
        invalidate();
    }

    /** A colour resource id. */
    public void setIndicatorColor(int colorResId) {
        indicatorColor = colorResId;
        invalidate();
    }

    /** A colour resource id. */
    public void setIndicatorLineColor(int colorResId) {
    }

    private View findTab(int itemId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == itemId) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View selected = findTab(selectedTabId);
        if (indicatorVisible && selected != null && indicatorColor != 0 && indicatorHeight > 0) {
            indicatorPaint.setColor(ContextCompat.getColor(getContext(), indicatorColor));
            canvas.drawRect(selected.getLeft(), getHeight() - indicatorHeight, selected.getRight(),
                    getHeight(), indicatorPaint);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int itemId);
    }
}

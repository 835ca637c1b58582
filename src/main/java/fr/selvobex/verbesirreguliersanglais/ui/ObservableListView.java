package fr.selvobex.verbesirreguliersanglais.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that reports its scrolling to ObservableScrollViewCallbacks: each change of its
 * scroll position, the start of a touch, and its end with the direction of the last move
 * (ScrollState.UP when the list moved on, DOWN when it moved back, STOP when it did not move).
 */
public class ObservableListView extends ListView {

    private ObservableScrollViewCallbacks callbacks;
    private int prevScrollY;
    private boolean firstScroll, dragging;
    private ScrollState scrollState = ScrollState.STOP;

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    firstScroll = dragging = true;
                    scrollState = ScrollState.STOP;
                    callbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    callbacks.onUpOrCancelMotionEvent(scrollState);
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    // AbsListView calls this, with no values, whenever its items move
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View first = getChildAt(0);
        if (callbacks == null || first == null) {
            return;
        }
        int scrollY = getFirstVisiblePosition() * first.getHeight() - first.getTop();
        if (scrollY != prevScrollY) {
            scrollState = scrollY > prevScrollY ? ScrollState.UP : ScrollState.DOWN;
            prevScrollY = scrollY;
            callbacks.onScrollChanged(scrollY, firstScroll, dragging);
            firstScroll = false;
        }
    }
}

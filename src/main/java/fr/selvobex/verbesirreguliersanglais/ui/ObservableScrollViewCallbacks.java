package fr.selvobex.verbesirreguliersanglais.ui;

public interface ObservableScrollViewCallbacks {
    /**
     * Called when the ScrollView's scrollY is changed.
     *
     * @param scrollY   Current vertical scroll origin.
     * @param dragging  Whether this is caused by touch interaction or not.
     *                  When the dragging is true, a user is touching the ScrollView and dragging it.
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    /**
     * Called when the touch screen starts to be dragged.
     */
    void onDownMotionEvent();

    /**
     * Called when the touch event is finished or cancelled, with the resulting
     * ScrollState: UP/DOWN/STOP.
     */
    void onUpOrCancelMotionEvent(ScrollState scrollState);
}

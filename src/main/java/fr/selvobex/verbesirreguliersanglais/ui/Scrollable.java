package fr.selvobex.verbesirreguliersanglais.ui;

import android.view.ViewGroup;

public interface Scrollable {
    int getCurrentScrollY();

    /**
     * Sets a custom ViewGroup to intercept touch events.
     *
     * @param viewGroup The view group.
     */
    void setTouchInterceptionViewGroup(ViewGroup viewGroup);

    /**
     * Sets ObservableScrollViewCallbacks to be called back while scrolling.
     *
     * @param callbacks Called back while scrolling.
     * @deprecated Use <code>addScrollViewCallbacks</code> instead.
     */
    @Deprecated
    void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    /**
     * Adds ObservableScrollViewCallbacks set to be called back while scrolling.
     *
     * @param callbacks Added to be called back while scrolling.
     */
    void addScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    /**
     * Remove ObservableScrollViewCallbacks.
     *
     * @param callbacks The callbacks to be removed.
     */
    void removeScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    /**
     * Clear all the reference to all ObservableScrollViewCallbacks.
     */
    void clearScrollViewCallbacks();

    void scrollVerticallyTo(int y);
}

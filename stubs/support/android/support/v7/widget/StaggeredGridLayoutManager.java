/*
 * Stand-in for the support library's StaggeredGridLayoutManager; the RecyclerView stand-in lists
 * its rows in one column whatever the span.
 */
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /**
     * Both arguments ignored.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
    }
}

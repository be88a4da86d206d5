/*
 * Stand-in for the cn.droidlover "basic" module: the item-click callback a SimpleRecAdapter keeps;
 * callers override onItemClick.
 */
package cn.droidlover.basic.recycler;

public abstract class RecyclerItemCallback<T, F> {

    public void onItemClick(int position) {
    }
}

/*
 * Stand-in for the cn.droidlover "basic" module: a RecyclerView adapter base that holds its rows in
 * a list of its own, inflates getLayoutId() for each row and keeps an optional item-click callback.
 */
package cn.droidlover.basic.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.droidlover.basic.recycler.RecyclerItemCallback;

public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {

    protected Context context;
    protected List<T> data = new ArrayList<T>();
    private RecyclerItemCallback<T, F> recItemClick;

    public SimpleRecAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract F newViewHolder(View itemView);

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return newViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** Replaces the rows with the given ones (none for null); the caller's list is copied. */
    public void setData(List<T> list) {
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addElement(int position, T element) {
        data.add(position, element);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }

    protected Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public List<T> getDataSource() {
        return data;
    }

    public void setRecItemClick(RecyclerItemCallback<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }

    public RecyclerItemCallback<T, F> getRecItemClick() {
        return recItemClick;
    }
}

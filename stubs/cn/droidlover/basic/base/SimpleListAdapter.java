/*
 * Stand-in for the cn.droidlover "basic" module: a ListView adapter base that holds its rows in a
 * list, inflates getLayoutId() once per row view, keeps the holder in the view's tag and hands
 * each row to convert().
 */
package cn.droidlover.basic.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleListAdapter<T, H> extends BaseAdapter {

    protected Context context;
    protected List<T> data = new ArrayList<T>();

    public SimpleListAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract H newViewHolder(View convertView);

    protected abstract void convert(H holder, T item, int position);

    public void setData(List<T> list) {
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        return data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        convert(holder, data.get(position), position);
        return convertView;
    }
}

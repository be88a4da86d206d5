/*
 * Keeps a list of Bluetooth LE devices for a RecyclerView, lets the owner add, remove and clear
 * them, and reports a row tap through OnDeviceClickListener. Devices are matched by
 * BleDevice.getKey, so addDevice replaces an earlier entry with the same key and moves it to the
 * end. The clear methods split the list by BleManager's connection state. None of the
 * list-changing methods call a notify method, so the caller has to refresh the adapter after
 * changing the list.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.example.microcampus.R;

import java.util.ArrayList;
import java.util.List;

public class TjcjdxBLEDeviceAdapter extends RecyclerView.Adapter<TjcjdxBLEDeviceAdapter.MyViewHolder> {

    /**
     * Backing list for getItemCount and onBindViewHolder. It is created empty in the constructor
     * and never reassigned, so it is never null.
     */
    private List<BleDevice> bleDeviceList;
    private Context context;

    public TjcjdxBLEDeviceAdapter(Context context) {
        this.context = context;
        bleDeviceList = new ArrayList<>();
    }

    /**
     * Removing first keeps one entry per key. For example, with keys [A, B], adding A again gives
     * [B, A].
     */
    public void addDevice(BleDevice bleDevice) {
        removeDevice(bleDevice);
        bleDeviceList.add(bleDevice);
    }

    /**
     * Entries whose key equals the given device's key are taken out. The argument must be non-null
     * because getKey is called on it.
     */
    public void removeDevice(BleDevice bleDevice) {
        for (int i = 0; i < bleDeviceList.size(); i++) {
            BleDevice device = bleDeviceList.get(i);
            if (bleDevice.getKey().equals(device.getKey())) {
                bleDeviceList.remove(i);
            }
        }
    }

    /**
     * Drops the devices BleManager reports as connected, leaving the scanned but unconnected ones.
     */
    public void clearConnectedDevice() {
        for (int i = 0; i < bleDeviceList.size(); i++) {
            BleDevice device = bleDeviceList.get(i);
            if (BleManager.getInstance().isConnected(device)) {
                bleDeviceList.remove(i);
                // the next device has moved into index i
                i--;
            }
        }
    }

    /**
     * The opposite filter: drops the devices that are not connected and keeps only the connected
     * ones.
     */
    public void clearScanDevice() {
        for (int i = 0; i < bleDeviceList.size(); i++) {
            BleDevice device = bleDeviceList.get(i);
            if (!BleManager.getInstance().isConnected(device)) {
                bleDeviceList.remove(i);
                // the next device has moved into index i
                i--;
            }
        }
    }

    /**
     * Running both filters empties the list, since each device is either connected or not at the
     * moment it is checked.
     */
    public void clear() {
        clearConnectedDevice();
        clearScanDevice();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView tvName;
        @BindView(R.id.txt_mac)
        TextView tvMac;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public TjcjdxBLEDeviceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tjcjdx_ble_device, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The device is final so the click listener below can capture it.
        final BleDevice bleDevice = bleDeviceList.get(position);
        if (bleDevice != null) {
            boolean isConnected = BleManager.getInstance().isConnected(bleDevice);
            String name = bleDevice.getName();
            String mac = bleDevice.getMac();
            int rssi = bleDevice.getRssi();
            holder.tvName.setText(name);
            holder.tvMac.setText(mac);

        }
        // The listener field is read at click time, so a listener set after binding still receives
        // taps; with no listener the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConnect(bleDevice);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bleDeviceList.size();
    }

    public interface OnDeviceClickListener {
        void onConnect(BleDevice bleDevice);
    }

    /**
     * Listener for row taps; it stays null until setOnDeviceClickListener is called.
     */
    private OnDeviceClickListener mListener;

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        mListener = listener;
    }
}

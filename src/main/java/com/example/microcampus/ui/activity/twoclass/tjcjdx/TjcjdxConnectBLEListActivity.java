/*
 * Lists Bluetooth LE devices found nearby and opens a GATT connection to the one tapped. loadData
 * starts a platform LE scan whose callback adds each result to TjcjdxBLEDeviceAdapter on the UI
 * thread. A tap on a device that BleManager does not mark connected stops the scan and connects.
 * Connection state changes are written back into BleManager, and the list redraws. onDestroy stops
 * the scan and closes every connection.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接设备：扫描附近的蓝牙设备并连接所点的设备
 */
public class TjcjdxConnectBLEListActivity extends BaseActivity {
    // 由 TjcjdxConnectBLEListActivity_ViewBinding 赋值
    XRecyclerView xRecyclerViewConnectBLEList;

    private TjcjdxBLEDeviceAdapter adapter;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Filled in step with gattDevices, one entry each per connect, so index i of both lists refers
     * to the same connection; closeGatts relies on this pairing.
     */
    private final List<BluetoothGatt> gatts = new ArrayList<>();
    private final List<BleDevice> gattDevices = new ArrayList<>();

    /**
     * Every scan result, repeated ones included, is passed to addDevice with its current rssi, on
     * the UI thread where the adapter is changed.
     */
    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.addDevice(new BleDevice(device.getName(), device.getAddress(), rssi));
                    adapter.notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_connect_ble_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("连接设备");
        xRecyclerViewConnectBLEList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerViewConnectBLEList.setPullRefreshEnabled(false);
        xRecyclerViewConnectBLEList.setLoadingMoreEnabled(false);
        adapter = new TjcjdxBLEDeviceAdapter(this);
        xRecyclerViewConnectBLEList.setAdapter(adapter);
        adapter.setOnDeviceClickListener(new TjcjdxBLEDeviceAdapter.OnDeviceClickListener() {
            @Override
            public void onConnect(BleDevice bleDevice) {
                // Ignores null rows and devices that BleManager already marks connected.
                if (bleDevice != null && !BleManager.getInstance().isConnected(bleDevice)) {
                    connect(bleDevice);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // getDefaultAdapter gives null on a device without Bluetooth; scanning is skipped then,
        // and also while Bluetooth is off.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            ToastUtil.showShort(this, "请打开蓝牙");
            return;
        }
        // Clears earlier results before the new scan, so each loadData starts with an empty list.
        adapter.clearScanDevice();
        adapter.notifyDataSetChanged();
        bluetoothAdapter.startLeScan(scanCallback);
    }

    private void connect(final BleDevice bleDevice) {
        // The scan stops as soon as a connection is attempted and is not restarted here.
        bluetoothAdapter.stopLeScan(scanCallback);
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(bleDevice.getMac());
        // One entry is added to each list per call, even when connectGatt returns null, so the two
        // lists keep the same length.
        gattDevices.add(bleDevice);
        // autoConnect false asks for a direct connection now. The callback marks the device
        // connected only for STATE_CONNECTED and clears the mark for any other state, on the UI
        // thread.
        gatts.add(device.connectGatt(this, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, final int newState) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BleManager.getInstance().setConnected(bleDevice, newState == BluetoothProfile.STATE_CONNECTED);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }));
    }

    /**
     * Disconnects and closes every GATT and marks its paired device disconnected in BleManager. It
     * then empties both lists, so calling it twice does nothing the second time.
     */
    private void closeGatts() {
        for (int i = 0; i < gatts.size(); i++) {
            // connectGatt answers null when it could not start a connection.
            if (gatts.get(i) != null) {
                gatts.get(i).disconnect();
                gatts.get(i).close();
            }
            BleManager.getInstance().setConnected(gattDevices.get(i), false);
        }
        gatts.clear();
        gattDevices.clear();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onDestroy() {
        // Null when no adapter was found, in which case no scan was started.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(scanCallback);
        }
        // Runs on destroy so that no GATT connection opened here outlives the screen.
        closeGatts();
        super.onDestroy();
    }
}

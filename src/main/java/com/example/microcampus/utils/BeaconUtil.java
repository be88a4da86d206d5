/*
 * Wraps the AltBeacon library to check Bluetooth, scan for iBeacon-layout beacons and advertise as
 * one. A lazily created singleton keeps the beacon manager, the bound consumer and the transmitter
 * in fields between calls. Scanning runs initBeaconScan, which registers the parser and binds the
 * consumer, then startBeaconScan, which sets the range callback and starts ranging, then
 * stopBeaconScan, which unbinds. Advertising builds a packet with the fixed id1 and caller-given
 * id2/id3, and stopBeaconAdvertise stops the last transmitter started.
 */
package com.example.microcampus.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;

import com.example.microcampus.App;
import com.example.microcampus.entity.BeaconEntity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BeaconTransmitter;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class BeaconUtil {

    /**
     * Shared by every caller, so the scan and advertise fields below are shared too.
     */
    private static BeaconUtil mBeaconUtil;

    private BeaconUtil() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static BeaconUtil getInstance() {
        if (mBeaconUtil == null) {
            mBeaconUtil = new BeaconUtil();
        }
        return mBeaconUtil;
    }

    //检测设备是否支持蓝牙相关请求
    public static final int BlueTooth_Not_Support = 101;
    public static final int BlueTooth_Support_Not_Open = 102;
    public static final int BlueTooth_Support_Open = 103;
    public static final int Open_Code = 0;
    private BluetoothAdapter mAdapter;

    /**
     * 检测蓝牙是否打开
     */
    public int checkBlueToothOpen(BaseActivity context) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        // Below Lollipop the device is reported as unsupported even when an adapter exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return BlueTooth_Not_Support;// 设备不支持蓝牙
        }
        if (mAdapter == null) {
            return BlueTooth_Not_Support;// 设备不支持蓝牙
        }
        if (!mAdapter.isEnabled()) {
            // 设备支持蓝牙,但是没有打开蓝牙
            Intent enableIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The method returns 102 at once without waiting for the user; the answer reaches the
            // activity's onActivityResult with request code Open_Code (0).
            context.startActivityForResult(enableIntent, Open_Code);
            return BlueTooth_Support_Not_Open;
        } else {
            // 设备支持蓝牙,并且蓝牙已经打开
            return BlueTooth_Support_Open;
        }
    }

    //Beacon 固定ID规则UUID+MAJOR+MINOR  ID1+ID2+ID3
    public static final String Beacon_Layout = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    /**
     * Fixed UUID placed in every advertised packet; scanning does not filter on it.
     */
    public static final String id1 = "9B28F1B2-B110-428B-8036-7EE2564D3D26";//uuid
    public static final String id2 = "0";//Major
    public static final String id3 = "0";//Minor
    /**
     * Null until initBeaconScan runs.
     */
    private BeaconManager mBeaconManager;
    private BeaconConsumer mBeaconConsumer;
    private final String TAG = "BeaconUtil";


    //Beacon扫描
    public void initBeaconScan(BeaconConsumer consumer) {
        mBeaconManager = BeaconManager.getInstanceForApplication(App.getContext());
        //开启Beacon类型监听
        mBeaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout(Beacon_Layout));
        mBeaconConsumer = consumer;
        // With a null consumer the parser is still added but nothing is bound, and stopBeaconScan
        // then does nothing.
        if (consumer != null) {
            mBeaconManager.bind(consumer);//绑定监听
        }
    }

    /**
     * Needs initBeaconScan first, or mBeaconManager is null. Ranges over a region with no
     * identifiers set, so beacons of any UUID, major and minor are reported.
     */
    public void startBeaconScan(final OnScanBeaconResult listener) {
        try {
            //设置扫描结果的回调方法
            mBeaconManager.setRangeNotifier(new RangeNotifier() {
                @Override
                public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
                    // A null or empty ranging result skips the listener entirely.
                    if (beacons != null && beacons.size() > 0) {
                        if (listener != null) {
                            List<BeaconEntity> mEntity = new ArrayList<>();
                            for (Beacon beacon : beacons) {
                                if (beacon != null) {
                                    try {
                                        BeaconEntity data = new BeaconEntity();
                                        if (beacon.getId1() != null) {
                                            data.setId1(beacon.getId1().toString());
                                        }
                                        if (beacon.getId2() != null) {
                                            // Parses the decimal text of the identifier and writes
                                            // it back in hex without leading zeros, e.g. 4660
                                            // becomes "1234" and 10 becomes "a".
                                            data.setId2(Integer.toHexString(Integer.parseInt(beacon.getId2().toString())));
                                        }
                                        if (beacon.getId3() != null) {
                                            data.setId3(Integer.toHexString(Integer.parseInt(beacon.getId3().toString())));
                                        }
                                        mEntity.add(data);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Called once per ranging cycle, and the list may be empty if every
                            // beacon failed conversion.
                            listener.onScanOnce(mEntity);
                        }
                    }
                }
            });
            //开始扫描
            mBeaconManager.startRangingBeaconsInRegion(new Region("", null, null, null));
        } catch (RemoteException e) {
            e.printStackTrace();
            LogUtil.e(TAG, e.getMessage());
        }
    }

    //停止扫瞄
    public void stopBeaconScan() {
        // Only unbinds; the range notifier set by startBeaconScan stays on the manager.
        if (mBeaconManager != null && mBeaconConsumer != null) {
            mBeaconManager.unbind(mBeaconConsumer);
        }
    }

    private BeaconTransmitter beaconTransmitter;

    //检查beacon设备是否满足发送条件
    public boolean checkSupportAdvertise(BaseActivity context) {
        // Any code not listed below, including the supported result, leads to true.
        int checkState = BeaconTransmitter.checkTransmissionSupported(context);
        switch (checkState) {
            case BeaconTransmitter.NOT_SUPPORTED_BLE:
                LogUtil.e(TAG, "NOT_SUPPORTED_BLE");
                return false;
            case BeaconTransmitter.NOT_SUPPORTED_MIN_SDK:
                LogUtil.e(TAG, "NOT_SUPPORTED_MIN_SDK");
                return false;
            case BeaconTransmitter.NOT_SUPPORTED_CANNOT_GET_ADVERTISER:
                LogUtil.e(TAG, "NOT_SUPPORTED_CANNOT_GET_ADVERTISER");
                return false;
            case BeaconTransmitter.NOT_SUPPORTED_CANNOT_GET_ADVERTISER_MULTIPLE_ADVERTISEMENTS:
                LogUtil.e(TAG, "NOT_SUPPORTED_CANNOT_GET_ADVERTISER_MULTIPLE_ADVERTISEMENTS");
                return false;
            default:
                return true;
        }
    }

    //开启beacon发送信号
    public void startBeaconAdvertise(String id2, String id3) {
        // The -55 fills the power byte that the p:24-24 part of the layout defines.
        Beacon beacon = new Beacon.Builder().setId1(id1).setId2(id2).setId3(id3).setTxPower(-55).build();
        // 选择beacon发包格式采用:iBeacon Layout
        BeaconParser beaconParser = new BeaconParser().setBeaconLayout(Beacon_Layout);
        // Each call replaces the field, so stopBeaconAdvertise reaches only the most recent
        // transmitter.
        beaconTransmitter = new BeaconTransmitter(App.getContext(), beaconParser);
        beaconTransmitter.startAdvertising(beacon);
    }

    //停止beacon发送信号
    public void stopBeaconAdvertise() {
        // Does nothing if advertising was never started.
        if (beaconTransmitter != null) {
            beaconTransmitter.stopAdvertising();
        }
    }

    /**
     * Receives the beacons of one ranging cycle, converted to BeaconEntity with hex id2 and id3.
     */
    public interface OnScanBeaconResult {
        void onScanOnce(List<BeaconEntity> beacons);
    }
}

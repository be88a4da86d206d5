/*
 * Stand-in for BGAQRCode 1.1.x: the camera scanner view. There is no camera here: the view shows
 * only its scan box, startCamera tells the delegate the camera could not be opened, and no scan
 * result is ever reported by the view itself.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private final ScanBoxView scanBoxView;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    /**
     * Empty here, unlike BGAQRCode, which stops the preview and releases the camera.
     */
    public void stopCamera() {
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void startSpot() {
        showScanRect();
    }

    /**
     * Empty here, whereas the library stops decoding preview frames.
     */
    public void stopSpot() {
    }

    public void onDestroy() {
        delegate = null;
    }
}

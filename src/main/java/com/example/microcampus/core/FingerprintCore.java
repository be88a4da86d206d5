/*
 * Wraps the platform FingerprintManager for one activity. The constructor fetches the service,
 * setFingerprintManager registers the single listener that every result goes to, and
 * startAuthenticate begins a scan whose outcome arrives through an anonymous
 * AuthenticationCallback. The current CancellationSignal is the shared state: startAuthenticate
 * always cancels the previous scan first and cancelAuthenticate clears it, so at most one scan is
 * tracked. Set the listener before starting, because onStartAuthenticateResult is reported inside
 * startAuthenticate itself.
 */
package com.example.microcampus.core;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * 指纹识别（系统 FingerprintManager）
 */
@SuppressWarnings("deprecation")
public class FingerprintCore {

    public interface IFingerprintResultListener {
        /* 识别成功 */
        void onAuthenticateSuccess();

        /* 指纹不匹配，可继续识别；参数为系统的帮助码 */
        void onAuthenticateFailed(int helpId);

        /* 识别出错并停止（如错误次数过多）；参数为系统的错误码 */
        void onAuthenticateError(int errMsgId);

        /* 开始识别是否成功 */
        void onStartAuthenticateResult(boolean isSuccess);
    }

    private FingerprintManager mFingerprintManager;
    private IFingerprintResultListener mListener;
    private CancellationSignal mCancellationSignal;

    public FingerprintCore(Activity activity) {
        // getSystemService may return null where the service is absent; isSupport and
        // isHasEnrolledFingerprints check for that.
        mFingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * Stores the listener for all results; a later call replaces it, and null drops every
     * callback.
     */
    public void setFingerprintManager(IFingerprintResultListener listener) {
        mListener = listener;
    }

    /**
     * 设备有指纹硬件
     */
    public boolean isSupport() {
        try {
            // A missing fingerprint permission surfaces as SecurityException and is reported as
            // unsupported.
            return mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * 系统里已录入指纹
     */
    public boolean isHasEnrolledFingerprints() {
        try {
            return mFingerprintManager != null && mFingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * 开始识别；正在识别时先取消上一次
     */
    public void startAuthenticate() {
        // Cancelling the old scan makes it report FINGERPRINT_ERROR_CANCELED, which the error
        // callback below filters out.
        cancelAuthenticate();
        mCancellationSignal = new CancellationSignal();
        try {
            // No crypto object, flags 0 and a null handler, so the callbacks arrive on the main
            // thread's looper.
            mFingerprintManager.authenticate(null, mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    if (mListener != null) {
                        mListener.onAuthenticateSuccess();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    if (mListener != null) {
                        // A rejected finger is reported as 0 through the same method that carries
                        // help codes.
                        mListener.onAuthenticateFailed(0);
                    }
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    if (mListener != null) {
                        mListener.onAuthenticateFailed(helpCode);
                    }
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // 主动取消（cancelAuthenticate）不算出错
                    if (mListener != null && errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                        mListener.onAuthenticateError(errorCode);
                    }
                }
            }, null);
            if (mListener != null) {
                mListener.onStartAuthenticateResult(true);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onStartAuthenticateResult(false);
            }
        }
    }

    public void cancelAuthenticate() {
        // Once the signal is cleared, repeated calls do nothing.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}

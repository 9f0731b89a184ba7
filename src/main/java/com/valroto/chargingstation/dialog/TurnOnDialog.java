/*
 * Shows a non-cancelable, untitled loading dialog whose text depends on the boolean stored under
 * flagKey in the fragment arguments. True, or a missing key, shows the Enable string; false shows
 * Close and starts a one-shot close timer. onCreate sets the style, and onCreateView inflates the
 * layout and calls init. Both dismiss and onDestroyView cancel and drop the timer, so no pending
 * close is left scheduled.
 */
package com.valroto.chargingstation.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valroto.chargingstation.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 加载对话框
 */
public class TurnOnDialog extends DialogFragment {
    public static String flagKey = "flag";
    private boolean cancelable = true;
    private TextView loadingText;


    private Timer timer;

    public TurnOnDialog() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The close timer goes with the view that started it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Expects getArguments() to be set, because with no Bundle the getBoolean call throws
     * NullPointerException. Each call makes a new Timer; when the view is rebuilt, onDestroyView
     * has already cancelled the previous one.
     */
    public void init(View view) {
        loadingText = (TextView) view.findViewById(R.id.tv_loading);
        Bundle arg = getArguments();
        boolean flag = arg.getBoolean(flagKey, true);
        if (flag) {
            loadingText.setText(getString(R.string.Enable));
        } else {
            loadingText.setText(getString(R.string.Close));
            // Only the close case closes itself, 30000 ms (30 s) after the view is built. The
            // close runs on the main thread, and also while the host is in the background.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                               @Override
                               public void run() {
                                   // A TimerTask runs on the Timer's own thread, so the dismiss is
                                   // posted to the main looper. The isAdded check skips it if the
                                   // fragment was already removed.
                                   new Handler(Looper.getMainLooper()).post(() -> {
                                       if (isAdded()) dismissAllowingStateLoss();
                                   });
                               }
                           }
                    , 30000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.loadingDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_turn_on, container, false);
        // Blocks cancelling by the back key as well as by outside touches, so the dialog closes
        // only through a dismiss call or the timer.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        init(view);
        return view;
    }
}

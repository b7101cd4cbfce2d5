/*
 * Stand-in for the Tapjoy offerwall SDK, which no registry here serves: no network, requests
 * always succeed and every result is reported later on the main looper. A placement with a name
 * has content; one without a name has none.
 */
package com.tapjoy;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** The content is a plain labelled dialog over the activity given to Tapjoy.setActivity. */
public class TJPlacement {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentAvailable;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    /**
     * The video listener is ignored; Tapjoy reports video start, error and completion to it.
     */
    public void setVideoListener(TJPlacementVideoListener videoListener) {
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public void requestContent() {
        main.post(() -> {
            contentAvailable = name != null && !name.isEmpty();
            listener.onRequestSuccess(this);
            if (contentAvailable) {
                listener.onContentReady(this);
            }
        });
    }

    public void showContent() {
        Dialog dialog = new Dialog(Tapjoy.activity);
        TextView label = new TextView(Tapjoy.activity);
        label.setText("Tapjoy offerwall " + name);
        label.setPadding(48, 48, 48, 48);
        dialog.setContentView(label);
        dialog.setOnDismissListener(d -> listener.onContentDismiss(this));
        dialog.show();
        main.post(() -> listener.onContentShow(this));
    }
}

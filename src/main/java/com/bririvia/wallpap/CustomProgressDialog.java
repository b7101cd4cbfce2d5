package com.bririvia.wallpap;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A plain spinner shown while the offerwall is requested.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
        // Its only content is a bare ProgressBar, so it shows a spinner with no text.
        setContentView(new ProgressBar(context));
    }
}

/*
 * Lists other apps, each row showing the site name in a scrolling marquee and its image through
 * Glide; a tap opens the entry's site id as a view intent. The list and activity come from the
 * constructor and are indexed by adapter position on every bind and tap.
 */
package com.bririvia.wallpap.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvia.wallpap.MainActivity;
import com.bririvia.wallpap.R;
import com.bririvia.wallpap.datamodel.AppStructureBase;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoreappAdapter extends RecyclerView.Adapter<MoreappAdapter.ViewHolder> {
    ArrayList<AppStructureBase.otherapps> appslist;
    Activity activity;

    /**
     * Only a MainActivity can create this adapter; it is kept as a plain Activity for starting
     * intents and for Glide.
     */
    public MoreappAdapter(MainActivity mainActivity, ArrayList<AppStructureBase.otherapps> appslist) {
        this.activity = mainActivity;
        this.appslist = appslist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moreapps, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Exceptions while binding are swallowed, so a failing row is left partly filled.
        try {
            viewHolder.txt_more.setText(this.appslist.get(i).getSite_name());
            // The marquee set up below scrolls only while the TextView is selected and only on a
            // single line, so selection and single-line mode are set together.
            viewHolder.txt_more.setSelected(true);
            viewHolder.txt_more.setMovementMethod(new ScrollingMovementMethod());
            viewHolder.txt_more.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            viewHolder.txt_more.setSingleLine(true);
            // A repeat limit of 1000 keeps the name scrolling for that many loops instead of the
            // default count.
            viewHolder.txt_more.setMarqueeRepeatLimit(1000);
            viewHolder.card_more.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        // The site id is parsed as a URI; if no installed app handles it, the
                        // exception is printed and nothing opens.
                        MoreappAdapter.this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MoreappAdapter.this.appslist.get(i).getSite_id())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
            Glide.with(this.activity).load(this.appslist.get(i).getImage()).into(viewHolder.img_more);
        } catch (Exception unused) {
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView img_more;
        public final TextView txt_more;
        public final CardView card_more;

        public ViewHolder(View view) {
            super(view);
            this.img_more = view.findViewById(R.id.img_more);
            this.txt_more = view.findViewById(R.id.txt_more);
            this.card_more = view.findViewById(R.id.card_more);
        }
    }

    @Override
    public int getItemCount() {
        return this.appslist.size();
    }
}

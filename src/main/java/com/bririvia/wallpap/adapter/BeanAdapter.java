/*
 * Feeds the custom native entries of an AppStructureBase into an image slider. getCount sizes the
 * slider from that list. onBindViewHolder loads each entry's image with Glide and makes a tap open
 * the entry's site id as a view intent. The data object and context given to the constructor are
 * read again on every bind and tap.
 */
package com.bririvia.wallpap.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bririvia.wallpap.R;
import com.bririvia.wallpap.datamodel.AppStructureBase;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

public class BeanAdapter extends SliderViewAdapter<BeanAdapter.SliderAdapterVH> {

   private AppStructureBase data;
   private Context context;
    // adapter class for feeding the custom native items into the slider
    public BeanAdapter( AppStructureBase data, Context context){
        this.context = context;
        this.data = data;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.beanlistview, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        // The position indexes getCustom_native() directly, so it must stay below getCount, which
        // is the size of that same list.
        Glide.with(context).load(data.getCustom_native().get(position).getImage()).into(viewHolder.image);
        viewHolder.cardView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A site id that does not parse to a URI with a handling app makes startActivity throw;
            // the tap then opens nothing.
            intent.setData(Uri.parse(data.getCustom_native().get(position).getSite_id()));
            // The flag lets startActivity run from a context that is not an Activity, since the
            // constructor accepts any Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getCount() {
        return data.getCustom_native().size();
    }

    /**
     * Holds the image view and the clickable layout, looked up once per inflated item so binding
     * does not search for them again.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ImageView image;
        RelativeLayout cardView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image1);
            cardView = itemView.findViewById(R.id.cardview);
        }
    }


}

/*
 * Supplies and fills the view for a native ad in two steps: createView returns one inflated
 * layout, reused on every call, and renderAdView fills it either with the ad's prebuilt view or
 * with title, description and image drawn into the layout. The calls share the cached layout, the
 * prebuilt view last added and the list of click views, which each render rebuilds.
 */
package com.lanrenia.toponcq.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.bumptech.glide.Glide;
import com.lanrenia.toponcq.R;

import java.util.ArrayList;
import java.util.List;

public class NativeRender implements ATNativeAdRenderer<CustomNativeAd> {

    private Context mContext;

    private  View mLayout;

    /**
     * Views that count as ad clicks; the same list instance is cleared and refilled by
     * renderAdView and handed out by getClickView.
     */
    private List<View> mClickView = new ArrayList<>();

    private int mNetType;

    private View mMediaView;

    public NativeRender(Context context){
        this.mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {

        // View 单例
        if (mLayout == null) {
            mLayout = LayoutInflater.from(context).inflate(R.layout.sdk_topon_flow, null);
        }
        mNetType = networkType;

        // A view can have only one parent, so the reused layout is detached from its previous
        // container before being returned for a new one.
        if (mLayout.getParent() != null) {
            ((ViewGroup)mLayout.getParent()).removeView(mLayout);
        }

        return mLayout;
    }

    @Override
    public void renderAdView(View view, final CustomNativeAd ad) {

        // Cleared first so an express ad, which registers nothing, does not keep the previous ad's
        // text views as click targets.
        mClickView.clear();

        final FrameLayout adContainer = view.findViewById(R.id.ad_container);
        adContainer.setVisibility(View.VISIBLE);

        TextView title = view.findViewById(R.id.title);
        TextView desc = view.findViewById(R.id.desc);
        ImageView img = view.findViewById(R.id.img);
        ImageView close = view.findViewById(R.id.close);

        int adWidth = adContainer.getWidth();

        //Get ad materials through the following API and customize the rendering.
        View selfRenderView = ad.getAdMediaView(adContainer, adWidth);

        if (ad.isNativeExpress()){
            title.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            close.setVisibility(View.GONE);

            if (selfRenderView.getParent() != null) {
                ((ViewGroup)selfRenderView.getParent()).removeView(selfRenderView);
            }
            // The view added by the previous express render is taken out before the new one goes
            // in, so only one stays in the container.
            adContainer.removeView(mMediaView);
            mMediaView = selfRenderView;

            adContainer.addView(selfRenderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }else {
            title.setText(ad.getTitle());
            desc.setText(ad.getDescriptionText());
            Glide.with(mContext).load(ad.getMainImageUrl()).into(img);

            // Registration for click event
            mClickView.add(title);
            mClickView.add(img);
            mClickView.add(desc);

            // Closing empties and hides the container; the next renderAdView call makes it visible
            // again.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    public List<View> getClickView(){
        return this.mClickView;
    }
}

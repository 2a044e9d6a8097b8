/*
 * Stand-in for the outside ad network SDK com.duapps.ad: no ad service is reached. load() hands
 * one plain placeholder ad, named after its slot id and without images, to the listener on the
 * main thread.
 */
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.duapps.ad.entity.strategy.NativeAd;

public class DuNativeAd {

    private final int sid;
    private DuAdListener listener;

    public DuNativeAd(Context context, int sid, int cacheSize) {
        this.sid = sid;
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(DuNativeAd.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public String getTitle() {
        return "Ad slot " + sid;
    }

    public String getShortDesc() {
        return "Placeholder ad for slot " + sid;
    }

    public NativeAd getDuAdData() {
        return new NativeAd();
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(DuNativeAd.this);
                }
            }
        });
    }
}

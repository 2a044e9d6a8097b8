/*
 * Stand-in for the outside ad network SDK com.duapps.ad: no ad service is reached. load() hands
 * one plain placeholder ad, named after its slot id and without images, to the listener on the
 * main thread.
 */
package com.duapps.ad.entity.strategy;

public class NativeAd {

    public String getPkgName() {
        return null;
    }

    public String getAdIconUrl() {
        return null;
    }

    public String getAdCoverImageUrl() {
        return null;
    }
}

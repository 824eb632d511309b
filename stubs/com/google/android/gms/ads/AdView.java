package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import unnamed.AdRequest;
import unnamed.AdSize;

/** Plain stand-in for the ads library's banner: it keeps the request it is asked to load and loads nothing. */
public class AdView extends View {
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) { }
    public void setAdUnitId(String adUnitId) { }
    public void loadAd(AdRequest request) { this.request = request; }
    public AdRequest getRequest() { return request; }
}

/*
 * Runs at process start, before any activity: calls the m3 setup methods with this application,
 * then initializes the Audience Network SDK.
 */
package com.garsatia.munajat;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

import d.e.m3;

public class MyAppAds extends Application {

  @Override
  public void onCreate() {
    super.onCreate();

    m3.Q(m3.r.VERBOSE, m3.r.NONE);
    m3.z(this);
    m3.O("YOUR_APP_ID");
    AudienceNetworkAds.initialize(this);
  }
}

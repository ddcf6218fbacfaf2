/*
 * Shows a full-screen splash layout for two seconds, then opens the home screen, showing an
 * interstitial ad first if one is already loaded. AdsManager is attached to this activity on
 * creation and again when the ad closes, and the activity finishes after starting the home screen
 * on either path.
 */
package com.mimera.audioplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;

import ads.AdCloseListener;

import androidx.appcompat.app.AppCompatActivity;

import common.AdInstance;
import common.AdsHandler;

import diagnostics.AdLogger;

import java.util.Objects;

import services.AdsManager;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //going fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
      AdsManager.attach(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdsHandler adsHandler = AdsManager.interstitial.handler;
                Objects.requireNonNull(adsHandler);
                // isLoaded stays false when there is no ad instance or the remote call fails, and
                // either case goes straight to the home screen.
                boolean isLoaded = false;
                try {
                    AdInstance adInstance = adsHandler.adInstance;
                    if (adInstance != null) {
                        isLoaded = adInstance.isLoaded();
                    }
                } catch (RemoteException e) {
                    AdLogger.error("#007 Could not call remote method.", e);
                }
                if(isLoaded){
                    AdsManager.interstitial.show();
                    // On the ad path, the home screen starts only from the close callback, so the
                    // splash stays behind the ad until it is dismissed.
                    AdsManager.interstitial.setCloseListener(new AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                            AdsManager.attach(SplashActivity.this);
                            finish();
                        }
                    });
                }else {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                }
            }
        }, 2000);
    }
}

/*
 * Shows a three-column grid of wallpaper thumbnails built from a fixed list of image addresses,
 * and opens a detail screen for the tapped cell, passing its grid position as a string extra. Ads
 * are gated behind consent: the consent status is refreshed asynchronously, a form is shown if
 * needed, and the ads SDK is started at most once, either at once from stored consent or after the
 * form. Starting ads loads a banner and an interstitial, and the interstitial, once loaded, is
 * shown when a grid item is tapped. Menu entries open an info screen or hand URI strings from
 * resources to whatever app can view them.
 */
package com.projeto.wallpapersproject;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {


    /**
     * Given to the adapter as its data; with 27 entries, and static, so it outlives any single
     * activity instance.
     */
    static String[] link = new String[]{
        "https://i.ibb.co/X3XCYn8/1S.png",
            "https://i.ibb.co/D4H54Tw/2S.png",
            "https://i.ibb.co/7YWKZNz/3S.png",
            "https://i.ibb.co/nwLQnx8/4S.png",
            "https://i.ibb.co/sgDCbz6/5S.png",
            "https://i.ibb.co/h7P6FPb/6S.png",
            "https://i.ibb.co/kmKCDZC/7S.png",
            "https://i.ibb.co/VHzNZpG/8S.png",
            "https://i.ibb.co/yspMCSK/9S.png",
            "https://i.ibb.co/k6cwv6Q/10S.png",
            "https://i.ibb.co/281QnTd/11S.png",
            "https://i.ibb.co/WH9dmTw/12S.png",
            "https://i.ibb.co/dcyS9xN/13S.png",
            "https://i.ibb.co/RbCv4HV/14S.png",
            "https://i.ibb.co/Tc5MZH1/15S.png",
            "https://i.ibb.co/nBr6K2R/16S.png",
            "https://i.ibb.co/DpC1gHr/17S.png",
            "https://i.ibb.co/9bKRF0k/18S.png",
            "https://i.ibb.co/VLHjcGs/19S.png",
            "https://i.ibb.co/vc8S8QQ/20S.png",
            "https://i.ibb.co/Vjcpyqd/21S.png",
            "https://i.ibb.co/p2m6Xm2/22S.png",
            "https://i.ibb.co/chPVTTB/23S.png",
            "https://i.ibb.co/0G8WTrx/24S.png",
            "https://i.ibb.co/DCnPgK6/25.png",
            "https://i.ibb.co/QD39HGT/26.png",
            "https://i.ibb.co/jh2QrgK/27.png"
    };


    private RecyclerView recyclerView;
    String newString;
    Adaptador adaptador;
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails; the
     * tap handler checks for null before showing.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate( R.menu.menu, menu );

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each recognised item returns true to mark the event as handled; the three app entries
        // and the rating entry all go through outroapp with a URI string taken from resources.
        switch (item.getItemId()) {
            case R.id.info:
                startActivity( new Intent( this, InfoActivity.class ) );

                return true;
            case R.id.avalie:
                avalie();
                return true;
            case R.id.aplicativo1:
                outroapp( getResources().getString( R.string.app1 ) );

                return true;

            case R.id.aplicativo2:
                outroapp( getResources().getString( R.string.app2 ) );

                return true;
            case R.id.aplicativo3:
                outroapp( getResources().getString( R.string.app3 ) );

                return true;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected( item );
        }
    }

    private ConsentInformation consentInformation;
    private AdView mAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );

        // The request is asynchronous, so the setup below goes on without waiting for the user's
        // answer.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);


        // Set tag for under age of consent.
        /*** Set to true to mark as under age of consent. Default false ***/
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Runs once fresh consent info arrives: a form is shown only if required, then ads start
        // if consent now allows them. The error callback does nothing, so on failure only the
        // check below can start ads.
        consentInformation.requestConsentInfoUpdate(this,params, () -> {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, loadAndShowError -> {
                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk();
                }
            });
        }, requestConsentError -> {

        });

        // Uses consent stored from an earlier session so ads can start without waiting for the
        // update; the guard in initializeMobileAdsSdk stops this path and the callback from both
        // running the setup.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager layout = new GridLayoutManager( this,3 );
        adaptador = new Adaptador( MainActivity.this,link );
        recyclerView.setLayoutManager( layout);
        recyclerView.setHasFixedSize( true );
        recyclerView.setAdapter( adaptador );
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener( getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent( MainActivity.this, ThemeActivity.class );
                // The position is sent as text, so the third cell sends "2" and the receiver has
                // to parse it back to a number.
                intent.putExtra( "PATH_PICTURE","" + position );
                startActivity( intent );
                // The detail screen is started first; the interstitial is shown only if one has
                // already loaded, otherwise the tap just logs.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }) );

    }

    /**
     * getAndSet returns the old value and sets true in one atomic step, so the first caller sees
     * false and goes on, while every later call returns early, whichever consent path arrives
     * first.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        chaAnu();
    }



    void avalie(){
        outroapp( getResources().getString( R.string.avalie ) );
    }

    void chaAnu(){

        // The completion listener is empty, so the loads below are issued without waiting for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);

        // One request object serves both the banner and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The ad unit id comes from a string resource; the result arrives later through the
        // callbacks.
        InterstitialAd.load(this,getString(R.string.id_intersticial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

    }

    /**
     * Opens the parsed URI with ACTION_VIEW; startActivity throws ActivityNotFoundException if no
     * installed app can handle it.
     */
    void outroapp(String app){
        Intent intent = new Intent( Intent.ACTION_VIEW,
                Uri.parse( app ) );
        startActivity(intent);
    }

}

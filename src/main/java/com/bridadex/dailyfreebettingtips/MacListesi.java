/*
 * Shows a list of items fetched from a server, plus a banner ad and an interstitial ad that
 * displays itself as soon as it finishes loading. onCreate sets up the ads, creates the shared
 * list lstMaclar and looks up the RecyclerView, then calls jsoncall. jsoncall sends an
 * asynchronous Volley GET and returns at once. Its response listener clears and refills lstMaclar
 * from the JSON object's "maclistesi" array, one macgetirme per element, and then passes the list
 * to setuprecyclerview. That method attaches a new RecyclerViewAdapter with a vertical linear
 * layout. lstMaclar and recyclerView must both be set before jsoncall runs, because the listener
 * uses both.
 */
package com.bridadex.dailyfreebettingtips;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MacListesi extends AppCompatActivity {

    private RecyclerView recyclerView;

    /**
     * Requested with GET; the body is parsed as a JSON object whose "maclistesi" key holds the
     * array of items.
     */
    private final String JSON_URL = "http://tips-server.example/json/json.php?islem=maclistesi";
    private JsonArrayRequest request;
    private RequestQueue requestQueue;
    /**
     * Filled by the response listener and handed by reference to the adapter, so the adapter reads
     * this same list.
     */
    private List<macgetirme> lstMaclar;
    RecyclerViewAdapter myadapter;
    ImageView durumresmi;
    private ActionBar actionBar;

    private InterstitialAd interstitial;
    AdView adView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mac_listesi);

        interstitial = new InterstitialAd(this);

        interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId(getString(R.string.admob_interstetial_ad));
        AdRequest adrequest = new AdRequest.Builder().build();
        interstitial.loadAd(adrequest);
        // The interstitial is shown the moment loading completes, with no user action, on top of
        // whatever this screen is showing at that time.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                if(interstitial.isLoaded()){
                    interstitial.show();
                }
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) findViewById(R.id.adView)).loadAd(adRequest);

        durumresmi=findViewById(R.id.durum);



        // Must exist before jsoncall, since the response listener clears and adds to it.
        lstMaclar = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerviewid);

        // Returns before any data arrives; the list appears only when the response listener runs.
        jsoncall();


    }

    public void jsoncall(){

        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, JSON_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Clearing first keeps a repeated call from appending duplicates to the earlier
                // items.
                lstMaclar.clear();
                JSONArray jsonArray = null;

                try {
                    jsonArray = response.getJSONArray("maclistesi");
                    // getString throws JSONException when a key is missing, and the catch sits
                    // outside the loop. If element 3 lacks "oran", elements 0 to 2 stay in the
                    // list and every later element is skipped.
                    for (int i = 0; i <jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        macgetirme getir = new macgetirme();

                        getir.setid(jsonObject.getString("id"));
                        getir.setmacturu(jsonObject.getString("macturu"));
                        getir.setevsahibi(jsonObject.getString("evsahibi"));
                        getir.setdeplasman(jsonObject.getString("deplasman"));
                        getir.settahmin(jsonObject.getString("tahmin"));
                        getir.setyorum(jsonObject.getString("yorum"));
                        getir.setoran(jsonObject.getString("oran"));
                        getir.settarih(jsonObject.getString("tarih"));
                        getir.setdurum(jsonObject.getString("durum"));
                        getir.setdurum(jsonObject.getString("durum"));


                        lstMaclar.add(getir);

                    }
                }

                catch (JSONException e) {
                    e.printStackTrace();

                }
                // Called whether or not parsing failed, so a partial or empty list is still
                // displayed.
                setuprecyclerview(lstMaclar);
            }
        }, new Response.ErrorListener() {
            @Override

            public void onErrorResponse(VolleyError error) {

                // On a network or HTTP error the failure is only logged; no adapter is attached,
                // and the list stays empty.
                Log.e("Bilgi", error.toString());
            }


        }

            );
        // A new queue is created on every call to jsoncall.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(objectRequest);

    }

    private void setuprecyclerview(List<macgetirme> lstMaclar) {


        // Each successful response builds a fresh adapter over the same list rather than notifying
        // an existing one.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(MacListesi.this,lstMaclar);


        recyclerView.setLayoutManager(new LinearLayoutManager(MacListesi.this));
        recyclerView.setAdapter(adapter);


    }



}

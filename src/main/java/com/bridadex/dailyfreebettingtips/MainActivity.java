/*
 * Splash screen that hides the status and navigation bars and shows one of five drawables picked
 * at random. A background thread waits 5555 ms, then opens MacListesi and finishes this activity.
 * onPause also finishes it, so once the user leaves this screen it cannot be returned to.
 */
package com.bridadex.dailyfreebettingtips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

public class MainActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Hide status and navigation bars (immersive sticky)
        View decorView = getWindow().getDecorView();
        // The flags are applied to the decor view before super.onCreate and setContentView, so the
        // layout is created with the bars already hidden.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // nextInt(images.length) yields 0 to 4, so every draw is a valid index into this array.
        final int[] images = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5};

        ImageView imageView1 = findViewById(R.id.imageView1);
        Random random = new Random();

        int  randomNum = random.nextInt(images.length);

        // Set a random image to the view
        imageView1.setImageResource(images[randomNum]);

        // This second draw overwrites the first, so only this image stays on screen.
        randomNum =  random.nextInt(images.length);

        // Set given image to given view
        imageView1.setImageResource(images[randomNum]);




        Thread timer = new Thread() {
            public void run() {
                try {
                    // Sleeping on a separate thread leaves the UI thread free to draw the image
                    // during the wait.
                    sleep(5555);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finally {

                    // Inside finally, so the next screen still opens if the sleep is interrupted.
                    Intent intent = new Intent(MainActivity.this,MacListesi.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        timer.start();

    }


    @Override
    protected void onPause() {
        super.onPause();

        // Finishing on pause removes the splash from the back stack, even if the user leaves
        // before the timer fires.
        finish();
    }
}

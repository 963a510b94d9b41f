/*
 * Runs the about screen: a timer started in onCreate drops a random leaf every four seconds, and a
 * button opens a web link in whatever app handles it. The timer thread only posts a message.
 * mHandler builds the leaf on the main thread, adds it to the root layout and hands it to
 * startAnimation. Each leaf falls and spins for ten seconds, then leaves both the layout and
 * mAllImageViews. onDestroy cancels the timer so no further leaves are scheduled.
 */
package com.solretec.msexcel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AboutUsActivity extends AppCompatActivity {

    private int[] LEAVES = new int[] {
            R.drawable.leaf_darkgreen,
            R.drawable.leaf_red,
            R.drawable.leaf_green,
            R.drawable.leaf_voilet,
            R.drawable.leaf_yellow,
            R.drawable.leaf_darkred,
            R.drawable.leaf_gold,
            R.drawable.leaf_blue,
            R.drawable.leaf_lightblue,
            R.drawable.leaf_orange
    };

    /**
     * Filled by getRectSize with its origin at (0,0), so right is the display width and bottom the
     * height, in pixels.
     */
    private Rect mDisplaySize = new Rect();
    private ArrayList<View> mAllImageViews = new ArrayList<>();
    private RelativeLayout mRootLayout;
    private float mScale;
    private Timer timer;
    Button moreAppsButton;

    private SharedPreferences prefs;
    private boolean isFirstRun = true;

    /**
     * Returns true only on the first call for this activity's preferences. A missing RanBefore
     * reads as false and is then committed as true, so every later call returns false, even after
     * a restart.
     */
    private boolean isFirstTime() {
        boolean ranBefore = getPreferences(MODE_PRIVATE).getBoolean("RanBefore", false);
        String key = "RanBefore";
        if(!ranBefore)
        {
            // first time
            SharedPreferences settings = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(key, true);
            editor.commit();
        }

        return !ranBefore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("About");

        Display display = getWindowManager().getDefaultDisplay();
        display.getRectSize(mDisplaySize);

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        mScale = metrics.density;

        mRootLayout = findViewById(R.id.main_layout);

        timer = new Timer();
        // The first leaf comes at once, then one every 4000 ms. The task runs on the timer's own
        // thread, which is why it only messages mHandler.
        timer.schedule(new ExeTimerTask(), 0, 4000);

        moreAppsButton= findViewById(R.id.moreapps);
        moreAppsButton.setOnClickListener(new View.OnClickListener(){


            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.solretec.aspdotnet&hl=en"));
                startActivity(intent);

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private class ExeTimerTask extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(Constants.EMPTY_MESSAGE_WHAT);
        }

    }

    /**
     * Built with no looper while the activity is constructed on the main thread, so handleMessage
     * runs there and may add views. msg.what is not checked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Random random = new Random();
            int rnd = random.nextInt(LEAVES.length);

            Drawable drawable = getResources().getDrawable(LEAVES[rnd]);
            // Inflated with no parent, so the view has RelativeLayout params only after addView;
            // the cast below must follow addView.
            ImageView mImageView = (ImageView) LayoutInflater.from(AboutUsActivity.this).inflate(R.layout.ani_image_view, null);
            mImageView.setImageDrawable(drawable);
            mRootLayout.addView(mImageView);
            mAllImageViews.add(mImageView);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
            // The negative top margin starts the leaf above the screen. At density 2 the margin is
            // -300 px and the leaf is 120 px square.
            params.setMargins(0, (int) (-150 * mScale), 0, 0);
            params.width = (int) (60 * mScale);
            params.height = (int) (60 * mScale);
            startAnimation(mImageView);
        }
    };


    public void startAnimation(final ImageView imageView) {

        // The leaf is not laid out yet, so its centre comes from the size set in its params.
        imageView.setPivotX(imageView.getLayoutParams().width / 2);
        imageView.setPivotY(imageView.getLayoutParams().height / 2);
        Random random = new Random();
        long startDelay = random.nextInt(Constants.MAX_DELAY);
        // The value runs from 0 to 2, so every transform ends at twice its base. A start delay of
        // 0 to 499 ms staggers leaves.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, 2f);
        mValueAnimator.setDuration(Constants.ANIM_DURATION);
        mValueAnimator.setInterpolator(new AccelerateInterpolator());
        mValueAnimator.setStartDelay(startDelay);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Spin is 50 to 150 degrees per unit of value. The start column lies in [0, width),
            // and a width of zero makes nextInt throw.
            int mRotationDegree = (int) (Math.random() * 101 + 50);
            int mInitX = new Random().nextInt(mDisplaySize.right);
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                imageView.setRotation(mRotationDegree * value);
                // At value 2, with mInitX 400, height 1920 and density 2: x moves (400-100)*2 =
                // 600 px and y moves (1920+300)*2 = 4440 px.
                imageView.setTranslationX((mInitX  - 100) * value);
                imageView.setTranslationY((mDisplaySize.bottom + 150 * mScale) * value);
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The leaf has left the screen by now.
                mRootLayout.removeView(imageView);
                mAllImageViews.remove(imageView);
            }
        });
        mValueAnimator.start();
    }

}

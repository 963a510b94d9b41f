/*
 * Runs the app's launcher screen, which wires five buttons in its layout so each starts one screen
 * by an explicit intent with no extras. The launcher is never finished, so Back from any opened
 * screen returns to it.
 */
package com.solretec.msexcel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher screen: one button for each course screen and one for the about screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call; before that each lookup returns
        // null and the listener calls below would throw.
        setContentView(R.layout.activity_main);

        findViewById(R.id.courseButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is needed here because inside the anonymous listener plain
                // this is the listener, not a Context.
                startActivity(new Intent(MainActivity.this, Course.class));
            }
        });
        findViewById(R.id.coursetwoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Coursetwo.class));
            }
        });
        findViewById(R.id.coursethreeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Coursethree.class));
            }
        });
        findViewById(R.id.coursefourButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Coursefour.class));
            }
        });
        findViewById(R.id.aboutButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The about screen is opened the same way as the four course screens; only the
                // target class differs.
                startActivity(new Intent(MainActivity.this, AboutUsActivity.class));
            }
        });
    }
}

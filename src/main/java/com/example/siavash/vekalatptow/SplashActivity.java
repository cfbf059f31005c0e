/*
 * Shows an animated splash screen, then opens MainActivity after three seconds if a network check
 * passes, or else shows a custom error dialog. onCreate loads the font, binds the views, then
 * StartAnimations runs the fade and slide animations and branches on the result of
 * Connection.CheckNetworkConnection. In the failure branch, one button ends the process and the
 * other relaunches this activity so that the check runs again.
 */
package com.example.siavash.vekalatptow;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashActivity extends AppCompatActivity {
    private TextView txtName;
    private ImageView imgLogo;
    public Typeface iransansTayface;
    /**
     * The same object as this, kept as a Context for the LayoutInflater and the
     * AlertDialog.Builder in the offline branch.
     */
    final Context context = this;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Asks for a window surface with 8 bits per colour channel and alpha.
        window.setFormat(PixelFormat.RGBA_8888);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The typeface has to be loaded before initialize and StartAnimations, because both apply
        // it to views.
        iransansTayface= Typeface.createFromAsset(getAssets(),"fonts/iransans.ttf");
        initialize();
        StartAnimations();
    }
    private void StartAnimations() {
        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.animalpha);
        // reset rewinds the loaded animation so that it plays from its start.
        alphaAnimation.reset();
        ConstraintLayout linearLayout = (ConstraintLayout) findViewById(R.id.lin_lay);
        linearLayout.clearAnimation();
        linearLayout.startAnimation(alphaAnimation);
        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.animtranslate);
        translateAnimation.reset();
        imgLogo.clearAnimation();
        imgLogo.startAnimation(translateAnimation);
        txtName.clearAnimation();
        // The same Animation instance drives both the logo and the name, so they move together.
        txtName.startAnimation(translateAnimation);

        new DialogBox(SplashActivity.this);

        final Handler handler = new Handler();
        Connection connection = new Connection(SplashActivity.this);
        // Only a true result schedules navigation; any other result leaves the user on the splash
        // screen with the dialog.
        if (connection.CheckNetworkConnection()==true){
            // The Runnable fires after 3000 ms, which gives the animations time to play first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash screen from the back stack, so pressing back in
                    // MainActivity does not return here.
                    finish();
                }
            }, 3000);
        }
        else{
            LayoutInflater inflater = LayoutInflater.from(context);
            View subView = inflater.inflate(R.layout.custom_dialog, null);

            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(subView);
            Button btnOK = (Button) subView.findViewById(R.id.btnOK);
            Button btnCancel = (Button) subView.findViewById(R.id.btnCancel);
            TextView lblHeader = (TextView) subView.findViewById(R.id.lblHeader);
            TextView lblMessage = (TextView) subView.findViewById(R.id.lblMessage);
            ImageView imgIcon = (ImageView) subView.findViewById(R.id.imgIcon);
            lblHeader.setText("خطا");
            lblMessage.setText("ارتباط با اینترنت برقرار نمی باشد.");
            btnCancel.setText("انصراف");
            btnOK.setText("تلاش مجدد");
            imgIcon.setImageResource(R.drawable.ic_err);
            lblHeader.setTypeface(iransansTayface);
            lblMessage.setTypeface(iransansTayface);
            btnCancel.setTypeface(iransansTayface);
            btnOK.setTypeface(iransansTayface);
            // The dialog is created before the listeners are wired, because the cancel handler
            // needs the final alert reference to dismiss it.
            final AlertDialog alert = builder.create();
            alert.show();
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    alert.dismiss();
                    finish();
                    // Killing the process after finish ends the whole app, not just this screen.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            // restart the splash screen to check the connection again
            btnOK.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    // Reusing getIntent relaunches the activity with its original intent, so
                    // onCreate and the connection check run again in a new instance.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
            });
        }
    }
    private void initialize() {
        txtName = (TextView) findViewById(R.id.txtName);
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        // Only the name text gets the custom font here; the logo is an image.
        txtName.setTypeface(iransansTayface);
    }


}

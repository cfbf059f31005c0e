/*
 * A modal dialog that shows an icon, a header, a message and up to two buttons, using the
 * custom_dialog layout and the iransans font. Show stores the content and the callback in fields,
 * makes the dialog non-cancelable, and calls show. onCreate reads those fields when it builds the
 * views, so they must be set before the first show. A button click reports btnOk or btnCancel to
 * the callback, when one was given, and closes the dialog.
 */
package com.example.siavash.vekalatptow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class DialogBox extends Dialog implements View.OnClickListener {

    /**
     * Chooses which buttons onCreate leaves visible. The default is btnOk alone.
     */
    public enum Buttuns
    {
        btnOk ,
        btnCancel,
        btnOkCancel
    }

    public enum ButtonCallback
    {
        btnOk,
        btnCancel
    }

    public interface ICewDialogBoxCallback
    {
        void CewButtonCallback(ButtonCallback buttonCallback);
    }

    /**
     * Default button captions. Callers can change ButtonsText before the dialog is first shown,
     * since onCreate copies these strings into the buttons.
     */
    public class CewButtonsText
    {
        public String ButtonOkText = "تایید" ;
        public String ButtonCancelText = "تلاش مجدد";
    }

    private int _icon;
    private String _dialogHeader = "", _dialogMessage = "";
    private boolean _btnOkVisible = true, _btnCancelVisible = true;

    private ImageView imgIcon;
    private TextView lblHeader, lblMessage;
    private Button btnOK, btnCancel;

    private Buttuns _buttons = Buttuns.btnOk;

    public CewButtonsText ButtonsText = new CewButtonsText();
    private ICewDialogBoxCallback _iCewDialogBoxCallback;

    private Activity _activity;
    public DialogBox(Activity activity) {
        super(activity);
        _activity = activity;

        // The window background is cleared so that only what the custom layout draws is visible.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        imgIcon = (ImageView) findViewById(R.id.imgIcon);
        lblHeader = (TextView) findViewById(R.id.lblHeader);
        lblMessage = (TextView) findViewById(R.id.lblMessage);
        btnOK = (Button) findViewById(R.id.btnOK);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        final Typeface font = Typeface.createFromAsset(_activity.getAssets(), "fonts/iransans.ttf");
        lblHeader.setTypeface(font);
        lblMessage.setTypeface(font);
        btnOK.setTypeface(font);
        btnCancel.setTypeface(font);

        btnOK.setText(ButtonsText.ButtonOkText);
        btnCancel.setText(ButtonsText.ButtonCancelText);

        lblHeader.setText(_dialogHeader);
        lblMessage.setText(_dialogMessage);
        imgIcon.setImageResource(_icon);

        // btnOk hides the cancel button, btnCancel hides the OK button, and btnOkCancel shows
        // both.
        switch (_buttons)
        {
            case btnOk:
                btnCancel.setVisibility(View.GONE);
                break;

            case btnCancel:
                btnOK.setVisibility(View.GONE);
                break;

            case btnOkCancel:
                btnOK.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Dialog calls onCreate only once per instance, on the first show. Content passed to a later
     * Show on the same instance is stored but not applied to the views that already exist.
     */
    public void Show(String header, String message, Buttuns buttons, int iconId, ICewDialogBoxCallback iCewDialogBoxCallback)
    {
        _dialogHeader = header;
        _dialogMessage = message;
        _buttons = buttons;
        _icon = iconId;
        _iCewDialogBoxCallback = iCewDialogBoxCallback;

        // Neither the back key nor a touch outside closes the dialog, so only the two buttons end
        // it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.show();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnOK:
                // The callback runs before dismiss. With a null callback, the click just closes
                // the dialog.
                if(_iCewDialogBoxCallback != null)
                    _iCewDialogBoxCallback.CewButtonCallback(ButtonCallback.btnOk);
                dismiss();
                break;

            case R.id.btnCancel:
                if(_iCewDialogBoxCallback != null)
                    _iCewDialogBoxCallback.CewButtonCallback(ButtonCallback.btnCancel);
                dismiss();
                break;
        }

        dismiss();
    }
}

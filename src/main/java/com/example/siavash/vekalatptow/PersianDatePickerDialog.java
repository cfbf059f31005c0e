/*
 * A small builder for the date dialog. Each setter stores one option and returns this so that
 * calls can chain. show() reads every option at that moment, builds the pickers and an
 * AlertDialog, and then styles the dialog's buttons, so settings made after show() leave the open
 * dialog alone. Because AlertDialog buttons dismiss the dialog, a pick calls onDateSelected and
 * then onDismissed, while cancelling calls only onDismissed.
 */
package com.example.siavash.vekalatptow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.example.siavash.vekalatptow.util.PersianCalendar;

/**
 * A dialog that picks a Persian date with three wheels (year, month, day). The chosen date, or
 * today's with the today button, reaches the listener.
 */
public class PersianDatePickerDialog {
    /**
     * NumberPicker shows displayed value i minus minValue for value i. With the month range 1..12,
     * value 1 therefore shows the first name, and the array has to hold exactly twelve entries.
     */
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final Context context;
    private String positiveButtonString = "تایید";
    private String negativeButtonString = "انصراف";
    private String todayButtonString = "امروز";
    private boolean todayButtonVisible;
    private int minYear = 1300;
    /**
     * -1 stands for today's year and is resolved only inside show(), so a dialog that stays open
     * across a new year still uses the year in effect when show() ran.
     */
    private int maxYear = -1;
    /**
     * A new PersianCalendar holds today, so without setInitDate the wheels open on the day this
     * dialog object was created.
     */
    private PersianCalendar initDate = new PersianCalendar();
    /**
     * 0 means "leave the button colour alone", so a fully transparent colour (0) cannot be chosen
     * here.
     */
    private int actionTextColor;
    private Typeface typeFace;
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String positiveButtonString) {
        this.positiveButtonString = positiveButtonString;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String negativeButtonString) {
        this.negativeButtonString = negativeButtonString;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String todayButtonString) {
        this.todayButtonString = todayButtonString;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean todayButtonVisible) {
        this.todayButtonVisible = todayButtonVisible;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int minYear) {
        this.minYear = minYear;
        return this;
    }

    /**
     * -1 stands for the current year.
     */
    public PersianDatePickerDialog setMaxYear(int maxYear) {
        this.maxYear = maxYear;
        return this;
    }

    public PersianDatePickerDialog setInitDate(PersianCalendar initDate) {
        this.initDate = initDate;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int actionTextColor) {
        this.actionTextColor = actionTextColor;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeFace) {
        this.typeFace = typeFace;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final PersianCalendar today = new PersianCalendar();
        final NumberPicker yearPicker = new NumberPicker(context);
        final NumberPicker monthPicker = new NumberPicker(context);
        final NumberPicker dayPicker = new NumberPicker(context);
        // Each picker's range is set before its value, because NumberPicker limits a value to its
        // current range. The day picker's maximum starts at 0, so setting day 31 first would not
        // hold.
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear == -1 ? today.getPersianYear() : maxYear);
        yearPicker.setValue(initDate.getPersianYear());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        monthPicker.setValue(initDate.getPersianMonth());
        dayPicker.setMinValue(1);
        // The day maximum comes from the year and month the pickers actually hold after their
        // setValue calls, not from initDate directly.
        dayPicker.setMaxValue(PersianCalendar.monthLength(yearPicker.getValue(), monthPicker.getValue()));
        dayPicker.setValue(initDate.getPersianDay());
        // One listener serves both the year and month wheels. For example, moving from month 6 to
        // 7 lowers the day maximum from 31 to 30, and NumberPicker pulls a selected 31 down to 30.
        // A year change matters only in month 12, where the length is 29 or 30. The day wheel
        // needs no listener because it changes no length.
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(PersianCalendar.monthLength(yearPicker.getValue(), monthPicker.getValue()));
            }
        };
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);

        // A LinearLayout lays out horizontally by default, so the wheels run year, month, day from
        // left to right.
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(positiveButtonString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The new calendar starts as today and is then overwritten with the three
                        // wheel values. No check is made that the date exists.
                        PersianCalendar picked = new PersianCalendar();
                        picked.setPersianDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                        if (listener != null) {
                            listener.onDateSelected(picked);
                        }
                    }
                })
                .setNegativeButton(negativeButtonString, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onDismissed();
                        }
                    }
                });
        // The neutral button is added only when requested; todayButtonVisible defaults to false.
        if (todayButtonVisible) {
            builder.setNeutralButton(todayButtonString, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        // This date was computed when show() ran, not at the moment the button is
                        // tapped.
                        listener.onDateSelected(today);
                    }
                }
            });
        }
        // The buttons exist only once the dialog is shown, so this styling has to come after
        // builder.show().
        AlertDialog dialog = builder.show();
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int which : buttons) {
            Button button = dialog.getButton(which);
            if (actionTextColor != 0) {
                button.setTextColor(actionTextColor);
            }
            if (typeFace != null) {
                button.setTypeface(typeFace);
            }
        }
    }
}

/*
 * Callbacks reporting either a chosen PersianCalendar date or dismissal without a choice.
 */
package com.example.siavash.vekalatptow;

import com.example.siavash.vekalatptow.util.PersianCalendar;

public interface Listener {
    void onDateSelected(PersianCalendar persianCalendar);

    void onDismissed();
}

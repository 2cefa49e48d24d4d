package com.caldato.creditmanager.view.MaterialRatingBar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Five-star rating the user sets by tapping or dragging. Ratings move in whole stars, and 0 means
 * nothing has been chosen yet.
 */
public class MaterialRatingBar extends AppCompatRatingBar {

    public MaterialRatingBar(Context context) {
        super(context);
        init();
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setNumStars(5);
        // Whole-star steps, so the rating is 0 to 5 in steps of 1.
        setStepSize(1f);
        // It is not an indicator, so touches change the rating.
        setIsIndicator(false);
    }
}
